package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A page of story collections with the header over them and whether more pages follow or precede.
 */
data class ZStoriesResponse(
    @SerializedName("collections") @Expose val collections: List<ZStoriesCollectionData>? = null,
    @SerializedName("total_items") @Expose val totalItems: Long? = null,
    @SerializedName("top_container") @Expose val topContainer: ZVibesTopContainer? = null,
    @SerializedName("has_next_page") @Expose val hasNextPage: Boolean? = null,
    @SerializedName("has_previous_page") @Expose val hasPreviousPage: Boolean? = null,
) : Serializable
