package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 7 video snippet: the video of a [VideoSnippetDataType7] on the media kit's player view,
 * started at once when the data asks to play when ready. Its renderer hands it the play, pause and
 * release commands that reach the list as payloads.
 */
class VideoSnippetView(context: Context) : ZomatoVideoPlayerView(context), DataConsumer<VideoSnippetDataType7> {

    var interaction: VideoSnippetInteraction? = null
    var lifecycleOwner: LifecycleOwner? = null

    override fun setData(data: VideoSnippetDataType7?) {
        val url = data?.video?.getUrl() ?: return
        setData(ZBaseVideoData().apply { this.url = url })
        if (data.playWhenReady) play()
    }

    fun play() = viewModel.play()

    fun pause() = viewModel.pauseVideo()

    fun releasePlayer() = viewModel.release()

    /** The host's listener on the snippet; the listing hands none of the snippet's events on yet. */
    interface VideoSnippetInteraction
}
