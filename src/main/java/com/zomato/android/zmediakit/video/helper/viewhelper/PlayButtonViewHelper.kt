/*
 * Contract for a play-button controller with one-time setup, reset, show and hide.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

interface PlayButtonViewHelper {
    fun reset()

    fun show()

    fun hide()

    fun initialize()
}
