/*
 * View helpers used by the goods-detail bridges: colour-string parsing, resizing, and a visibility
 * setter that writes only on change.
 */
package com.prirevik.fd.extensions

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.prirevik.fd.utils.CommonUtil

// Throws IllegalArgumentException on a string that is no colour.
fun String.parseColorStr(): Int = Color.parseColor(this)

// Sets the view's size in pixels, or in dp when isDp.
fun View.resize(width: Int, height: Int, isDp: Boolean) {
    // A view without layout params gets new ones, so resizing works before the view has a parent;
    // assigning layoutParams also requests a new layout. Example: 40 dp at density 2 becomes 80
    // pixels.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).also {
        it.width = if (isDp) CommonUtil.dip2px(context, width.toFloat()) else width
        it.height = if (isDp) CommonUtil.dip2px(context, height.toFloat()) else height
    }
}

fun View.setVisibilityOnce(visibility: Int) {
    if (this.visibility != visibility) this.visibility = visibility
}
