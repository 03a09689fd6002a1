/*
 * Declares four hooks for implementers: resume, pause, destroy and stop.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface VideoLifecycleCallbacks {
    fun onResume()

    fun onPause()

    fun onDestroy()

    fun onStop()
}
