/*
 * Holds the data for an interactive snippet with a title, subtitle, click action, background image
 * and right-side image, most of it filled from JSON through Gson's @Expose and @SerializedName
 * keys. Its id comes from the private snippetId. equals, hashCode and toString all cover the same
 * eight constructor properties. Two instances therefore match only when every one of them is
 * equal, including the mutable isAnimationCompleted flag.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * secondaryClickActions and isAnimationCompleted carry no Gson annotations, so they are not bound
 * to any JSON key here, and isAnimationCompleted starts as false.
 */
class InteractiveSnippetDataType2(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("image_1")
    val rightImage: ImageData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("id")
    private val snippetId: String? = null,
    var isAnimationCompleted: Boolean? = false,
) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, BackgroundStyled, RvHelperMarker, Identifiable {
    /**
     * Exposes the JSON "id" value through Identifiable while the backing field stays private.
     */
    override val id: String?
        get() = snippetId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only this exact type.
        if (other !is InteractiveSnippetDataType2) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (clickAction != other.clickAction) return false
        if (bgImage != other.bgImage) return false
        if (rightImage != other.rightImage) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (snippetId != other.snippetId) return false
        // Because this flag is a var, setting it after an instance has been compared or stored in
        // a set changes the result for later comparisons.
        if (isAnimationCompleted != other.isAnimationCompleted) return false

        return true
    }

    /**
     * Folds each property with the usual 31 multiplier, counting null as 0, in the same order as
     * equals; e.g. with every field null except isAnimationCompleted = false, the result is 31 * 0
     * + 1237 = 1237.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (rightImage?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (snippetId?.hashCode() ?: 0)
        result = 31 * result + (isAnimationCompleted?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints snippetId under the label id, matching its JSON key.
     */
    override fun toString(): String {
        return "InteractiveSnippetDataType2(titleData=$titleData, subtitleData=$subtitleData, clickAction=$clickAction, bgImage=$bgImage, rightImage=$rightImage, secondaryClickActions=$secondaryClickActions, id=$snippetId, isAnimationCompleted=$isAnimationCompleted)"
    }

}
