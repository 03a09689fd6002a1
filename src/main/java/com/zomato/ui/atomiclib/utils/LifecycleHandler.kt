package com.zomato.ui.atomiclib.utils

/** Receives the lifecycle events that a [LifecycleAware] passes on. */
interface LifecycleHandler {
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
}
