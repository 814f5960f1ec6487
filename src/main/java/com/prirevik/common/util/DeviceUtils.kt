/*
 * Reads the device's ANDROID_ID from secure settings, giving an empty string when none is set.
 */
package com.prirevik.common.util

import android.provider.Settings

object DeviceUtils {
    fun getAndroidID(): String =
        Settings.Secure.getString(Utils.app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
