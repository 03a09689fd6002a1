package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.Trackable

/**
 * What a story page tells the fragment that pages through it: taps, the page's timer and its
 * pauses. The page-side forms (showNextStory, setupProgress, ...) hand on to the pager's own.
 */
interface StoryCallback {
    fun onPreviousTapped(storyData: BaseTrackingData?)
    fun onNextTapped(storyData: BaseTrackingData?, isAutoCompleted: Boolean)

    /** The page is ready: its bar is set up for [durationInMillis], paused when asked. */
    fun onStoryPageLoaded(durationInMillis: Long?, shouldHandleResumeInsideStoryPage: Boolean?, trackingData: Trackable?)

    /** Runs the current page's bar that onStoryPageLoaded set up. */
    fun startStoryProgress()
    fun pauseStory()
    fun resumeStory(shouldPlayAudio: Boolean?)
    fun getCurrentPosition(): Int
    fun setProgressBarTopMargin(topMargin: Int)
    fun configureWindow()
    fun dismissStories()
    fun onCtaClicked(newStory: BaseTrackingData?, clickedCta: String?)
    fun onStoryInteraction()
    fun onStoryPositionChanged(position: Int)
    fun onStoryClosed() {}
    fun onInterruption(isManualInterruption: Boolean) {}

    fun showPreviousStory(storyData: BaseTrackingData?) = onPreviousTapped(storyData)
    fun showNextStory(storyData: BaseTrackingData?, isAutoCompleted: Boolean) = onNextTapped(storyData, isAutoCompleted)
    fun setupProgress(durationInMillis: Long?, isPaused: Boolean?, trackingData: Trackable?) =
        onStoryPageLoaded(durationInMillis, isPaused, trackingData)
    fun resumeProgress() = startStoryProgress()

    /** Sets up the page's bar for [durationInMillis] and runs it at once. */
    fun startStoryTimer(durationInMillis: Long?, storyData: Trackable?) {
        onStoryPageLoaded(durationInMillis, true, storyData)
        startStoryProgress()
    }
    fun setTopOffset(topMargin: Int) = setProgressBarTopMargin(topMargin)
    fun setBottomOffset(bottomMargin: Int) {}
    fun onChildViewCreated() {}
    /** A video page's buffering and first frame, which the pager's own bar doesn't wait for. */
    fun onBufferingStarted() {}
    fun onBufferingEnded() {}
    fun onFirstFrame(storyData: ZStoryType2Data?, storyId: String?) {}
}
