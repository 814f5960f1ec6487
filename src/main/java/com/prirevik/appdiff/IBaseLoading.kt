/*
 * Lets a caller supply the loading dialog and pull-to-refresh header, each built for the given
 * context; only the dialog may be null.
 */
package com.prirevik.appdiff

import android.app.Dialog
import android.content.Context
import com.scwang.smartrefresh.layout.api.RefreshHeader

interface IBaseLoading {
    fun createFdloadingDialog(context: Context): Dialog?

    fun createFDRefreshHeader(context: Context): RefreshHeader
}
