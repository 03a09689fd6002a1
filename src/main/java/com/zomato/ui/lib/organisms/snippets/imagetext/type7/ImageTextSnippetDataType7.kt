/*
 * Holds the parsed JSON for an image-and-text snippet with an image, a title, two subtitles, a
 * click action and secondary actions, so a recycler list can bind it. Gson fills the annotated
 * fields from their JSON keys. Span layout and background colour are vars without Expose that can
 * change after construction. Equality, hashing and toString cover all eight fields by value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataType7(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    private var bgColor: ColorData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    
) : InteractiveBaseSnippetData(), RecyclerItemData, ContentDataProvider, SpanSizeProvider {


    fun getBgColor(): ColorData? = bgColor

    /**
     * Replacing bgColor changes equals and hashCode, so don't call this while the instance is a
     * hashed key.
     */
    fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }





    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only ImageTextSnippetDataType7 passes; null fails here too.
        if (other !is ImageTextSnippetDataType7) return false

        // Null-aware ==: two nulls match, and the first differing field returns false.
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        // Order-sensitive list comparison: reordered actions make the objects unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same eight fields in the same order as equals; each null adds 0, so all nulls
        // give 0.
        var result = imageData?.hashCode() ?: 0
        // Multiplying by 31 makes field order matter, e.g. titleData hash 2 with all else null
        // yields 2 here, 62 next.
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageTextSnippetDataType7(imageData=$imageData, titleData=$titleData, clickAction=$clickAction, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, secondaryClickActions=$secondaryClickActions)"
    }
}
