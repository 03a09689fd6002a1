package com.zomato.android.zmediakit.mediapicker.view

/**
 * Hears SelectMediaSourceFragment: the source picked ("pick_from_camera" or "pick_from_gallery"),
 * and the sheet closing, true when it closed without a pick.
 */
interface MediaSourceListener {
    fun onMediaSourceSelected(mediaSource: String)

    fun onFinishRequested(bool: Boolean)

    fun onSourcePicked(source: String) = onMediaSourceSelected(source)

    fun onDismissed(result: Boolean) = onFinishRequested(result)
}
