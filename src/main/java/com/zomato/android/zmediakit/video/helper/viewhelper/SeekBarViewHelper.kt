package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * The video's progress bar; positions are in milliseconds.
 */
interface SeekBarViewHelper {
    fun initialize()

    fun reset()

    fun onPause()

    fun updatePosition(position: Long?)

    fun seekTo(position: Long)

    fun setPlaying(isPlaying: Boolean)

    fun setColor(color: Int)
}
