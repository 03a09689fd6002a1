/*
 * Models a snippet with an image, title, subtitle and click action, plus its own styling read from
 * JSON: bg_color, gradient, border_color and corner_radius. bgColor, the BackgroundColorable
 * value, and subtitleMinLines have no serialized name, so they are passed in or set in code. count
 * is derived from cornerRadius instead of being stored, and equals, hashCode and toString cover
 * all ten constructor values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * backgroundColor (from bg_color) and bgColor are separate properties, and nothing here copies one
 * into the other, so setting one leaves the other unchanged.
 */
class ImageTextSnippetDataType42(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData? = null,
    @Expose @SerializedName("gradient") var gradientColor: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    var subtitleMinLines: Int = 1
) : BaseSnippetData(), ContentDataProvider, RecyclerItemData, RvHelperMarker, BackgroundColorable, CountProvider {
    /**
     * Computed on every read, so count follows later writes to cornerRadius and is null whenever
     * corner_radius was absent.
     */
    override val count: Int?
        get() = cornerRadius

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType42) return false

        if (imageData != other.imageData) return false
        if (subtitleData != other.subtitleData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (backgroundColor != other.backgroundColor) return false
        if (this.gradientColor != other.gradientColor) return false
        if (bgColor != other.bgColor) return false
        if (borderColor != other.borderColor) return false
        // cornerRadius is a nullable Int, so != compares numeric values rather than box identity,
        // and null matches only null.
        if (cornerRadius != other.cornerRadius) return false
        if (subtitleMinLines != other.subtitleMinLines) return false

        return true
    }

    /**
     * Mirrors equals field by field in the same order. An Int hashes to its own value, so with
     * everything else null, cornerRadius 8 and subtitleMinLines 1, the result is 31 * 8 + 1 = 249.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (this.gradientColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + subtitleMinLines
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetDataType42(imageData=$imageData, subtitleData=$subtitleData, " +
                "titleData=$titleData, clickAction=$clickAction, backgroundColor=$backgroundColor, " +
                "gradientColor=${this.gradientColor}, bgColor=$bgColor, borderColor=$borderColor, " +
                "cornerRadius=$cornerRadius, subtitleMinLines=$subtitleMinLines)"
    }
}
