/*
 * Drives BaseFragment inside a real activity under Robolectric. PageFragment records its hooks in
 * calls, and show() adds it to a newly set-up host whose intent carries a referrer and a URI. The
 * tests check the page statistics registered for each host type, the visibility flag through hide
 * and show, EventBus delivery while attached, and the network-change toast, driven by faked
 * connectivity broadcasts.
 */
package com.prirevik.fd.base.ui

import android.content.Intent
import android.net.*
import android.telephony.TelephonyManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.prirevik.fd.R
import com.prirevik.fd.base.ui.mvvm.BaseMvvmActivity
import com.prirevik.fd.bean.AppCommon
import com.prirevik.fd.bean.model.MessageEvent
import com.prirevik.fd.databinding.ItemGoodsColorBinding
import com.prirevik.fd.statistic.Statistic
import com.prirevik.fd.utils.SPUtils
import org.greenrobot.eventbus.EventBus
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

class PageFragment : BaseFragment<ItemGoodsColorBinding>() {
    // Hook names and received events, in order, so tests can assert what ran and when.
    val calls = mutableListOf<Any>()
    override fun getLayoutResId() = R.layout.item_goods_color
    override fun getPageCode() = "goods"
    override fun initView() { calls += "initView" }
    override fun doTransaction() { calls += "doTransaction" }
    override fun netWorkChange() { calls += "netWorkChange" }
    override fun onMessageEventReceived(event: MessageEvent) { calls += event }
}

class UiHost : BaseUI<ItemGoodsColorBinding>()
class MvvmHost : BaseMvvmActivity<ItemGoodsColorBinding, ViewModel>()

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val uri = Uri.parse("symevik://goods/1")
    /**
     * A getter, so every read sees the current registration instead of one captured at
     * construction.
     */
    private val page get() = Statistic.getInstance().appCommon(PageFragment::class.java)

    /**
     * commitNow runs the transaction at once, so the fragment has reached the host's resumed state
     * when show returns.
     */
    private fun show(host: Class<out AppCompatActivity> = AppCompatActivity::class.java) = PageFragment().also {
        val intent = Intent(app, host).putExtra(BaseUI.SCREEN_REFERRER, "home").setData(uri)
        Robolectric.buildActivity(host, intent).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * commitNow applies the change before the next assertion runs.
     */
    private fun PageFragment.change(how: (androidx.fragment.app.FragmentTransaction) -> Unit) =
        parentFragmentManager.beginTransaction().also(how).commitNow()

    @Test
    fun pageStatisticsByHost() {
        val common = AppCommon("goods", "home", uri)
        // Expected: BaseUI and BaseMvvmActivity hosts register the referrer and URI from their
        // intents, while a plain AppCompatActivity host registers nothing.
        for ((host, expected) in listOf(UiHost::class.java to common, MvvmHost::class.java to common, AppCompatActivity::class.java to null)) {
            val fragment = show(host)
            assertEquals(expected, page)
            // initView must run before doTransaction, each only once.
            assertEquals(listOf("initView", "doTransaction"), fragment.calls)
            fragment.change { it.remove(fragment) }
            // Removing the fragment must unregister its page.
            assertNull(page)
        }
    }

    @Test
    fun resumeAndVisibility() {
        val fragment = show()
        // Showing the fragment must log a StartupMonitor hot start whose tag contains
        // FD_BASE_FRAGMENT.
        assertTrue(ShadowLog.getLogsForTag("StartupMonitor").any { "FD_BASE_FRAGMENT" in it.msg })
        // The visible hint must mark the fragment visible; hiding it, or removing it right after a
        // show, must clear the flag.
        fragment.userVisibleHint = true
        assertTrue(fragment.isFragmentNowVisible)
        fragment.change { it.hide(fragment) }
        assertFalse(fragment.isFragmentNowVisible)
        fragment.change { it.show(fragment).remove(fragment) }
        assertFalse(fragment.isFragmentNowVisible)
    }

    @Test
    fun messagesReachTheViewOnly() {
        val fragment = show()
        val event = MessageEvent(1)
        // Posted while attached, so it must reach onMessageEventReceived; the event posted after
        // removal must not.
        EventBus.getDefault().post(event)
        fragment.change { it.remove(fragment) }
        EventBus.getDefault().post(MessageEvent(2))
        assertEquals(event, fragment.calls.last())
    }

    @Test
    fun networkChangeIsToastedOnce() {
        val fragment = show()
        // Fakes the active network through ShadowNetworkInfo, sends the connectivity broadcast,
        // then idles the main looper so receivers run before the next assertion.
        fun connect(type: Int, subtype: Int = 0, state: NetworkInfo.State = NetworkInfo.State.CONNECTED) {
            val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, state)
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
        }
        connect(ConnectivityManager.TYPE_WIFI)
        // The new type's name is expected under the key NetWorkType in preferences.
        assertEquals("NETWORK_WIFI", SPUtils.getString("NetWorkType"))
        assertEquals("Switch to wireless network", ShadowToast.getTextOfLatestToast())
        // A repeated Wi-Fi broadcast must not toast again, so the count stays 1.
        connect(ConnectivityManager.TYPE_WIFI)
        assertEquals(1, ShadowToast.shownToastCount())
        // EDGE classifies as NETWORK_2G, which counts as a mobile network.
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE)
        assertEquals("Switch to mobile network", ShadowToast.getTextOfLatestToast())
        // A disconnected network classifies as NETWORK_NO, which is expected to show no toast, so
        // the count stays 2.
        connect(ConnectivityManager.TYPE_WIFI, state = NetworkInfo.State.DISCONNECTED)
        assertEquals(2, ShadowToast.shownToastCount())
        // netWorkChange is expected for three of the four broadcasts.
        assertEquals(3, fragment.calls.count { it == "netWorkChange" })
    }
}
