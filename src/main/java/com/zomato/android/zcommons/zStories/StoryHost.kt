package com.zomato.android.zcommons.zStories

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
}
