/*
 * Holds the data for one image-and-text snippet. Gson fills the image, title, subtitle, tag, click
 * action and secondary click actions from the matching JSON keys. spanLayoutConfig and bgColor
 * carry no Gson annotations, so they come from the constructor or are assigned later. equals,
 * hashCode and toString all read the same eight properties, so two instances built from identical
 * JSON and layout settings compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type25

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataType25(
    @com.google.gson.annotations.Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @com.google.gson.annotations.Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @com.google.gson.annotations.Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @com.google.gson.annotations.Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @com.google.gson.annotations.Expose
    @SerializedName("tag")
    private val tagData: TagData? = null,
    @com.google.gson.annotations.Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    private var bgColor: ColorData? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    ContentDataProvider,
    SpanSizeProvider {


    /**
     * Forwards to the resolveSpanSize body declared in SpanSizeProvider, with the
     * super<SpanSizeProvider> qualifier selecting that interface's implementation explicitly, so
     * the result is whatever that interface computes from i for this item.
     */
    fun getSpanSize(i: Int): Int {
        return super<SpanSizeProvider>.resolveSpanSize(i)
    }

    /**
     * Value equality over all eight constructor properties, including private tagData and bgColor;
     * because the mutable spanLayoutConfig and bgColor take part, calling setBgColor changes which
     * items this one equals, and state held in the superclass is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType25) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (subtitleData != other.subtitleData) return false
        if (tagData != other.tagData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false

        return true
    }


    /**
     * bgColor is private and has no JSON key, so this getter and setBgColor are its only access
     * points in this class.
     */
    fun getBgColor(): ColorData? {
        return bgColor
    }





    fun getTagData(): TagData? = tagData


    /**
     * Folds the same eight properties as equals using the factor 31, with a null property
     * contributing 0, so an instance with every property null hashes to 0; a property added to
     * equals must be added here too so that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    fun setBgColor(color: ColorData?) {
        bgColor = color
    }

    /**
     * Includes the private tagData and bgColor, so the string shows the same state that equals
     * compares.
     */
    override fun toString(): String {
        return "ImageTextSnippetDataType25(imageData=$imageData, titleData=$titleData, clickAction=$clickAction, " +
                "subtitleData=$subtitleData, tagData=$tagData, secondaryClickActions=$secondaryClickActions, " +
                "spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor)"
    }
}
