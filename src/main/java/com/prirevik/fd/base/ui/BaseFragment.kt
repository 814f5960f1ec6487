/*
 * Base for data-bound fragments: inflates the subclass layout into mBinding, registers the page
 * with Statistic when the host is a BaseUI or BaseMvvmActivity, then calls doTransaction. An
 * EventBus subscription lasts from view creation to view destruction and routes MessageEvent to
 * onMessageEventReceived, while network type changes reach an overridable listener for as long as
 * the view lives.
 */
package com.prirevik.fd.base.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.prirevik.common.util.NetworkUtils
import com.prirevik.fd.base.ui.mvvm.BaseMvvmActivity
import com.prirevik.fd.bean.AppCommon
import com.prirevik.fd.bean.model.MessageEvent
import com.prirevik.fd.listener.INetworkChangedListener
import com.prirevik.fd.livedata.NetworkChangeLiveData
import com.prirevik.fd.manager.ScreenManager
import com.prirevik.fd.statistic.Statistic
import com.prirevik.fd.utils.CommonUtil
import com.prirevik.fd.utils.SPUtils
import com.trello.rxlifecycle2.components.support.RxFragment
import com.vv.perflib.StartupMonitor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<T : ViewDataBinding> : RxFragment() {
    protected var TAG = javaClass.simpleName
    /**
     * Set in onAttach; because it is lateinit, reading it before the fragment is attached throws.
     */
    lateinit var mContext: Activity
    /**
     * False until setUserVisibleHint or onHiddenChanged reports visibility, and reset to false
     * whenever the view is destroyed.
     */
    var isFragmentNowVisible = false

    /**
     * Lets callers test mBinding first, since reading it before onCreateView throws.
     */
    fun isMBindingInitialzed() = ::mBinding.isInitialized

    lateinit var mBinding: T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only these two host types supply a referrer and uri; under any other activity the page
        // is not registered, yet doTransaction still runs.
        when (activity) {
            is BaseUI<*> -> {
                Statistic.getInstance().register(
                    javaClass,
                    AppCommon(
                        ScreenManager.get().pageCode(this),
                        (activity as BaseUI<*>).getScreenReferrer(),
                        (activity as BaseUI<*>).uri()
                    )
                )
            }
            is BaseMvvmActivity<*, *> -> {
                Statistic.getInstance().register(
                    javaClass,
                    AppCommon(
                        ScreenManager.get().pageCode(this),
                        (activity as BaseMvvmActivity<*, *>).getScreenReferrer(),
                        (activity as BaseMvvmActivity<*, *>).uri()
                    )
                )
            }
        }
        doTransaction()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's own layoutInflater with attachToRoot false, so the fragment manager
        // adds the returned root to the container.
        mBinding = DataBindingUtil.inflate(layoutInflater, getLayoutResId(), container, false)
        // EventBus requires a @Subscribe method, which onMessageEvent supplies; unregistering in
        // onDestroyView lets a recreated view register again.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    protected abstract fun getLayoutResId(): Int

    protected open fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        networkChangeListener = registerNetworkChangeListener()

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and a new
        // observer is made for the next view.
        NetworkChangeLiveData(mContext).observe(viewLifecycleOwner) {
            networkChangeListener?.onNetworkChanged(it)
        }
    }

    /**
     * 订阅方法
     * 注：这个方法在父类中，那么当前 MessageEvent 在这个类以及子类中都会被收到
     *
     * @param event EventBus 总线的消息实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        onMessageEventReceived(event)
    }

    /**
     * EventBus 接收总线消息的方法，接收到消息时会触发此方法
     *
     * @param event EventBus 总线的消息实体类
     */
    protected open fun onMessageEventReceived(event: MessageEvent) {}

    override fun onResume() {
        super.onResume()

        // 发送 Fragment 热启动性能监控
        StartupMonitor.hotTrack("FD_BASE_FRAGMENT")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

        isFragmentNowVisible = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isFragmentNowVisible = isVisibleToUser
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentNowVisible = !hidden
    }

    open fun getPageCode(): String? {
        return null
    }

    /**
     * doSomething
     * 事物处理
     */
    protected abstract fun doTransaction()

    open fun getBackItemView(): View? = null

    /**
     * 获取activity的当前屏幕名字
     *
     */
    private var screenName: String? = null

    /**
     * 注册监听网络状态变化
     */
    private var networkChangeListener: INetworkChangedListener? = null

    /**
     * The default listener reacts only when the type's string differs from the value saved under
     * the "NetWorkType" key, which every fragment using this default both reads and writes.
     */
    open fun registerNetworkChangeListener(): INetworkChangedListener {
        return object : INetworkChangedListener {
            override fun onNetworkChanged(networkType: NetworkUtils.NetworkType) {
                // Example: saved "NETWORK_WIFI" and incoming NETWORK_NO differ, so NETWORK_NO is
                // saved, no toast appears and netWorkChange runs; a repeated NETWORK_NO is
                // ignored.
                if (networkType.toString() != SPUtils.getString("NetWorkType")) {
                    SPUtils.putString("NetWorkType", networkType.toString())
                    // Only Wi-Fi is announced as wireless; no network is not announced.
                    if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                        CommonUtil.ToastL("Switch to wireless network")
                    } else if (networkType != NetworkUtils.NetworkType.NETWORK_NO) {
                        CommonUtil.ToastL("Switch to mobile network")
                    }

                    netWorkChange()
                }
            }
        }
    }

    /**
     * Hook for subclasses, called by the default listener after a recorded change.
     */
    open fun netWorkChange() {

    }

    override fun onDestroy() {
        // Unregisters by class, matching the javaClass key used at registration.
        Statistic.getInstance().unregister(javaClass)
        super.onDestroy()
    }
}
