package com.zomato.android.zmediakit.video.helper.viewhelper

/**
 * show marks the video sounding, hide marks it muted.
 */
interface VolumeButtonViewHelper {
    fun initialize()

    fun reset()

    fun show()

    fun hide()
}
