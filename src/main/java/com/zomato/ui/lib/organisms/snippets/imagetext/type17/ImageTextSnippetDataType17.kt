/*
 * Holds the content of one image-and-text snippet. The image, title, three subtitles, tag, right
 * image and click actions are read from JSON keys, while the span layout config, background color
 * and layout config carry no serialization annotation. Equality, hashing and a readable string are
 * written by hand over all twelve constructor properties, so two instances built from the same
 * values compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * This is not a data class, so there is no generated copy or componentN. When a constructor
 * property is added, equals, hashCode and toString below must be extended by hand, or the new
 * property will be ignored.
 */
class ImageTextSnippetDataType17(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), BackgroundColorProvider, RecyclerItemData, ContentDataProvider, SpanSizeProvider {


    /**
     * Compares the twelve constructor properties in declaration order and returns false at the
     * first difference. It does not call super.equals, so any state inherited from
     * InteractiveBaseSnippetData plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is not declared open, so this check admits only instances of this exact class.
        if (other !is ImageTextSnippetDataType17) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (clickAction != other.clickAction) return false
        if (tagData != other.tagData) return false
        if (rightImageData != other.rightImageData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        // spanLayoutConfig and bgColor are var, so reassigning either after construction changes
        // both this comparison and the value of hashCode.
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Combines the same twelve properties as equals with the multiply-by-31 scheme, counting a
     * null property as 0, so equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // layoutConfigData is non-null and needs no fallback. With every other property null, the
        // result is just its hash, since 0 times 31 stays 0 at each step.
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    /**
     * Lists every constructor property by name, and nested values print through their own
     * toString.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType17(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, clickAction=$clickAction, tagData=$tagData, rightImageData=$rightImageData, secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, layoutConfigData=$layoutConfigData)"
    }
}
