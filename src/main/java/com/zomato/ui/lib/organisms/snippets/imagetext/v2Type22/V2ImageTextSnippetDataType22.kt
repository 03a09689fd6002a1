/*
 * Carries the content of one image-and-text snippet. Gson maps thirteen JSON keys onto an icon, a
 * top-left tag, an image, a title, five subtitles, a top-right toggle button, a gradient, a click
 * action and a tag list, while spanLayoutConfig is set only in code. Through its interfaces the
 * same object serves as a recycler item, supplies content and action data, and reports its span
 * size. equals, hashCode and toString all walk the same fourteen properties in the same order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Every property is nullable with a null default, so a JSON object that lacks a key leaves that
 * property null.
 */
class V2ImageTextSnippetDataType22(
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("top_left_tag")
    @Expose
    override val tagData: TagData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData? = null,
    @SerializedName("top_right_toggle_button")
    @Expose
    val toggleButtonData: ToggleButtonData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, ContentHolder, ActionDataProvider, SpanSizeProvider, SecondaryActionsHolder {

    /**
     * Compares field by field and returns at the first mismatch. Inherited BaseSnippetData state
     * is not consulted, and each nested type decides equality through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType22) return false

        if (iconData != other.iconData) return false
        if (tagData != other.tagData) return false
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (subtitle5Data != other.subtitle5Data) return false
        if (toggleButtonData != other.toggleButtonData) return false
        if (gradientData != other.gradientData) return false
        if (clickAction != other.clickAction) return false
        // tags compares as a List, so element order matters: the same tags in a different order
        // are unequal.
        if (tags != other.tags) return false
        // spanLayoutConfig is a var and takes part in both equals and hashCode, so reassigning it
        // changes the hash of an instance already stored in a hash-based set or map.
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    /**
     * Combines the fourteen hashes with the 31-multiplier scheme, counting null as 0 and letting
     * Int overflow wrap, so objects that are equal under equals get equal hashes. For example,
     * iconData hash 1 with everything else null yields 31^13 after wrapping.
     */
    override fun hashCode(): Int {
        var result = iconData?.hashCode() ?: 0
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle5Data?.hashCode() ?: 0)
        result = 31 * result + (toggleButtonData?.hashCode() ?: 0)
        result = 31 * result + (gradientData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, and each nested value prints through its own
     * toString.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType22(iconData=$iconData, tagData=$tagData, imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, subtitle5Data=$subtitle5Data, toggleButtonData=$toggleButtonData, gradientData=$gradientData, clickAction=$clickAction, tags=$tags, spanLayoutConfig=$spanLayoutConfig)"
    }
}
