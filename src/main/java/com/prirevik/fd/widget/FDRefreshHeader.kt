/*
 * A SmartRefreshLayout refresh header built in code, with no XML attributes, that shows only a
 * centred progress spinner.
 */
package com.prirevik.fd.widget

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smartrefresh.layout.api.RefreshHeader

class FDRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
    init {
        gravity = Gravity.CENTER
        addView(ProgressBar(context))
    }
}
