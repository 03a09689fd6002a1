package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * Shows the position and the length of the video, in milliseconds.
 */
interface SeekTimeViewHelper {
    fun reset()

    fun update(position: Long, duration: Long)
}
