/*
 * Bindings for layouts without binding variables: each subclass looks up its views by id once,
 * when it is constructed from the inflated root, and LayoutBinding turns off everything tied to
 * variables, so nothing is ever re-bound. DataBinderMapperImpl creates these from the root view,
 * and callers then set the views directly through the fields.
 */
package com.prirevik.fd.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.prirevik.fd.R

// Written by hand for the data-binding compiler: the bindings of layouts without variables.
abstract class LayoutBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * No observable fields exist, so a field change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * false tells data binding that no variable id belongs to these layouts.
     */
    override fun setVariable(variableId: Int, value: Any?) = false

    /**
     * Nothing to bind: callers set the views directly through the fields.
     */
    override fun executeBindings() {}

    override fun invalidateAll() {}

    /**
     * Always reports no pending work.
     */
    override fun hasPendingBindings() = false
}

/**
 * No fields: callers look up siv_color by id from the root.
 */
class ItemGoodsColorBinding(root: View) : LayoutBinding(root)

class ItemGoodsDetailColorsBinding(root: View) : LayoutBinding(root) {
    /**
     * If the layout lacks one of these ids, the null from findViewById fails the non-null property
     * check and construction throws.
     */
    val colorWhite: View = root.findViewById(R.id.color_white)
    val colorIv: ImageView = root.findViewById(R.id.color_iv)
    val selectedFlagIv: ImageView = root.findViewById(R.id.selected_flag_iv)
}

/**
 * Three logos in the outfit layout.
 */
class ItemGoodsDetailOutfitLayoutV4Binding(root: View) : LayoutBinding(root) {
    val ivAppDefaultBreathLogo1: ImageView = root.findViewById(R.id.iv_app_default_breath_logo1)
    val ivAppDefaultBreathLogo2: ImageView = root.findViewById(R.id.iv_app_default_breath_logo2)
    val ivAppDefaultBreathLogo3: ImageView = root.findViewById(R.id.iv_app_default_breath_logo3)
}

/**
 * Six logos in the title layout.
 */
class ItemGoodsMightLikeTitleV4Binding(root: View) : LayoutBinding(root) {
    val ivAppDefaultBreathLogo1: ImageView = root.findViewById(R.id.iv_app_default_breath_logo1)
    val ivAppDefaultBreathLogo2: ImageView = root.findViewById(R.id.iv_app_default_breath_logo2)
    val ivAppDefaultBreathLogo3: ImageView = root.findViewById(R.id.iv_app_default_breath_logo3)
    val ivAppDefaultBreathLogo4: ImageView = root.findViewById(R.id.iv_app_default_breath_logo4)
    val ivAppDefaultBreathLogo5: ImageView = root.findViewById(R.id.iv_app_default_breath_logo5)
    val ivAppDefaultBreathLogo6: ImageView = root.findViewById(R.id.iv_app_default_breath_logo6)
}

/**
 * Two logos in the review layout.
 */
class ItemGoodsReviewV4Binding(root: View) : LayoutBinding(root) {
    val ivAppDefaultBreathLogo1: ImageView = root.findViewById(R.id.iv_app_default_breath_logo1)
    val ivAppDefaultBreathLogo2: ImageView = root.findViewById(R.id.iv_app_default_breath_logo2)
}
