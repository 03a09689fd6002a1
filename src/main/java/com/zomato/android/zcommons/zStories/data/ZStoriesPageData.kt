package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** The pages of one stories collection, and the orientation ("vertical" or not) they scroll in. */
class ZStoriesPageData(
    val storyList: List<ZStoriesNetworkData>? = null,
    val orientation: String? = null,
) : Serializable
