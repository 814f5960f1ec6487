/*
 * Holds one shared AppDiffManager with swappable hooks that the app can read and replace at
 * runtime: a loading factory, the new-zone and main activity bridges, an optional analytics bridge
 * and a goods-detail bridge. createLoadingDialog and getFDRefreshHeader choose what to build from
 * the Multi_Brand value and from whether iBaseLoading has been set. iBaseLoading should therefore
 * be assigned before either method is called, or the fallbacks below apply.
 */
package com.prirevik.appdiff

import android.app.Dialog
import android.content.Context
import com.prirevik.appdiff.bridge.DefaultMainActivityBridgeImpl
import com.prirevik.appdiff.bridge.DefaultNewZoneActivityBridgeImpl
import com.prirevik.appdiff.bridge.FirebaseAnalyticsBridge
import com.prirevik.appdiff.bridge.MainActivityBridge
import com.prirevik.appdiff.bridge.NewZoneActivityBridge
import com.prirevik.appdiff.goodsdetail.BaseGoodsDetailDiffBridge
import com.prirevik.fd.utils.DialogUtil
import com.prirevik.fd.widget.FDRefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshHeader

class AppDiffManager private constructor(){
    /**
     * Stays null until assigned; while it is null, createLoadingDialog returns null for every code
     * except "td", and getFDRefreshHeader falls back to a plain FDRefreshHeader.
     */
    var iBaseLoading : IBaseLoading? = null
    var newZoneActivityBridge: NewZoneActivityBridge = DefaultNewZoneActivityBridgeImpl()
    var mainActivityBridge : MainActivityBridge = DefaultMainActivityBridgeImpl()
    var firebaseAnalyticsBridge:FirebaseAnalyticsBridge? = null
    var goodsDetailDiffBridge : BaseGoodsDetailDiffBridge =BaseGoodsDetailDiffBridge()

    fun createLoadingDialog(context:Context): Dialog? {
        // Needs both a non-null iBaseLoading and one of these six codes; "cd" is not listed here,
        // so "cd" gets null even when iBaseLoading is set.
        return if(null != iBaseLoading&&(Multi_Brand=="fd"||Multi_Brand=="ad"||Multi_Brand=="sd"||Multi_Brand=="ec"||Multi_Brand=="bu"||Multi_Brand=="cb")){
            iBaseLoading!!.createFdloadingDialog(context)
        }else if (Multi_Brand =="td"){
            DialogUtil.createFdloadingDialog(context)
        }else {
            null
        }
    }

    fun getFDRefreshHeader(context:Context): RefreshHeader{
        // Same check as above plus "cd"; in every other case the result is a new FDRefreshHeader,
        // so this never returns null.
        return if(null != iBaseLoading&&(Multi_Brand=="fd"||Multi_Brand=="ad"||Multi_Brand=="sd"||Multi_Brand=="ec"||Multi_Brand=="bu"||Multi_Brand=="cb"||Multi_Brand=="cd")){
            iBaseLoading!!.createFDRefreshHeader(context)
        }else {
            FDRefreshHeader(context)
        }
    }

    companion object {
        @JvmStatic
        val instance: AppDiffManager = SingletonHolder.holder
    }
    /**
     * The single instance is built the first time holder is read, which happens when the
     * companion's instance is initialized.
     */
    private  object SingletonHolder {
        val holder = AppDiffManager()
    }
}
