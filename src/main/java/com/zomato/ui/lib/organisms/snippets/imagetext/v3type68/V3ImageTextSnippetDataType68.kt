/*
 * Describes one type 68 image-text snippet as parsed by Gson: a left image, a title, a subtitle, a
 * nested BottomContainerData and a background colour. As a BaseSnippetData and RvItemData it can
 * be placed in a list, where V3ImageTextViewRendererType68 builds its view, and as a
 * BackgroundColorProvider it exposes bgColor. Equality and hashing cover all five fields, so
 * comparing two snippets also compares their bottom containers through BottomContainerData.equals.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type68

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData

class V3ImageTextSnippetDataType68(
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : BaseSnippetData(), RvItemData,  BackgroundColorProvider {

    override fun equals(other: Any?): Boolean {
        // Handle self-call
        if (this === other) return true

        // Handle unexpected object types
        if (other !is V3ImageTextSnippetDataType68) return false

        // Compare all important variables
        if (this.leftImageData != other.leftImageData) return false
        if (this.titleData != other.titleData) return false
        if (this.subtitleData != other.subtitleData) return false
        if (this.bottomContainerData != other.bottomContainerData) return false
        if (this.bgColor != other.bgColor) return false
        return true
    }

    /**
     * Five-term fold with multiplier 31 and nulls as 0, over the same fields that equals compares.
     */
    override fun hashCode(): Int {
        return (((((leftImageData?.hashCode() ?: 0) * 31 + (titleData?.hashCode() ?: 0)) * 31
            + (subtitleData?.hashCode() ?: 0)) * 31 + (bottomContainerData?.hashCode() ?: 0)) * 31
            + (bgColor?.hashCode() ?: 0))
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType68(leftImageData=$leftImageData, titleData=$titleData, " +
            "subtitleData=$subtitleData, bottomContainerData=$bottomContainerData, bgColor=$bgColor)"
    }

}
