/*
 * Classifies the active connection into a coarse network type through the deprecated NetworkInfo
 * API, using the ConnectivityManager of the app in Utils, which must be set before the first call.
 */
package com.prirevik.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager.*

object NetworkUtils {
    enum class NetworkType { NETWORK_WIFI, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO }

    @Suppress("DEPRECATION")
    fun getNetworkType(): NetworkType {
        val info = (Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // Order matters: no network or an unconnected one comes first, then Wi-Fi, then any other
        // non-mobile type as unknown; only mobile connections reach the subtype check.
        return when {
            info == null || !info.isConnected -> NetworkType.NETWORK_NO
            info.type == ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            info.type != ConnectivityManager.TYPE_MOBILE -> NetworkType.NETWORK_UNKNOWN
            else -> when (info.subtype) {
                // Example: a mobile connection with subtype EDGE gives NETWORK_2G and HSPA gives
                // NETWORK_3G; any subtype not listed falls to NETWORK_UNKNOWN.
                NETWORK_TYPE_LTE -> NetworkType.NETWORK_4G
                NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> NetworkType.NETWORK_2G
                NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_HSDPA,
                NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> NetworkType.NETWORK_3G
                else -> NetworkType.NETWORK_UNKNOWN
            }
        }
    }
}
