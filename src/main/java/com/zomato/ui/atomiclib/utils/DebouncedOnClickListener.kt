package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * Helper implementation of the OnClickListener.
 * Calls OnClickListener.onClick only if a certain amount of time has gone by since the previous click.
 */
abstract class DebouncedOnClickListener(
    interval: Long = defaultDelay,
) : View.OnClickListener {
    /**
     * An interval of zero or less falls back to 100 ms.
     */
    private var debounceInterval: Long = if (interval <= 0) fallbackDelay else interval

    private var lastClickTimes: MutableMap<View, Long>? = mutableMapOf()

    init {
        // Views are weak keys, so recorded click times never keep a detached view alive.
        lastClickTimes = WeakHashMap()
    }

    /**
     * Inner sanitized onClick handler
     * @param clickedView View that was clicked.
     */
    abstract fun onDebouncedClick(clickedView: View)

    override fun onClick(clickedView: View) {
        val previousClickTime = lastClickTimes?.get(clickedView)
        val currentClickTime = SystemClock.uptimeMillis()
        // The time is stored even for suppressed clicks. With 300 ms, clicks at 0, 200 and 400
        // fire only once, because 400 - 200 = 200.
        lastClickTimes?.put(clickedView, currentClickTime)

        if (previousClickTime == null || abs(currentClickTime - previousClickTime) > debounceInterval) {
            onDebouncedClick(clickedView)
        }
    }

    companion object {
        private const val fallbackDelay = 100L
        private const val defaultDelay = 300L
    }
}
