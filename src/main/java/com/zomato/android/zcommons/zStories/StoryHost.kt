package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.zStories.db.StoryProgressRecord
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The fragment or activity that holds the story pages: it keeps each story group's progress and
 * is told when a page's timer starts or pauses, when a group ends and when the user interacts.
 */
interface StoryHost {
    fun notifyStartStoryTimer(storyId: String, storyPageNumber: Int)
    fun notifyPauseStory(storyId: String, animate: Boolean)

    /** The stored progress of the group [groupId], or null when it was never opened. */
    fun getStoryProgress(groupId: String): StoryProgressRecord?
    fun updateStoryProgress(groupId: String, position: Int)
    fun setStoryGroupWatched(groupId: String, watched: Boolean)

    /** Moves to the next group when [forward], else to the previous one. */
    fun switchStoryGroup(forward: Boolean)
    fun onGroupEnd(forward: Boolean)

    fun getStoryId(): String?
    fun getCollectionId(): String?

    fun onBufferingStarted()
    fun onBufferingEnded()
    fun onFirstFrame(storyData: ZStoryType2Data?, storyId: String?)
    fun releaseStoryHost()

    fun dismissStories()
    fun onCtaClicked(newStory: BaseTrackingData?, clickedCta: String?)
    fun onStoryInteraction()
    fun onStoriesEnded(autoCompleted: Boolean)
    fun onStoryPositionChanged(position: Int)

    // What a stories page fragment asks of the page that holds it; a host without a page of its
    // own keeps the defaults.
    fun resetStartTime() {}
    fun getPageUrl(): String? = null
    suspend fun getStoryProgressRecord(storyId: String?): StoryProgressRecord? = null
    fun getFirstStoryId(): String? = null
    suspend fun updateStoryProgress(storyId: String?, durationWatched: Int) {}
    suspend fun updateStoryStatus(storyId: String?, shouldResumeOnOpen: Boolean) {}
    fun trackEvent(trackingData: BaseTrackingData?, currentStoryPosition: String?) {}
    fun showErrorState() {}
    fun setBottomPadding(heightPx: Int) {}
    fun onMuteChanged(isMuted: Boolean) {}
    fun onSwipeProgress(container: SwipeUpContainerData, position: Int, progress: Float) {}
    fun getTopInset(): Int? = null
    fun onVisibilityToggled(isVisible: Boolean) {}
    fun onDismiss() {}
    fun onProgressChanged(storyId: Boolean, durationWatched: Int) {}
    fun onPausedChanged(pause: Boolean) {}
    fun showContainerOnly() {}
}
