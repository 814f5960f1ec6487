/*
 * Application of the cd build: on creation it stores itself as the utilities' context and installs
 * the cd goods-detail bridge.
 */
package com.symevik.android

import android.app.Application
import com.prirevik.appdiff.AppDiffManager
import com.prirevik.common.util.Utils
import com.symevik.appdiff.goodsdetail.CDGoodsDetailDiffImpl

class CDApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first, since any helper that reads Utils.app before this would throw.
        Utils.app = this
        AppDiffManager.instance.goodsDetailDiffBridge = CDGoodsDetailDiffImpl()
    }
}
