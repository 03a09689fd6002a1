/*
 * A data-binding helper that derives the video border from the current videoData each time a
 * getter is read. Auto play gives a stroke width from a dimension resource, and auto replay picks
 * the replay colour; null data gives width 0, the default style and colour 0.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import androidx.databinding.BaseObservable
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.video.data.VideoPlaybackData

class VideoViewStrokeHelperDefaultImpl(
    var videoData: VideoPlaybackData? = null,
) : BaseObservable() {
    val strokeWidth: Float
        get() = if (videoData?.autoPlay == true) AtomicLibInit.getDimensionPixelSize(DimenRes.videoAutoPlayStrokeWidth).toFloat() else 0f

    /**
     * Returns a colour resource id, while strokeColor returns a resolved colour value.
     */
    val strokeStyle: Int
        get() = if (videoData?.autoReplay == true) ColorResources.videoAutoReplayStrokeColor else ColorResources.defaultStrokeColor

    val strokeColor: Int
        get() = if (videoData?.autoReplay == true) {
            AtomicLibInit.getColor(ColorResources.videoAutoReplayStrokeColor)
        } else {
            0
        }
}
