/*
 * Passes only the end of a time bar scrub, canceled or not, to the playback listener; start and
 * move are ignored.
 */
package com.elsavo.app.video

import com.google.android.exoplayer2.ui.TimeBar

class ScrubListener(private val listener: ExoPlayerHelper.PlaybackListener) : TimeBar.OnScrubListener {
    override fun onScrubStart(timeBar: TimeBar, position: Long) {

    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        listener.onScrubStop()
    }

    override fun onScrubMove(timeBar: TimeBar, position: Long) {

    }
}
