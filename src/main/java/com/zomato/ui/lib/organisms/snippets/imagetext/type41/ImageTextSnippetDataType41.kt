/*
 * Holds the content of one image-and-text snippet: image, title, first subtitle, a main click
 * action and a list of secondary click actions, all read from the JSON keys named in the
 * annotations. spanLayoutConfig, bgColor and titleMinLines carry no serialized name and are
 * mutable, so they are passed in or assigned in code. getSpanCount hands span sizing to
 * SpanSizeProvider, while equals, hashCode and toString give value semantics over all eight
 * constructor values.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * titleMinLines defaults to Int.MIN_VALUE rather than a line count such as 1, and that default
 * takes part in equals and hashCode like any value that is set.
 */
class ImageTextSnippetDataType41(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    var titleMinLines: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), BackgroundColorProvider,
    RecyclerItemData,
    BackgroundStyled,
    ContentHolder,
    SpanSizeProvider {

    /**
     * The qualified super call selects SpanSizeProvider's span size over any other inherited
     * version.
     */
    fun getSpanCount(defaultSpanCount: Int): Int {
        return super<SpanSizeProvider>.resolveSpanSize(defaultSpanCount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only another ImageTextSnippetDataType41; each
        // property below is compared through its own equals, with two nulls counting as equal.
        if (other !is ImageTextSnippetDataType41) return false

        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (titleMinLines != other.titleMinLines) return false

        return true
    }

    /**
     * Must stay in step with equals: it folds the same eight values in the same order as 31 *
     * result + part, with null parts adding 0 and Int overflow wrapping. With every nullable value
     * null and titleMinLines at its Int.MIN_VALUE default, each step keeps 0 until the last, so
     * the hash is Int.MIN_VALUE.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + titleMinLines
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetDataType41(imageData=$imageData, clickAction=$clickAction, " +
                "titleData=$titleData, subtitleData=$subtitleData, spanLayoutConfig=$spanLayoutConfig, " +
                "bgColor=$bgColor, secondaryClickActions=$secondaryClickActions, titleMinLines=$titleMinLines)"
    }
}
