package com.zomato.android.zmediakit.video.helper.viewhelper

import android.widget.TextView
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.video.viewmodel.VideoViewModel

/**
 * A tap mutes or unmutes the video; the button offers Mute while it sounds and Unmute while muted.
 */
class VolumeButtonViewHelperImpl(private val button: TextView, private val viewModel: VideoViewModel) : VolumeButtonViewHelper {

    override fun initialize() {
        button.setOnClickListener { viewModel.toggleVolume() }
    }

    override fun reset() = show()

    override fun show() = button.setText(R.string.zmediakit_video_mute)

    override fun hide() = button.setText(R.string.zmediakit_video_unmute)
}
