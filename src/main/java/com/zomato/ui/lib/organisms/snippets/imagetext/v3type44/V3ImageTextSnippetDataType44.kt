/*
 * Describes one image-and-text snippet for a recycler list: Gson fills the image, three text
 * lines, a top-left tag, gradient, border, overlay container, centre icon, corner radius and click
 * action from their JSON keys, while secondary click actions and span layout config carry no
 * @Expose or serialized name. The class plugs into the shared snippet and recycler interfaces by
 * overriding their properties, so list code can read its content, actions and span settings
 * through those types. Equality and hashing cover all thirteen constructor fields in declaration
 * order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

data class V3ImageTextSnippetDataType44(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("top_left_tag") val topLeftTag: TagData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("border") val borderData: Border? = null,
    @Expose @SerializedName("overlay_container") val overlayContainer: OverlayContainer? = null,
    @Expose @SerializedName("icon") val centerIcon: IconData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(),
        ActionDataProvider,
        RecyclerItemData,
        RvHelperMarker,
        SpanSizeProvider,
        ContentHolder {

    /**
     * Compares every constructor field, including the mutable spanLayoutConfig, so reassigning
     * that value while the snippet sits in a hash-based collection changes both its equality and
     * its hash; overlayContainer is compared through OverlayContainer.equals, that is by its
     * title, icon and colour.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType44) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (topLeftTag != other.topLeftTag) return false
        if (gradientColorData != other.gradientColorData) return false
        if (borderData != other.borderData) return false
        if (overlayContainer != other.overlayContainer) return false
        if (centerIcon != other.centerIcon) return false
        if (cornerRadius != other.cornerRadius) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false

        return true
    }

    /**
     * Starts from the image hash and, for each later field in declaration order, multiplies by 31
     * and adds that field's hash or 0 for null; with only a title of hash h set, the result is h
     * times 31 to the eleventh power, wrapping around silently on Int overflow.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (topLeftTag?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (borderData?.hashCode() ?: 0)
        result = 31 * result + (overlayContainer?.hashCode() ?: 0)
        result = 31 * result + (centerIcon?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        return result
    }
}
