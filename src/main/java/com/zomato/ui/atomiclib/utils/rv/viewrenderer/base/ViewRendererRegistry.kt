package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.os.SystemClock
import android.util.Log

/**
 * Times how long a list takes to create or bind a view: startTracking opens a span under a key,
 * stopTracking with the same key closes it and logs the time with the config's prefix.
 */
object ViewRendererRegistry {

    private const val TAG = "ViewRendererRegistry"

    private val openSpans = HashMap<Int, Pair<Long, ViewRendererTrackingConfig>>()

    @JvmStatic
    fun startTracking(key: Int, config: ViewRendererTrackingConfig) {
        if (!config.shouldTrack) return
        synchronized(openSpans) {
            openSpans[key] = SystemClock.elapsedRealtime() to config
        }
    }

    @JvmStatic
    fun stopTracking(label: String, key: Int) {
        val (start, config) = synchronized(openSpans) { openSpans.remove(key) } ?: return
        Log.d(TAG, config.loggerPrefix + label + " " + (SystemClock.elapsedRealtime() - start) + " ms")
    }
}
