package com.zomato.android.zcommons.zStories

import android.os.Bundle
import com.zomato.android.zcommons.zStories.data.ZStoriesNetworkData
import com.zomato.android.zcommons.zStories.data.ZStoriesPageData
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.ui.lib.data.media.Media

/**
 * The type 4 story page: the pages of a vertical stories feed, shown as the type 3 page shows its
 * collection's, each page's id being the one stored as watched.
 */
class ZStoryFragmentType4 : ZStoryFragmentType3() {

    override fun readPages(args: Bundle?): List<ZStoriesNetworkData> =
        (args?.getSerializable("z_story_type_4_data") as? ZStoriesPageData)?.storyList.orEmpty()

    override fun isShownAtOnce(args: Bundle?): Boolean = true

    override fun getGroupId(): String? = host?.getFirstStoryId()

    override fun getMedia(page: ZStoriesNetworkData?): Media? = (page?.storyPageData as? ZStoryType4Data)?.media

    override fun getDuration(page: ZStoriesNetworkData?): Long? = (page?.storyPageData as? ZStoryType4Data)?.duration

    /** Tracks a tap that moved the feed to [currentPage]. */
    fun trackSecondaryTap(currentPage: Int) {
        host?.trackEvent((readPages(arguments).getOrNull(currentPage)?.storyPageData as? ZStoryType4Data), currentPage.toString())
    }
}
