/*
 * Shared helpers: a long toast on the app context, Base64-to-bitmap decoding and dp-to-pixel
 * conversion.
 */
package com.prirevik.fd.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.Toast
import com.prirevik.common.util.Utils

object CommonUtil {
    fun ToastL(text: String) = Toast.makeText(Utils.app, text, Toast.LENGTH_LONG).show()

    /**
     * Null, empty or malformed Base64 gives null, and so do bytes that BitmapFactory cannot decode
     * as an image.
     */
    fun base64Convert2Bitmap(base64: String?): Bitmap? = if (base64.isNullOrEmpty()) null else try {
        Base64.decode(base64, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Adding 0.5 rounds to the nearest pixel: 30 dp at density 2.75 is 82.5, plus 0.5 is 83.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
