/*
 * Defines the Gson-mapped model for one type-2 story page: a gradient or image background, a top
 * image, title and two subtitles, media, a tag, a snippet, top and bottom containers, and actions
 * for index tracking and page load. Gson fills the fields from the serialized keys and the class
 * holds no logic beyond that. equals, hashCode and toString all read the same fourteen fields, so
 * a page's identity never depends on pageLoadAction or on state inherited from BaseTrackingData.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * Gson can use it. A key missing from the JSON therefore keeps its default, for example duration
 * stays 8. A key present with an explicit null still writes null over that default.
 */
class ZStoryType2Data(

    @SerializedName("id")
    @Expose private val storyId: String? = null,

    @SerializedName("gradient")
    @Expose val gradient: GradientColorData? = null,

    @SerializedName("image")
    @Expose val image: ImageData? = null,

    @SerializedName("top_image")
    @Expose val topImage: ImageData? = null,

    @SerializedName("duration")
    @Expose val duration: Long? = 8L,

    @SerializedName("title")
    @Expose val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose val subtitle2: TextData? = null,

    @SerializedName("media")
    @Expose val media: Media? = null,

    @SerializedName("index_tracking")
    @Expose val indexTrackingData: ActionItemData? = null,

    @SerializedName("snippet")
    @Expose val snippetResponseData: SnippetResponseData? = null,

    @SerializedName("tag")
    @Expose val tagData: TagData? = null,

    @SerializedName("bottom_container")
    @Expose val bottomContainer: ZStoryBottomContainer? = null,

    @SerializedName("top_container")
    @Expose val topContainer: ZStoriesTopContainer? = null,
    /** The action run each time the page shows; only an API call is run. */
    @SerializedName("page_load_action")
    @Expose val pageLoadAction: ActionItemData? = null

) : BaseTrackingData(), Serializable {
    /**
     * storyId is private, so this getter is the only way to read the id from outside the class.
     */
    fun getId(): String? = storyId

    /**
     * Compares fields one by one and returns false at the first mismatch. pageLoadAction is not
     * among them, so two pages that differ only in that action count as equal. Nested values
     * compare by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryType2Data) return false

        if (storyId != other.storyId) return false
        if (gradient != other.gradient) return false
        if (image != other.image) return false
        if (topImage != other.topImage) return false
        if (duration != other.duration) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (media != other.media) return false
        if (indexTrackingData != other.indexTrackingData) return false
        if (snippetResponseData != other.snippetResponseData) return false
        if (tagData != other.tagData) return false
        if (bottomContainer != other.bottomContainer) return false
        if (topContainer != other.topContainer) return false

        return true
    }

    /**
     * Folds each field into the result as 31 * result + field hash, with null counting as 0; for
     * example, a page whose fields are all null hashes to 0. It uses exactly the fields equals
     * compares, so equal pages always hash alike.
     */
    override fun hashCode(): Int {
        var result = storyId?.hashCode() ?: 0
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (indexTrackingData?.hashCode() ?: 0)
        result = 31 * result + (snippetResponseData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the id under the name "id" and leaves pageLoadAction out.
     */
    override fun toString(): String {
        return "ZStoryType2Data(id=$storyId, gradient=$gradient, image=$image, topImage=$topImage, duration=$duration," +
            " title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, media=$media," +
            " indexTrackingData=$indexTrackingData, snippetResponseData=$snippetResponseData," +
            " tagData=$tagData, bottomContainer=$bottomContainer, topContainer=$topContainer)"
    }
}
