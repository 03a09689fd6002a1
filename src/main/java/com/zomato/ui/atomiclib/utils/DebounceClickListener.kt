package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on to onDebouncedClick only when at least minimumIntervalMillis have passed since
 * the last click it passed on; quicker repeat taps are dropped.
 */
abstract class DebounceClickListener(private val minimumIntervalMillis: Long) : View.OnClickListener {

    private var lastClickTime: Long? = null

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last != null && now - last < minimumIntervalMillis) return
        lastClickTime = now
        onDebouncedClick(v)
    }
}
