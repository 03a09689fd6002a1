package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle

/**
 * Pauses and resumes a player view's video with a lifecycle and with the view's window.
 */
interface VideoLifecycleHelper {
    fun addLifecycleObserver(lifecycle: Lifecycle)

    fun onResume()

    fun onPause()
}
