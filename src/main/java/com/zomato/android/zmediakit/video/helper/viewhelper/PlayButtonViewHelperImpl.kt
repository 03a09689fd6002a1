package com.zomato.android.zmediakit.video.helper.viewhelper

import android.widget.TextView
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.video.viewmodel.VideoViewModel

/**
 * A tap plays a paused video and pauses a playing one; show marks the video playing (the button
 * offers Pause), hide marks it stopped (the button offers Play).
 */
class PlayButtonViewHelperImpl(private val button: TextView, private val viewModel: VideoViewModel) : PlayButtonViewHelper {

    override fun initialize() {
        button.setOnClickListener {
            if (viewModel.isPlaying()) viewModel.pauseVideo() else viewModel.play()
        }
    }

    override fun reset() = hide()

    override fun show() = button.setText(R.string.zmediakit_video_pause)

    override fun hide() = button.setText(R.string.zmediakit_video_play)
}
