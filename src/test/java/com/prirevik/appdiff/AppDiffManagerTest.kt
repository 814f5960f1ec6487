/*
 * Checks under Robolectric how AppDiffManager picks behaviour per brand from Multi_Brand and an
 * injected IBaseLoading. Each test sets the brand and the injection through on(), and reset()
 * restores the cd brand with no injection after every test, because both are global state shared
 * by all tests.
 */
package com.prirevik.appdiff

import android.app.Dialog
import android.content.Context
import com.prirevik.fd.extensions.*
import com.prirevik.fd.widget.FDRefreshHeader
import com.symevik.android.CDApplication
import com.symevik.appdiff.goodsdetail.CDGoodsDetailDiffImpl
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppDiffManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppDiffManager.instance
    // Fixed instances let assertSame tell an injected object apart from one the manager builds
    // itself.
    private val dialog = Dialog(app)
    private val header = FDRefreshHeader(app)
    private val loading = object : IBaseLoading {
        override fun createFdloadingDialog(context: Context) = dialog
        override fun createFDRefreshHeader(context: Context) = header
    }

    private fun on(brand: String, injected: IBaseLoading?) {
        Multi_Brand = brand
        manager.iBaseLoading = injected
    }

    @After
    fun reset() = on("cd", null)

    @Test
    fun loadingDialogByBrand() {
        // Expected: the injected dialog for fd, a dialog of the manager's own for td, and null for
        // cd even with an injection.
        on("fd", loading)
        assertSame(dialog, manager.createLoadingDialog(app))
        on("td", loading)
        assertNotSame(dialog, manager.createLoadingDialog(app)!!)
        on("cd", loading)
        assertNull(manager.createLoadingDialog(app))
    }

    @Test
    fun refreshHeaderByBrand() {
        // Expected: the injected header for cd, and for td a new FDRefreshHeader of the manager's
        // own.
        on("cd", loading)
        assertSame(header, manager.getFDRefreshHeader(app))
        on("td", loading)
        assertNotSame(header, manager.getFDRefreshHeader(app) as FDRefreshHeader)
    }

    @Test
    fun shippingIdsByBrand() {
        // Expected id triples per brand, in cod, expedited, standard order; ad, cb and bu share
        // one triple.
        val ids = mapOf("fd" to listOf(6, 4, 5), "td" to listOf(15, 13, 14), "sd" to listOf(12, 10, 11), "cd" to listOf(6, 4, 5))
        for ((brand, expected) in ids + listOf("ad", "cb", "bu").associateWith { listOf(9, 7, 8) }) {
            Multi_Brand = brand
            // The brand is the assertion message, so a failure names it.
            assertEquals(brand, expected, ShippingSmIdConstant.run { listOf(shippingCod(), shippingExpedited(), shippingStandard()) })
        }
    }

    @Test
    fun brandChecksOfTheCdBuild() {
        // Under the cd build, every brand check, fd's included, must be false.
        assertEquals(setOf(false), setOf(isADAppStation(), isFDAppStation(), isTDAppStation(), isSDAppStation(),
            isECAppStation(), isCBAppStation(), isBUAppStation()))
    }

    @Test
    fun appStartHandsTheCdBridge() {
        // Robolectric creates the Application declared for the app, so CDApplication.onCreate has
        // already installed the cd bridge.
        assertTrue(app is CDApplication)
        assertTrue(manager.goodsDetailDiffBridge is CDGoodsDetailDiffImpl)
    }
}
