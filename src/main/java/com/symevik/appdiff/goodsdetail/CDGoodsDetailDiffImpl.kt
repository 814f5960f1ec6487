/*
 * Overrides goods-detail rendering hooks of BaseGoodsDetailDiffBridge, so an instance can be
 * assigned wherever that base type is expected. Colour swatches are drawn as a solid bitmap filled
 * with the item's rgb, or from its base64 image when rgb is empty, then ringed and resized by
 * selection state. The goods-colour image is made round before the base implementation runs.
 * Several logo image views in the outfit, you-might-like and review items are resized to 41dp
 * squares.
 */
package com.symevik.appdiff.goodsdetail

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.prirevik.appdiff.goodsdetail.BaseGoodsDetailDiffBridge
import com.prirevik.fd.R
import com.prirevik.fd.bean.StyleAttr
import com.prirevik.fd.databinding.ItemGoodsDetailColorsBinding
import com.prirevik.fd.databinding.ItemGoodsDetailOutfitLayoutV4Binding
import com.prirevik.fd.databinding.ItemGoodsMightLikeTitleV4Binding
import com.prirevik.fd.databinding.ItemGoodsReviewV4Binding
import com.prirevik.fd.extensions.parseColorStr
import com.prirevik.fd.extensions.resize
import com.prirevik.fd.extensions.setVisibilityOnce
import com.prirevik.fd.utils.CommonUtil
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

class CDGoodsDetailDiffImpl : BaseGoodsDetailDiffBridge(){
    /**
     * Fills, marks and sizes one swatch from bean; each branch sets colorWhite's background and
     * visibility itself, so no earlier state is left behind.
     */
    override fun convertItemGoodsDetailColors(
        itemBinding: ItemGoodsDetailColorsBinding,
        bean: StyleAttr,
        isSelected: Boolean,
        selectedSize: Int,
        unSelectedSize: Int
    ) {
        // TextUtils.isEmpty treats null and "" alike, so both take the img64 path.
        if (!TextUtils.isEmpty(bean.rgb)) {
            try {
                // Only a colour that parses exactly to Color.WHITE gets the colorWhite outline
                // drawable and becomes visible; any other colour clears and hides it.
                if(bean.rgb.parseColorStr() == Color.WHITE){
                    itemBinding.colorWhite.setBackgroundResource(R.drawable.shape_circle_goods_list_white_1dp_bg)
                    itemBinding.colorWhite.setVisibilityOnce(View.VISIBLE)
                }else{
                    itemBinding.colorWhite.background = null
                    itemBinding.colorWhite.setVisibilityOnce(View.GONE)
                }
                // The bitmap is always unSelectedSize square, even for a selected item; only the
                // view is resized later. A size of zero or below makes createBitmap throw, and the
                // catch below absorbs that.
                val bitmap = Bitmap.createBitmap(unSelectedSize, unSelectedSize, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(bean.rgb.parseColorStr())
                itemBinding.colorIv.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            itemBinding.colorWhite.background = null
            itemBinding.colorWhite.setVisibilityOnce(View.GONE)
            // If decoding returns null, colorIv keeps whatever image it had before.
            val bitmap: Bitmap? = CommonUtil.base64Convert2Bitmap(bean.img64)
            if (null != bitmap) {
                itemBinding.colorIv.setImageBitmap(bitmap)
            }
        }
        // Selection swaps only the black stroke ring and the view size. For example, with
        // selectedSize 30 and unSelectedSize 24, colorIv grows to 30 while its bitmap stays 24x24.
        if (isSelected) {
            itemBinding.selectedFlagIv.setBackgroundResource(R.drawable.shape_circle_stroke_black_1dp_bg)
            itemBinding.colorIv.resize(selectedSize, selectedSize, false)
        } else {
            itemBinding.selectedFlagIv.background = null
            itemBinding.colorIv.resize(unSelectedSize, unSelectedSize, false)
        }
    }

    /**
     * Rounds the siv_color view; a relative corner size of 0.5 gives half-size corners, so a 40x40
     * view gets 20-pixel corners and becomes a circle.
     */
    override fun convertGoodsColors(itemBinding: ViewDataBinding, bean: StyleAttr, isSelected: Boolean, colorSize: Int) {
        itemBinding.root.findViewById<ShapeableImageView>(com.symevik.android.R.id.siv_color).apply {
            this.shapeAppearanceModel =
                ShapeAppearanceModel.builder()
                    .setAllCorners(RoundedCornerTreatment())
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build()
        }
        // The shape is set before the same arguments are handed to the base implementation.
        super.convertGoodsColors(itemBinding, bean, isSelected, colorSize)
    }
    /**
     * Width and height come from the same 41dp conversion, so all three logo views stay square.
     */
    override fun convertOutfitBreathView(binding: ItemGoodsDetailOutfitLayoutV4Binding) {
        val width:Int = CommonUtil.dip2px(binding.root.context, 41f)
        val height:Int = CommonUtil.dip2px(binding.root.context, 41f)
        binding.ivAppDefaultBreathLogo1.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }

        binding.ivAppDefaultBreathLogo2.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }

        binding.ivAppDefaultBreathLogo3.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
    }

    /**
     * Same 41dp sizing as the outfit view, applied to six logo views; the size is repeated in each
     * method, so changing it means editing all three.
     */
    override fun convertYouMightLikeBreathView(binding: ItemGoodsMightLikeTitleV4Binding) {
        val width:Int = CommonUtil.dip2px(binding.root.context, 41f)
        val height:Int = CommonUtil.dip2px(binding.root.context, 41f)
        binding.ivAppDefaultBreathLogo1.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
        binding.ivAppDefaultBreathLogo2.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
        binding.ivAppDefaultBreathLogo3.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
        binding.ivAppDefaultBreathLogo4.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
        binding.ivAppDefaultBreathLogo5.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
        binding.ivAppDefaultBreathLogo6.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
    }

    /**
     * Review items size only two logo views, using the same 41dp value.
     */
    override fun convertReviewBreathView(binding: ItemGoodsReviewV4Binding) {
        val width:Int = CommonUtil.dip2px(binding.root.context, 41f)
        val height:Int = CommonUtil.dip2px(binding.root.context, 41f)
        binding.ivAppDefaultBreathLogo1.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
        binding.ivAppDefaultBreathLogo2.apply {
            this.layoutParams.width = width
            this.layoutParams.height = height
        }
    }
}
