/*
 * Video view model for the type 50 snippet. It uses the default repeat mode, starts playback only
 * once the playable is prepared, and resumes or pauses the player helper when visibility changes,
 * refreshing the view model helper each time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerMode

open class ZV3ImageTextSnippetType50VM : VideoSnippet4VideoVM(){
    override fun getRepeatMode() = ExoPlayerMode.DEFAULT

    fun releaseHelper(){
        playerHelper?.release()
    }

    override fun playVideo() {
        playable?.let { videoPlayer ->
            if (videoPlayer.isPrepared) {
                super.playVideo()
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) playerHelper?.resume() else playerHelper?.pause()
        viewModelHelper?.refresh()
    }
}
