/*
 * Describes one image-and-text snippet as the server sends it, with each field read by Gson from
 * the JSON key named in its @SerializedName. Every field is nullable and defaults to null, so a
 * missing key leaves that part of the snippet empty. The hand-written equals and hashCode read the
 * same twelve fields, so snippets with equal content compare and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type48

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Title, first and second subtitle, click action and secondary actions override supertype members,
 * so code working through those supertypes sees these JSON values; subtitle3Data, the images,
 * separator, button and width flag are declared only here.
 */
class V3ImageTextSnippetDataType48(

    // Top Image
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,

    // Bg Image
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,

    // Center Image
    @Expose @SerializedName("center_image") val centerImage: ImageData? = null,

    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,

    @Expose @SerializedName("bottom_separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("is_width_wrapped") val isWidthWrapped: Boolean? = null,

    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData?>? = null

) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, ActionDataProvider {

    /**
     * Checks each field in declaration order and stops at the first difference, using each field's
     * own equals, where two nulls count as equal; nothing held in InteractiveBaseSnippetData takes
     * part, and a different snippet class fails the type check even with identical content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType48) return false
        if (topImage != other.topImage) return false
        if (bgImage != other.bgImage) return false
        if (centerImage != other.centerImage) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (separatorData != other.separatorData) return false
        if (bottomButton != other.bottomButton) return false
        // As a nullable Boolean this has three distinct values, so an absent is_width_wrapped does
        // not equal an explicit false.
        if (isWidthWrapped != other.isWidthWrapped) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        return true
    }

    /**
     * Folds the same fields as equals, with a null field adding 0; if topImage hashes to 2 and
     * bgImage to 3, the value goes 2, then 31*2+3=65, and each later field multiplies by 31 again,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = topImage?.hashCode() ?: 0
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (centerImage?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (separatorData?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (isWidthWrapped?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType48(topImage=$topImage, bgImage=$bgImage, centerImage=$centerImage, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, separatorData=$separatorData, bottomButton=$bottomButton, isWidthWrapped=$isWidthWrapped, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions)"
    }
}
