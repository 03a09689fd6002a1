/*
 * Holds the parsed JSON for an image-and-text snippet so a recycler list can bind it: image,
 * title, two subtitles, click action, secondary actions and a gradient flag. Gson fills the
 * annotated fields from their JSON keys. Span layout, background colour and spacing are vars
 * without Expose that can change after construction. Equality, hashing and toString cover all ten
 * fields by value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type6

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
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ImageTextSnippetDataType6(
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

    @SerializedName("hide_gradient")
    @Expose
    val hideGradient: Boolean? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    private var bgColor: ColorData? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,
    
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, ContentDataProvider, SpanSizeProvider, SpacingProvider {


    fun getBgColor(): ColorData? = bgColor

    /**
     * Replacing bgColor changes both equals and hashCode, so don't call this while the instance is
     * a key in a hashed set or map.
     */
    fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }






    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this accepts only ImageTextSnippetDataType6 itself; null also
        // fails here.
        if (other !is ImageTextSnippetDataType6) return false

        // Kotlin's == is null-aware, so two nulls match and null against a value does not; the
        // first mismatch returns false.
        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (hideGradient != other.hideGradient) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        // List equality goes element by element, so the same actions in another order compare
        // unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same ten fields as equals, so equal instances hash alike; a null field adds 0,
        // and all nulls give 0.
        var result = imageData?.hashCode() ?: 0
        // With imageData null and titleData hashing to 2, result is 2 here and 62 after the next
        // line; Int overflow wraps.
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (hideGradient?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // hideGradient is printed under the label shouldHideGradient.
        return "ImageTextSnippetDataType6(imageData=$imageData, titleData=$titleData, clickAction=$clickAction, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, shouldHideGradient=$hideGradient, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, spacingConfiguration=$spacingConfiguration, secondaryClickActions=$secondaryClickActions)"
    }
}
