/*
 * Holds the content of an image-text snippet: a title, two subtitles, a main image and a right
 * image, a tag, a click action and a background colour, each read by Gson from its annotated JSON
 * key. The other ten properties carry no Gson annotations and cover an id, image alpha,
 * image-animation repeat settings, an opaque piggyback payload, a background-animation flag and
 * two layout configs. They fall back to their defaults, such as imageAlpha 1f and
 * startImageAnimationOnBind true. equals and hashCode are written by hand over all 18 properties,
 * and toString prints them all.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * bgColor is the only var. Changing it alters equals and hashCode, so an instance already stored
 * in a hash-based set or map can no longer be found under its old hash.
 */
class V2ImageTextSnippetDataType44(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData? = null,
    @Expose @SerializedName("tag") val tagData: TagData? = null,
    override val id: String? = null,
    val imageAlpha: Float = 1f,
    val imageAnimationMaxRepeatCount: Int? = null,
    val imageAnimationRepeatCount: Int = 0,
    val imageAnimationRepeatInterval: Long = 0L,
    val startImageAnimationOnBind: Boolean = true,
    val piggybackNetworkData: Any? = null,
    val shownViewBgAnimation: Boolean = false,
    val layoutConfig: LayoutConfigData? = null,
    val containerLayoutConfig: LayoutConfigData? = null
) : BaseSnippetData(),
    ActionDataProvider,
    ContentHolder,
    ClickActionProvider,
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable,
    Identifiable {

    companion object {}

    /**
     * Checks the 18 properties one by one and stops at the first mismatch. The class is final, so
     * the is-check admits only this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType44) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (imageData != other.imageData) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (rightImageData != other.rightImageData) return false
        if (tagData != other.tagData) return false
        if (id != other.id) return false
        // compareTo is used rather than != because it treats NaN as equal to NaN and 0f as
        // different from -0f. This matches Float.hashCode, so equal objects always hash alike.
        if (imageAlpha.compareTo(other.imageAlpha) != 0) return false
        if (imageAnimationMaxRepeatCount != other.imageAnimationMaxRepeatCount) return false
        if (imageAnimationRepeatCount != other.imageAnimationRepeatCount) return false
        if (imageAnimationRepeatInterval != other.imageAnimationRepeatInterval) return false
        if (startImageAnimationOnBind != other.startImageAnimationOnBind) return false
        // The declared type is Any?, so this test uses the runtime object's own equals. An object
        // that does not override equals matches only itself.
        if (piggybackNetworkData != other.piggybackNetworkData) return false
        if (shownViewBgAnimation != other.shownViewBgAnimation) return false
        if (layoutConfig != other.layoutConfig) return false
        if (containerLayoutConfig != other.containerLayoutConfig) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold and the same property order as equals, with null counted as
     * 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + imageAlpha.hashCode()
        result = 31 * result + (imageAnimationMaxRepeatCount?.hashCode() ?: 0)
        // An Int is its own hash, so a repeat count of 3 adds exactly 3 after the multiply.
        result = 31 * result + imageAnimationRepeatCount
        // Long.hashCode XORs the high and low 32 bits, so an interval of 1000L contributes 1000.
        result = 31 * result + imageAnimationRepeatInterval.hashCode()
        // Boolean hashes follow the JVM rule: true gives 1231 and false gives 1237.
        result = 31 * result + (startImageAnimationOnBind.hashCode())
        result = 31 * result + (piggybackNetworkData?.hashCode() ?: 0)
        result = 31 * result + (shownViewBgAnimation.hashCode())
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (containerLayoutConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * The string is built from concatenated literals and lists all 18 properties in declaration
     * order, including the piggyback payload's own toString.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType44(titleData=$titleData, subtitleData=$subtitleData, " +
            "subtitle2Data=$subtitle2Data, imageData=$imageData, " +
            "clickAction=$clickAction, bgColor=$bgColor, rightImageData=$rightImageData, " +
            "tagData=$tagData, id=$id, imageAlpha=$imageAlpha, " +
            "imageAnimationMaxRepeatCount=$imageAnimationMaxRepeatCount, " +
            "imageAnimationRepeatCount=$imageAnimationRepeatCount, imageAnimationRepeatInterval=$imageAnimationRepeatInterval, " +
            "startImageAnimationOnBind=$startImageAnimationOnBind, piggybackNetworkData=$piggybackNetworkData," +
            " shownViewBgAnimation=$shownViewBgAnimation, layoutConfig=$layoutConfig, containerLayoutConfig=$containerLayoutConfig)"
    }
}
