package com.zomato.android.zcommons.zStories

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.zStories.data.StoryItemData
import java.io.Serializable

/**
 * What opens the stories screen: its story collections, the one it starts at, and its layout
 * ("vertical" pages through the collections' feed, anything else shows them on a cube).
 */
class LockdownPiggyBackData(
    @SerializedName("stories") @Expose val stories: List<StoryItemData> = emptyList(),
    @SerializedName("layout_type") @Expose val layoutType: String? = null,
    @SerializedName("start_index") @Expose val startIndex: Int = 0,
) : Serializable
