/*
 * Holds the parsed content of one image-and-text snippet card: an image, a title, two subtitles,
 * click actions, rating snippets, and border and corner settings, each read from the JSON key
 * named in its @SerializedName. It exposes these through the snippet, action and background
 * interfaces it implements, so recycler and view code can read it without knowing the concrete
 * class. Equality, hashing and the text form are written out by hand over all eleven constructor
 * values, so two instances built from the same content compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Unlike the other parameters, bgColor has no Gson annotations and is a var, so it can be replaced
 * after the object is built. Because equals and hashCode include it, changing it also changes the
 * object's equality and hash.
 */
class V4ImageTextSnippetDataType17(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippets: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val strokeWidth: Float? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, ActionDataProvider, BackgroundColorable, RvHelperMarker {





    /**
     * The interface's subtitleData is backed by the private subtitle1Data, so it carries the value
     * of the "subtitle1" key.
     */
    override val subtitleData: TextData?
        get() = subtitle1Data



    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V4ImageTextSnippetDataType17) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (ratingSnippets != other.ratingSnippets) return false
        if (borderColor != other.borderColor) return false
        if (strokeWidth != other.strokeWidth) return false
        if (cornerRadius != other.cornerRadius) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step and using 0 for
     * null; with every field null the result stays 0.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (ratingSnippets?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (strokeWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels subtitleData and ratingSnippetItemData differ from the property names
     * subtitle1Data and ratingSnippets.
     */
    override fun toString(): String {
        return "V4ImageTextSnippetDataType17(imageData=$imageData, titleData=$titleData, subtitleData=$subtitle1Data, subtitle2Data=$subtitle2Data, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, ratingSnippetItemData=$ratingSnippets, borderColor=$borderColor, strokeWidth=$strokeWidth, cornerRadius=$cornerRadius, bgColor=$bgColor)"
    }


}
