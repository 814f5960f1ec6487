/*
 * Maps a layout id to a binding class built straight from an already inflated root view, covering
 * the five goods item layouts; every other lookup answers with an empty result.
 */
package androidx.databinding

import android.view.View
import com.prirevik.fd.R
import com.prirevik.fd.databinding.*

// Written by hand for the data-binding compiler: the app's binding component (no adapters) and the
// binding class of each layout.
interface DataBindingComponent

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.item_goods_color -> ItemGoodsColorBinding(view)
            R.layout.item_goods_detail_colors -> ItemGoodsDetailColorsBinding(view)
            R.layout.item_goods_detail_outfit_layout_v4 -> ItemGoodsDetailOutfitLayoutV4Binding(view)
            R.layout.item_goods_might_like_title_v4 -> ItemGoodsMightLikeTitleV4Binding(view)
            R.layout.item_goods_review_v4 -> ItemGoodsReviewV4Binding(view)
            else -> null
        }

    /**
     * Layouts with several root views are never bound, because this lookup always gives null.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    /**
     * Tag lookup always gives 0, so no layout is ever resolved from a view's tag.
     */
    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(id: Int): String? = null
}
