/*
 * Holds the payload of a type 1 story page, which ZStoriesDeserialiser builds for
 * "story_page_type_1": a duration, gradient and background image, title, image, two subtitles,
 * icon, a list of bottom snippets and a footer. Three fields, id, bgImage and icon, are private
 * with no getter, so here only equals, hashCode and toString read them. Equality and hash cover
 * all eleven fields.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every value defaults to null, so a Kotlin caller can build an empty instance, and Gson fills
 * each one from its JSON key.
 */
class ZStoryType1Data(

    @SerializedName("duration")
    @Expose
    val duration: Long? = null,

    @SerializedName("id")
    @Expose
    private val id: String? = null,

    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,

    @SerializedName("bg_image")
    @Expose
    private val bgImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("icon")
    @Expose
    private val icon: IconData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<SnippetResponseData>? = null,

    @SerializedName("footer")
    @Expose
    val footer: TextData? = null

) : BaseTrackingData(), Serializable {


    /**
     * Compares all eleven fields in constructor order and returns false at the first difference;
     * bottomItems compares its snippets element by element, so the same items in another order are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZStoryType1Data) return false
        if (duration != other.duration) return false
        if (id != other.id) return false
        if (gradient != other.gradient) return false
        if (bgImage != other.bgImage) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (subtitle1 != other.subtitle1) return false
        if (icon != other.icon) return false
        if (subtitle2 != other.subtitle2) return false
        if (bottomItems != other.bottomItems) return false
        if (footer != other.footer) return false
        return true
    }

    /**
     * Folds the eleven fields in the same order as equals, null adding 0 and Int overflow wrapping
     * silently. Example: only bottomItems set to an empty list (hash 1) gives 1 at that step, then
     * 1 × 31 + 0 for a null footer = 31.
     */
    override fun hashCode(): Int {
        var result = duration?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (bottomItems?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZStoryType1Data(duration=$duration, id=$id, gradient=$gradient, bgImage=$bgImage, " +
                "title=$title, image=$image, subtitle1=$subtitle1, icon=$icon, subtitle2=$subtitle2, " +
                "bottomItems=$bottomItems, footer=$footer)"
    }
}
