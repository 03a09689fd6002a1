package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.os.SystemClock
import android.util.Log

/**
 * Times the creation and binding of list rows. startTracking opens a span under a key; stopTracking
 * closes the span of that key and, when its config asks for it, logs the time under the label.
 * Lists create and bind on the main thread, so the spans need no locking.
 */
object ViewRendererRegistry {

    private const val TAG = "ViewRendererRegistry"

    private val spans = HashMap<Int, Pair<Long, ViewRendererTrackingConfig>>()

    fun startTracking(key: Int, config: ViewRendererTrackingConfig) {
        if (config.shouldTrack) spans[key] = SystemClock.elapsedRealtime() to config
    }

    fun stopTracking(label: String, key: Int) {
        val (start, config) = spans.remove(key) ?: return
        Log.d(TAG, "${config.loggerPrefix}$label ${SystemClock.elapsedRealtime() - start} ms")
    }
}
