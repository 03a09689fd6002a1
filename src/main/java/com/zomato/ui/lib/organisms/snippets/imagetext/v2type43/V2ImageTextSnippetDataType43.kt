/*
 * Holds the content of an image-text snippet: a title, a subtitle, a background image, a top
 * image, a click action, secondary click actions and a background gradient. Gson reads each of
 * these from the JSON key named in its annotation. The class extends InteractiveBaseSnippetData
 * and takes on recycler-item marker interfaces. Its equals, hashCode and toString are written out
 * by hand over the seven constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object that lacks any of these keys
 * still yields an instance with that field left null.
 */
class V2ImageTextSnippetDataType43(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("image") val topImageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_gradient") val bgGradientData: GradientColorData? = null,
) : InteractiveBaseSnippetData(),
    BackgroundStyled,
    Serializable,
    RecyclerItemData,
    RvHelperMarker {

    /**
     * Compares only the seven constructor properties, using their own equals, so state held in
     * InteractiveBaseSnippetData plays no part. The class is final, so the is-check admits only
     * this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType43) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (bgImageData != other.bgImageData) return false
        if (topImageData != other.topImageData) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgGradientData != other.bgGradientData) return false

        return true
    }

    /**
     * Folds the same seven properties, in the same order as equals, with multiplier 31, counting
     * null as 0. If only titleData is set and its hash is 1, the result is 31^6 = 887503681.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (topImageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgGradientData?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every compared property, so two instances that log the same text hold equal-looking
     * content.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType43(titleData=$titleData, subtitleData=$subtitleData, bgImageData=$bgImageData, topImageData=$topImageData, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, bgGradientData=$bgGradientData)"
    }
}
