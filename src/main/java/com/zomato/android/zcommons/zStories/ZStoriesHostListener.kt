package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.SwipeUpContainerData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/**
 * The screen that holds a stories page (its parent fragment, else its activity): told what the
 * page loads and does, and asked to move to the next or previous collection.
 */
interface ZStoriesHostListener {
    fun onStoryGroupLoaded(data: ZStoriesCollectionData?)
    fun onMuteChanged(isMuted: Boolean)
    fun onSwipeProgress(container: SwipeUpContainerData, position: Int, progress: Float)
    fun getTopInset(): Int?
    fun onVisibilityToggled(isVisible: Boolean)
    fun onProgressChanged(storyId: Boolean, durationWatched: Int)
    fun onPausedChanged(pause: Boolean)

    /** Moves to the next collection when [isNext], else to the previous one; past either end the screen closes. */
    fun onNavigate(isNext: Boolean)
}
