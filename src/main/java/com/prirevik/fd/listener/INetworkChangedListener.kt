/*
 * Callback for a change of network, given the new coarse type from NetworkUtils.
 */
package com.prirevik.fd.listener

import com.prirevik.common.util.NetworkUtils

interface INetworkChangedListener {
    fun onNetworkChanged(networkType: NetworkUtils.NetworkType)
}
