/*
 * Ties video playback in VideoViewModel to an Android lifecycle. Once addLifecycleObserver
 * registers the observer, ON_RESUME resumes the video and ON_PAUSE pauses it. onResume and onPause
 * drive the same paths directly, and onPause calls handlePause before pausing.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.zomato.android.zmediakit.video.viewmodel.VideoViewModel

class DefaultZomatoVideoLifecycleHelper(private val viewModel: VideoViewModel) : VideoLifecycleHelper {

    /**
     * Every other lifecycle event, including ON_STOP and ON_DESTROY, is ignored.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            resumePlayback()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            pausePlayback()
        }
    }

    private fun pausePlayback() {
        viewModel.pauseVideo()
    }

    private fun resumePlayback() {
        viewModel.resumeVideo()
    }

    override fun addLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onResume() {
        resumePlayback()
    }

    override fun onPause() {
        viewModel.handlePause()
        pausePlayback()
    }
}
