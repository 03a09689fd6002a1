/*
 * Keeps a SeekBar in step with a VideoViewModel, in milliseconds. The player's positions reach the
 * bar through updatePosition and seekTo, and user drags reach the player through the change
 * listener.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.content.res.ColorStateList
import android.widget.SeekBar
import com.zomato.android.zmediakit.video.viewmodel.VideoViewModel

/**
 * The bar spans the video's length; dragging it seeks the video, and the video's positions move it.
 */
class SeekBarViewHelperImpl(private val seekBar: SeekBar, private val viewModel: VideoViewModel) : SeekBarViewHelper {

    override fun initialize() {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by updatePosition or seekTo also fires this callback; the fromUser
                // check keeps those changes from seeking the player back.
                if (fromUser) viewModel.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
    }

    override fun reset() {
        seekBar.progress = 0
    }

    /** Leaves the bar at the position where the video stopped. */
    override fun onPause() {
        // Does nothing while no player exists.
        viewModel.getPlayer()?.let { seekTo(it.currentPosition) }
    }

    override fun updatePosition(position: Long?) {
        // A null position puts the thumb at the start; the max stays as seekTo last set it.
        seekBar.progress = (position ?: 0).toInt()
    }

    override fun seekTo(position: Long) {
        // The max is refreshed from the duration on each call, and is 0 while the length is
        // unknown.
        seekBar.max = viewModel.getDuration().toInt()
        seekBar.progress = position.toInt()
    }

    override fun setPlaying(isPlaying: Boolean) {
        // The bar takes drags only while the video plays.
        seekBar.isEnabled = isPlaying
    }

    override fun setColor(color: Int) {
        seekBar.progressTintList = ColorStateList.valueOf(color)
        seekBar.thumbTintList = ColorStateList.valueOf(color)
    }
}
