/*
 * Publishes the network type each time a connectivity broadcast arrives, but only while the
 * LiveData has active observers: the receiver is registered when the first observer becomes active
 * and removed when the last one goes.
 */
package com.prirevik.fd.livedata

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import com.prirevik.common.util.NetworkUtils

@Suppress("DEPRECATION")
class NetworkChangeLiveData(private val context: Context) : LiveData<NetworkUtils.NetworkType>() {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver is registered without a handler, so this runs on the main thread and
            // can set value directly; every broadcast sets a value, even when the type is
            // unchanged.
            value = NetworkUtils.getNetworkType()
        }
    }

    override fun onActive() {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * LiveData calls onActive and onInactive in turn, so this never unregisters a receiver that
     * was not registered.
     */
    override fun onInactive() {
        context.unregisterReceiver(receiver)
    }
}
