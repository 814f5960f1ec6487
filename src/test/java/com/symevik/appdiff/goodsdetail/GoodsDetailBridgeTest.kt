/*
 * Compares the cd goods-detail bridge, installed at app start, with the base bridge on the real
 * item layouts, inflated through DataBindingUtil and served by DataBinderMapperImpl. It checks the
 * swatch backgrounds, selection ring, image and size, the rounded goods colour swatch, and the
 * breath-logo sizes at xhdpi.
 */
package com.symevik.appdiff.goodsdetail

import android.graphics.*
import android.graphics.drawable.*
import android.util.Base64
import android.view.*
import androidx.databinding.*
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.*
import com.prirevik.appdiff.AppDiffManager
import com.prirevik.appdiff.goodsdetail.BaseGoodsDetailDiffBridge
import com.prirevik.fd.R
import com.prirevik.fd.bean.StyleAttr
import com.prirevik.fd.databinding.*
import java.io.ByteArrayOutputStream
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class GoodsDetailBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read once, when the test object is built; by then CDApplication has installed the cd bridge.
     */
    private val cd = AppDiffManager.instance.goodsDetailDiffBridge
    private val base = BaseGoodsDetailDiffBridge()

    /**
     * Inflates with no parent; the mapper returns the matching binding class for the layout.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(LayoutInflater.from(app), layout, null, false)

    /**
     * The resource id the view's background was created from, or null when it has no background.
     */
    private fun drawn(view: View) = view.background?.let { shadowOf(it).createdFromResId }

    // White background and its visibility, selection ring, bitmap size and colour, view size.
    private fun ItemGoodsDetailColorsBinding.swatch() = (colorIv.drawable as BitmapDrawable).bitmap.let {
        listOf(drawn(colorWhite), colorWhite.visibility, drawn(selectedFlagIv), it.width, it.getPixel(0, 0), colorIv.layoutParams.width)
    }

    @Test
    fun cdSwatch() {
        val b = inflate<ItemGoodsDetailColorsBinding>(R.layout.item_goods_detail_colors)
        cd.convertItemGoodsDetailColors(b, StyleAttr("#FFFFFF"), true, 40, 30)
        val white = R.drawable.shape_circle_goods_list_white_1dp_bg
        // Expected for a selected white swatch: white background shown, black ring, a 30-pixel
        // bitmap of the unselected size, and a 40-pixel view.
        assertEquals(listOf(white, View.VISIBLE, R.drawable.shape_circle_stroke_black_1dp_bg, 30, Color.WHITE, 40), b.swatch())
        cd.convertItemGoodsDetailColors(b, StyleAttr("#FF0000"), false, 40, 30)
        // An unselected swatch drops the background and ring and hides the white view.
        assertEquals(listOf(null, View.GONE, null, 30, Color.RED, 30), b.swatch())
        cd.convertItemGoodsDetailColors(b, StyleAttr("no colour"), false, 40, 30)
        // An unparseable rgb must leave the previous red bitmap in place.
        assertEquals(listOf(null, View.GONE, null, 30, Color.RED, 30), b.swatch())
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // With an empty rgb the Base64 PNG is decoded, keeping its own 7-pixel width rather than
        // being scaled to 30.
        cd.convertItemGoodsDetailColors(b, StyleAttr("", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)), false, 40, 30)
        assertEquals(listOf(null, View.GONE, null, 7, Color.BLUE, 30), b.swatch())
    }

    @Test
    fun baseSwatch() {
        val b = inflate<ItemGoodsDetailColorsBinding>(R.layout.item_goods_detail_colors)
        // The base bridge is expected to draw a ColorDrawable, size the view 40 when selected and
        // 30 otherwise, and show the flag only when selected.
        val state = { listOf((b.colorIv.drawable as ColorDrawable).color, b.colorIv.layoutParams.width, b.selectedFlagIv.visibility) }
        base.convertItemGoodsDetailColors(b, StyleAttr("#00FF00"), true, 40, 30)
        assertEquals(listOf(Color.GREEN, 40, View.VISIBLE), state())
        base.convertItemGoodsDetailColors(b, StyleAttr("#00FF00"), false, 40, 30)
        assertEquals(listOf(Color.GREEN, 30, View.GONE), state())
    }

    @Test
    fun cdGoodsColorIsRoundAndBound() {
        val b = inflate<ItemGoodsColorBinding>(R.layout.item_goods_color)
        cd.convertGoodsColors(b, StyleAttr("#FF0000"), true, 50)
        val siv = b.root.findViewById<ShapeableImageView>(R.id.siv_color)
        siv.shapeAppearanceModel.run {
            val sizes = listOf(topLeftCornerSize, topRightCornerSize, bottomLeftCornerSize, bottomRightCornerSize)
            // All four corners are 50 percent relative, which makes a circle of a square view.
            assertEquals(List(4) { 0.5f }, sizes.map { (it as RelativeCornerSize).relativePercent })
            assertTrue(topLeftCorner is RoundedCornerTreatment)
        }
        assertEquals(listOf(Color.RED, 50, true), listOf((siv.drawable as ColorDrawable).color, siv.layoutParams.width, siv.isSelected))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun breathLogos() {
        // At xhdpi, density 2, the cd bridge is expected to give every logo 82 pixels (41 dp),
        // while the base bridge leaves the layouts' 60 pixels (30 dp).
        for ((bridge, px) in listOf(cd to 82, base to 60)) {
            val outfit = inflate<ItemGoodsDetailOutfitLayoutV4Binding>(R.layout.item_goods_detail_outfit_layout_v4)
            val mightLike = inflate<ItemGoodsMightLikeTitleV4Binding>(R.layout.item_goods_might_like_title_v4)
            val review = inflate<ItemGoodsReviewV4Binding>(R.layout.item_goods_review_v4)
            bridge.convertOutfitBreathView(outfit)
            bridge.convertYouMightLikeBreathView(mightLike)
            bridge.convertReviewBreathView(review)
            // Every direct child of each root counts as a logo: 3 + 6 + 2 gives 11 size pairs.
            val sizes = listOf(outfit, mightLike, review).flatMap { b ->
                (b.root as ViewGroup).run { (0 until childCount).map { getChildAt(it).layoutParams.run { width to height } } }
            }
            assertEquals(List(11) { px to px }, sizes)
        }
    }
}
