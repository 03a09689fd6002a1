/*
 * Holds the parsed JSON for a header snippet made of a top image, a title, a background colour,
 * timer data and an id. The id arrives under the "id" key into the private snippetId and is
 * exposed through the Identifiable id property. equals, hashCode and toString are written by hand
 * over the same five constructor properties, so fields inherited from BaseSnippetData do not
 * affect them.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.timer.type8.TimerSnippetDataType8
import java.io.Serializable

/**
 * Model data for the Header Snippet Type 13.
 * This model holds UI properties including top image, title, background color,
 * timer data and id.
 */
class HeaderSnippetType13Data(
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("timer_data") @Expose val timerData: TimerSnippetDataType8? = null,
    @SerializedName("id") @Expose private val snippetId: String? = null,
) : BaseSnippetData(), Serializable, TitleProvider, BackgroundColorable, RecyclerItemData, Identifiable {

    /**
     * Read-only view of snippetId, so callers go through Identifiable rather than the raw field;
     * returns null when the JSON has no "id".
     */
    override val id: String?
        get() = snippetId


    /**
     * Equal only when all five properties match pairwise, including snippetId; two snippets with
     * the same content but different ids are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderSnippetType13Data) return false

        if (topImage != other.topImage) return false
        if (titleData != other.titleData) return false
        if (bgColor != other.bgColor) return false
        if (timerData != other.timerData) return false
        if (snippetId != other.snippetId) return false

        return true
    }

    /**
     * Folds the five property hashes with multiplier 31, nulls as 0. Example: only bgColor with
     * hash 2 gives 0, 0, 2, 62, 1922. Changing the var bgColor changes this value.
     */
    override fun hashCode(): Int {
        var result = topImage?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (timerData?.hashCode() ?: 0)
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints snippetId under the label id, matching the public property name.
     */
    override fun toString(): String {
        return "HeaderSnippetType13Data(topImage=$topImage, titleData=$titleData, bgColor=$bgColor, timerData=$timerData, id=$snippetId)"
    }

}
