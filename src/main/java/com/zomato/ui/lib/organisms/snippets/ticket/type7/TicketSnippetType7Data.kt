/*
 * Holds the server payload for a ticket-style snippet: top, bottom and background images, four
 * text lines, a background colour or gradient, a scallop colour, a semicircle radius, a bottom tag
 * and click actions. Gson maps each property from the JSON key in its annotation. Through its
 * interfaces the object serves as click-action source, background-colour holder and recycler list
 * item. Equality, hashing and the string form are written by hand over the same fourteen
 * constructor fields, listed in the same order.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Several JSON keys differ from property names: "title2" fills topTitleData, "image2" fills
 * bottomImage and "bg_image" fills bgImage, so renaming a key must go through the annotation.
 */
class TicketSnippetType7Data(
    @Expose @SerializedName("image") val topImage: ImageData? = null,
    @Expose @SerializedName("title2") val topTitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("image2") val bottomImage: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("scallop_color_config") val scallopColorConfig: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("semicircle_radius") val semicircleRadius: Float? = null,
    @Expose @SerializedName("bottom_tag") val bottomTag: TagData? = null
) : InteractiveBaseSnippetData(), ActionDataProvider, BackgroundColorable, RecyclerItemData, RvHelperMarker {
    /**
     * Compares every constructor field with the null-safe == operator, which defers to each field
     * type's own equals; fields inherited from InteractiveBaseSnippetData are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketSnippetType7Data) return false

        if (topImage != other.topImage) return false
        if (topTitleData != other.topTitleData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (bottomImage != other.bottomImage) return false
        if (bgImage != other.bgImage) return false
        // bgColor is the only var, so changing it after an instance is placed in a hashed
        // collection changes both equality and hash, and the instance can no longer be found
        // there.
        if (bgColor != other.bgColor) return false
        if (bgGradient != other.bgGradient) return false
        if (scallopColorConfig != other.scallopColorConfig) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (semicircleRadius != other.semicircleRadius) return false
        if (bottomTag != other.bottomTag) return false

        return true
    }

    /**
     * Folds each field into the result with the multiplier 31, and a null field counts as 0; when
     * only topImage is set, with hash h, each of the 13 later steps multiplies by 31 and adds 0,
     * giving h·31^13 with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = topImage?.hashCode() ?: 0
        result = 31 * result + (topTitleData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (bottomImage?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bgGradient?.hashCode() ?: 0)
        result = 31 * result + (scallopColorConfig?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        // A list hash depends on element order, so the same actions in a different order give a
        // different result, just as equals treats them as different.
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (semicircleRadius?.hashCode() ?: 0)
        result = 31 * result + (bottomTag?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all fourteen fields in constructor order, each through its own toString.
     */
    override fun toString(): String {
        return "TicketSnippetType7Data(topImage=$topImage, topTitleData=$topTitleData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, bottomImage=$bottomImage, bgImage=$bgImage, bgColor=$bgColor, bgGradient=$bgGradient, scallopColorConfig=$scallopColorConfig, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, semicircleRadius=$semicircleRadius, bottomTag=$bottomTag)"
    }
}
