/*
 * Reads and writes strings in the private preferences file fd_sp of the app in Utils. A missing
 * key reads as an empty string; apply writes to disk in the background, but the new value can be
 * read at once.
 */
package com.prirevik.fd.utils

import android.content.Context
import com.prirevik.common.util.Utils

object SPUtils {
    /**
     * A getter, so Utils.app is read at each call rather than when SPUtils is first loaded.
     */
    private val sp get() = Utils.app.getSharedPreferences("fd_sp", Context.MODE_PRIVATE)

    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()
}
