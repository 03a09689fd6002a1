/*
 * Describes one group of story pages as Gson reads it: an id, the index to start at, the pages, a
 * top container, and flags and settings for how the group shows. Each entry in stories is a
 * ZStoriesNetworkData whose payload class ZStoriesDeserialiser picks from the page type. Equality,
 * hash and text form are written by hand over a subset of the fields.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * currentIndex is private and carries neither SerializedName nor Expose, so in this code only
 * equals, hashCode and toString read it. Kotlin callers that omit activeIndex or currentIndex get
 * 0, not null.
 */
class ZStoriesCollectionData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("active_index")
    @Expose
    val activeIndex: Int? = 0,

    @SerializedName("stories")
    @Expose
    val stories: List<ZStoriesNetworkData>? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: ZVibesTopContainer? = null,

    @SerializedName("disable_auto_dismiss")
    @Expose
    val disableAutoDismiss: Boolean? = null,

    @SerializedName("should_use_common_stories")
    @Expose
    val shouldUseCommonStories: Boolean? = null,

    private val currentIndex: Int? = 0,

    /** The audio played while the group's pages show. */
    @SerializedName("audio_settings")
    @Expose
    val audioSettings: AudioControlSettings? = null,

    /** The page id that a reload of the page sends. */
    @SerializedName("page_id")
    @Expose
    val pageId: String? = null,

    /** Whether the pages show in the paged story pager rather than one type page. */
    @SerializedName("is_view_pager_story")
    @Expose
    val isViewPagerStory: Boolean? = null,

    /** Whether the page asks to have the device's accessibility settings on before it shows. */
    @SerializedName("should_show_error_dialog")
    @Expose
    val shouldShowErrorDialog: Boolean? = null

) : BaseTrackingData(), Serializable {

    companion object {}

    /**
     * Compares the first seven constructor values and returns false at the first difference;
     * audioSettings, pageId, isViewPagerStory and shouldShowErrorDialog take no part, so two
     * groups that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoriesCollectionData) return false
        if (id != other.id) return false
        if (activeIndex != other.activeIndex) return false
        if (stories != other.stories) return false
        if (topContainer != other.topContainer) return false
        if (disableAutoDismiss != other.disableAutoDismiss) return false
        if (shouldUseCommonStories != other.shouldUseCommonStories) return false
        if (currentIndex != other.currentIndex) return false
        return true
    }

    /**
     * Folds the same seven fields as equals, each null adding 0, with a multiply by 31 between
     * steps and silent Int overflow. Example: id null, activeIndex 2, rest null gives 2 after the
     * second step, then 2 × 31^5 = 57258302.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (activeIndex?.hashCode() ?: 0)
        result = 31 * result + (stories?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (disableAutoDismiss?.hashCode() ?: 0)
        result = 31 * result + (shouldUseCommonStories?.hashCode() ?: 0)
        result = 31 * result + (currentIndex?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same seven fields that equals compares.
     */
    override fun toString(): String {
        return "ZStoriesCollectionData(id=$id, activeIndex=$activeIndex, stories=$stories, " +
                "topContainer=$topContainer, disableAutoDismiss=$disableAutoDismiss, " +
                "shouldUseCommonStory=$shouldUseCommonStories, currentIndex=$currentIndex)"
    }
}
