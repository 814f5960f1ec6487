// Stand-in for the perflib performance monitor, which is not served: it logs each hot start with its tag.
package com.vv.perflib

import android.util.Log

object StartupMonitor {
    fun hotTrack(tag: String) {
        Log.i("StartupMonitor", "hot start: $tag")
    }
}
