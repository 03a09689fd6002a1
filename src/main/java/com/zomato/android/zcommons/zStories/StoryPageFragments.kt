package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.StoryData
import com.zomato.android.zcommons.zStories.data.StoryTypeData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/**
 * The page fragment for a one-page story group, with the page's images already loading. The
 * see-more and action-button switches are not read by the image page.
 */
fun ImagePrefetcher.getImageFragmentWithPreFetch(
    data: ZStoriesCollectionData,
    showSeeMoreCta: Boolean,
    showActionButton: Boolean,
): Fragment {
    (data.stories?.firstOrNull()?.storyPageData as? StoryTypeData)?.let { page ->
        prefetch(page.backgroundImage?.url)
        page.parallaxImages?.forEach { prefetch(it.image?.url) }
    }
    val page = if (data.stories?.firstOrNull()?.storyPageData is StoryData) ZStoryFragmentType8() else ZStoryFragmentType6()
    return page.apply {
        arguments = Bundle().apply { putSerializable("zstory_type_data", data) }
    }
}
