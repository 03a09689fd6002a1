package com.zomato.android.zcommons.zStories

import com.zomato.android.zcommons.zStories.data.StoryItemData
import com.zomato.android.zcommons.zStories.data.ZStoriesPageData

/** The stories screen, as its pager adapters and pages ask it for collections and positions. */
interface ZStoriesActionListener {
    /** The collection shown on the cube's page [position]. */
    fun getStoryData(position: Int): StoryItemData?

    /** The stories of the feed's collection at [position]. */
    fun getStoryPageData(position: Int): ZStoriesPageData

    /** How many of the feed's collections are loaded. */
    fun getStoryCount(): Int

    /** How many collections the cube pages through. */
    fun getCollectionCount(): Int

    fun getPosition(): Int?
    fun onPagePositionChanged(isForScroll: Boolean, position: Int)
}
