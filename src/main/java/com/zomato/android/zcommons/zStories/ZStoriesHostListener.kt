package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/**
 * The screen that holds a stories page (its parent fragment, else its activity): told what the
 * page loads and does, and asked to move to the next or previous collection.
 */
interface ZStoriesHostListener {
    fun onStoryGroupLoaded(data: ZStoriesCollectionData?) = setHeaderData(data)
    fun onMuteChanged(isMuted: Boolean) {}
    fun onSwipeProgress(container: SwipeUpContainerData, position: Int, progress: Float) = onSwipeUp(container, position, progress)
    fun getTopInset(): Int? = null
    fun onVisibilityToggled(isVisible: Boolean) = setCloseButtonVisible(isVisible)
    fun onProgressChanged(storyId: Boolean, durationWatched: Int) {}
    fun onPausedChanged(pause: Boolean) = setInteracting(pause)

    /** Moves to the next collection when [isNext], else to the previous one; past either end the screen closes. */
    fun onNavigate(isNext: Boolean)

    /** The same calls under the names that the stories screen implements. */
    fun setHeaderData(data: ZStoriesCollectionData?) {}
    fun onSwipeUp(swipeUpContainerData: SwipeUpContainerData, duration: Int, progress: Float) {}
    fun setCloseButtonVisible(isVisible: Boolean) {}
    fun setInteracting(interact: Boolean) {}
}
