#!/bin/sh
# Unpacks the AARs in target/aar into target/classes, links the resources with aapt, compiles R and
# tells Robolectric where the apk and manifest are.
set -e
t=$PWD/target; rm -rf $t/aars $t/r; mkdir -p $t/aars $t/r $t/classes $t/test-classes/com/android/tools
res=""; pk=com.prirevik.fd
for a in $t/aar/*.aar; do
  d=$t/aars/$(basename $a .aar); unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -f $d/res/values/values.xml ] || sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' $d/res/values/values.xml
  [ ! -d $d/res ] || res="$res -S $d/res"
  pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r -F $t/app.apk --extra-packages $pk
javac -nowarn -d $t/classes $(find $t/r -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $t/app.apk $PWD/src/main/AndroidManifest.xml \
  > $t/test-classes/com/android/tools/test_config.properties
