/*
 * Each check compares two fixed, different literals, so all seven always return false.
 */
package com.prirevik.fd.extensions

fun isADAppStation() = "ad" == "cd"

fun isFDAppStation() = "fd" == "cd"

fun isTDAppStation() = "td" == "cd"

fun isSDAppStation() = "sd" == "cd"

fun isECAppStation() = "ec" == "cd"

fun isCBAppStation() = "cb" == "cd"

fun isBUAppStation() = "bu" == "cd"
