/*
 * Fills goods-detail item views for a colour option. Each swatch shows either a parsed RGB colour
 * or a decoded Base64 image, through the shared private showColor, and is sized by its selection
 * state. The three breath-logo hooks leave their bindings untouched. Subclasses may override any
 * step.
 */
package com.prirevik.appdiff.goodsdetail

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.prirevik.fd.R
import com.prirevik.fd.bean.StyleAttr
import com.prirevik.fd.databinding.*
import com.prirevik.fd.extensions.*
import com.prirevik.fd.utils.CommonUtil

// The goods-detail bridge of brands without their own: breathing logos keep their layout size.
open class BaseGoodsDetailDiffBridge {
    open fun convertItemGoodsDetailColors(
        itemBinding: ItemGoodsDetailColorsBinding,
        bean: StyleAttr,
        isSelected: Boolean,
        selectedSize: Int,
        unSelectedSize: Int
    ) {
        showColor(itemBinding.colorIv, bean)
        // Sizes are pixels, because isDp is false; for example, selected with 40 and 30 gives a 40
        // by 40 view, and unselected gives 30 by 30.
        val size = if (isSelected) selectedSize else unSelectedSize
        itemBinding.colorIv.resize(size, size, false)
        // Only the selected swatch shows its flag, and the write is skipped when the visibility
        // already matches.
        itemBinding.selectedFlagIv.setVisibilityOnce(if (isSelected) View.VISIBLE else View.GONE)
    }

    open fun convertGoodsColors(itemBinding: ViewDataBinding, bean: StyleAttr, isSelected: Boolean, colorSize: Int) {
        // The root must contain a ShapeableImageView with id siv_color; its binding has no field
        // for it, so the view is looked up by id each call.
        itemBinding.root.findViewById<ShapeableImageView>(R.id.siv_color).apply {
            showColor(this, bean)
            resize(colorSize, colorSize, false)
            // Drives the view's selected drawable state.
            this.isSelected = isSelected
        }
    }

    /**
     * Empty hooks: a bridge that wants other logo sizes overrides these.
     */
    open fun convertOutfitBreathView(binding: ItemGoodsDetailOutfitLayoutV4Binding) {}

    open fun convertYouMightLikeBreathView(binding: ItemGoodsMightLikeTitleV4Binding) {}

    open fun convertReviewBreathView(binding: ItemGoodsReviewV4Binding) {}

    /**
     * A non-empty rgb always wins; img64 is tried only when rgb is empty, and an empty or
     * undecodable img64 sets nothing, so the old image stays.
     */
    private fun showColor(view: ImageView, bean: StyleAttr) {
        try {
            if (!TextUtils.isEmpty(bean.rgb)) {
                view.setImageDrawable(ColorDrawable(bean.rgb.parseColorStr()))
            } else {
                CommonUtil.base64Convert2Bitmap(bean.img64)?.let { view.setImageBitmap(it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
