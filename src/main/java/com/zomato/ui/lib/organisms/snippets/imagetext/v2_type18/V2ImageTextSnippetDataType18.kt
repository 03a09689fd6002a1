/*
 * Gson-mapped model for an image-text snippet with a title, an image, two subtitles, background
 * and border colours, an inactive flag, primary and secondary click actions, a border type and an
 * elevation. Each constructor property is read from the JSON key in its @SerializedName, so
 * "subtitle1" fills subtitleData and "subtitle2" fills secondarySubtitleData. The hand-written
 * equals, hashCode and toString all cover the same eleven properties. Because bgColor is a var,
 * changing it after the object is placed in a hash-based collection changes its hash code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * Every property is nullable. isInActive defaults to false but can still hold null, so code that
 * reads it must handle null as well as false.
 */
class V2ImageTextSnippetDataType18(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("subtitle2") val secondarySubtitleData: TextData? = null,
    @Expose @SerializedName("is_inactive") val isInActive: Boolean? = false,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("border_type") val borderType: String? = null,
    @Expose @SerializedName("elevation") val elevation: Float? = null

) : InteractiveBaseSnippetData(), Serializable, RecyclerItemData, RvHelperMarker, BackgroundStyled, ContentHolder, BackgroundColorable {
    /**
     * Checks identity, then type, then each property in declaration order, and returns false at
     * the first mismatch. State that lives only in InteractiveBaseSnippetData is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType18) return false
        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (borderColor != other.borderColor) return false
        if (secondarySubtitleData != other.secondarySubtitleData) return false
        if (isInActive != other.isInActive) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (borderType != other.borderType) return false
        if (elevation != other.elevation) return false

        return true
    }

    /**
     * Folds the same properties as equals with multiplier 31, and a null property adds 0. For
     * example, with only titleData set to hash h, the result is h multiplied by 31 ten times. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (secondarySubtitleData?.hashCode() ?: 0)
        result = 31 * result + (isInActive?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (borderType?.hashCode() ?: 0)
        result = 31 * result + (elevation?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every property under its Kotlin name.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType18(titleData=$titleData, imageData=$imageData, subtitleData=$subtitleData, bgColor=$bgColor, clickAction=$clickAction, borderColor=$borderColor, secondarySubtitleData=$secondarySubtitleData, isInActive=$isInActive, secondaryClickActions=$secondaryClickActions, borderType=$borderType, elevation=$elevation)"
    }
}
