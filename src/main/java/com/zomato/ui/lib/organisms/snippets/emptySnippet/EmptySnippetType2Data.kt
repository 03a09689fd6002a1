/*
 * Holds the data for an empty snippet row in a recycler list: a height, a background colour, an id
 * and a set of timeline settings. Gson fills only the annotated height and bg_color. Every other
 * field is set only through the constructor. Equality, hashing and printing are written by hand
 * over the same nine constructor properties, so two instances with equal values count as equal.
 */
package com.zomato.ui.lib.organisms.snippets.emptySnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TimelineType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Only height and bgColor carry serialization annotations. The timeline fields are private vars
 * with no accessors in this class, so outside code can set them only at construction, yet they
 * still take part in equals, hashCode and toString.
 */
class EmptySnippetType2Data(
    @SerializedName("height") @Expose val height: Int? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    override val id:String? = null,
    private var showTimeline : Boolean? = null,
    private var showBackwardTimeline : Boolean? = null,
    private var timelineType : TimelineType? = null,
    private var timelineColor : ColorData? = null,
    private var timelineIcon : IconData? = null,
    private var timelineTitle : TextData? = null
): BaseSnippetData(), RecyclerItemData, RvHelperMarker, BackgroundColorable,
    Identifiable {

    /**
     * Compares all nine constructor properties one by one and returns false at the first one that
     * differs. Keep this list in step with hashCode, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptySnippetType2Data) return false

        if (height != other.height) return false
        if (bgColor != other.bgColor) return false
        if (id != other.id) return false
        if (showTimeline != other.showTimeline) return false
        if (showBackwardTimeline != other.showBackwardTimeline) return false
        if (timelineType != other.timelineType) return false
        if (timelineColor != other.timelineColor) return false
        if (timelineIcon != other.timelineIcon) return false
        if (timelineTitle != other.timelineTitle) return false

        return true
    }

    /**
     * Folds each property in with the usual multiply-by-31 step, and a null property adds 0. With
     * every property null the result is 0. With only height = 1 the result is 31^8, which wraps
     * around as an Int.
     */
    override fun hashCode(): Int {
        var result = height?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (showTimeline?.hashCode() ?: 0)
        result = 31 * result + (showBackwardTimeline?.hashCode() ?: 0)
        result = 31 * result + (timelineType?.hashCode() ?: 0)
        result = 31 * result + (timelineColor?.hashCode() ?: 0)
        result = 31 * result + (timelineIcon?.hashCode() ?: 0)
        result = 31 * result + (timelineTitle?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private timeline fields too, so the output shows every value that equals
     * compares.
     */
    override fun toString(): String {
        return "EmptySnippetType2Data(height=$height, bgColor=$bgColor, id=$id, showTimeline=$showTimeline, " +
            "showBackwardTimeline=$showBackwardTimeline, timelineType=$timelineType, timelineColor=$timelineColor, " +
            "timelineIcon=$timelineIcon, timelineTitle=$timelineTitle)"
    }

}
