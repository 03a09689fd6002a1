/*
 * Holds one story page: its type string and the payload parsed for that type, whose class depends
 * on the type, for example ZStoryType1Data for type 1.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads this class through ZStoriesDeserialiser, which fills storyPageData; that field has no
 * JSON name of its own.
 */
@JsonAdapter(ZStoriesDeserialiser::class)
class ZStoriesNetworkData(
    @SerializedName("story_page_type")
    @Expose
    private val type: String? = null,

    val storyPageData: Any? = null

) : Serializable {

    companion object {}

    /** The page's payload, under the name that the type 8 page reads it by. */
    val data: Any?
        get() = storyPageData

    /**
     * Two pages are equal when type and payload match; whether payloads match is up to the payload
     * class's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoriesNetworkData) return false
        if (type != other.type) return false
        if (storyPageData != other.storyPageData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (storyPageData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZStoriesNetworkData(type=$type, storyPageData=$storyPageData)"
    }
}
