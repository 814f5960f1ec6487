/*
 * Builds a plain dialog whose content is an indeterminate progress spinner; the caller shows it.
 */
package com.prirevik.fd.utils

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

object DialogUtil {
    fun createFdloadingDialog(context: Context): Dialog = Dialog(context).apply { setContentView(ProgressBar(context)) }
}
