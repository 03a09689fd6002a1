/*
 * Holds the data for one image-and-text snippet: titles, two images, two tags, a button, a list of
 * icon-with-text subtitles, a gradient, click actions and a background colour, with an optional
 * nested tracking record. Most properties carry Gson Expose and SerializedName annotations, so
 * JSON keys such as "subtitle1" or "tag2" fill them. The three without those annotations are set
 * in code after construction or parsing. Hand-written equals, hashCode and toString cover every
 * constructor property, so two snippets count as equal only when all sixteen values match.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.IconTagData
import com.zomato.ui.lib.snippets.ZIconWithTextData

import java.io.Serializable

/**
 * The annotated keys differ from the property names, so renaming a Kotlin property is harmless but
 * changing a SerializedName string changes which JSON key fills it. layoutConfig,
 * subtitleTailButton and customTrackingData have no Expose annotation, so a Gson instance that
 * requires Expose skips them and leaves them null until code assigns them.
 */
class V2ImageTextSnippetDataType14(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("image2") val image2Data: ImageData? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("tag2") val iconTagData: IconTagData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("subtitles_list") val verticalSubtitle: List<ZIconWithTextData?>? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("should_disable_separator") val shouldDisableSeparator: Boolean? = null,
    var layoutConfig: LayoutConfigData? = null,
    var subtitleTailButton: ButtonData? = null,
    private var customTrackingData: CustomTrackingData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), ContentDataProvider, Serializable, SecondaryActionsHolder,
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable {

    /**
     * Implements Serializable like the outer class, so it can travel inside the outer class's Java
     * serialization. Its four fields are private and have no getters here, so they can only be
     * reached through equals, hashCode and toString.
     */
    class CustomTrackingData(
        private var orderType: String? = null,
        private val resId: Int? = null,
        private val voucherCode: String? = null,
        private val index: Int? = null
    ) : Serializable {
        /**
         * Gives value equality across all four fields, so two separately built records with the
         * same order type, res id, voucher code and index compare equal. Null equals null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomTrackingData) return false

            if (orderType != other.orderType) return false
            if (resId != other.resId) return false
            if (voucherCode != other.voucherCode) return false
            if (index != other.index) return false

            return true
        }

        /**
         * Folds the four fields with the usual 31-multiplier, with 0 for each null. With only
         * index = 2 set, the steps give 0, 0, 0 and then 31*0+2 = 2. Any field compared in equals
         * must also be folded here to keep equal objects hashing alike.
         */
        override fun hashCode(): Int {
            var result = orderType?.hashCode() ?: 0
            result = 31 * result + (resId?.hashCode() ?: 0)
            result = 31 * result + (voucherCode?.hashCode() ?: 0)
            result = 31 * result + (index?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CustomTrackingData(orderType=$orderType, resId=$resId, voucherCode=$voucherCode, index=$index)"
        }


    }

    /**
     * Lists all sixteen properties, including the private tracking record through its own
     * toString, so log output shows the full state.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType14(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, image2Data=$image2Data, tagData=$tagData, iconTagData=$iconTagData, button=$button, verticalSubtitle=$verticalSubtitle, gradientColorData=$gradientColorData, clickAction=$clickAction, shouldDisableSeparator=$shouldDisableSeparator, layoutConfig=$layoutConfig, subtitleTailButton=$subtitleTailButton, customTrackingData=$customTrackingData, secondaryClickActions=$secondaryClickActions, bgColor=$bgColor)"
    }


    /**
     * Compares every constructor property, including the three that are not parsed from JSON. Two
     * snippets that differ only in layoutConfig or tracking data therefore count as different. The
     * list properties compare element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType14) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageData != other.imageData) return false
        if (image2Data != other.image2Data) return false
        if (tagData != other.tagData) return false
        if (iconTagData != other.iconTagData) return false
        if (button != other.button) return false
        if (verticalSubtitle != other.verticalSubtitle) return false
        if (gradientColorData != other.gradientColorData) return false
        if (clickAction != other.clickAction) return false
        if (shouldDisableSeparator != other.shouldDisableSeparator) return false
        if (layoutConfig != other.layoutConfig) return false
        if (subtitleTailButton != other.subtitleTailButton) return false
        if (customTrackingData != other.customTrackingData) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false

        return true
    }

    /**
     * Combines the same sixteen properties, in the same order as equals, using result = 31*result
     * + hash, with 0 for null. If a property is added to equals but not here, equal snippets could
     * produce different hashes in hashed collections.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (image2Data?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (iconTagData?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (verticalSubtitle?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        // shouldDisableSeparator is a nullable Boolean, so null, false and true give three
        // distinct contributions: 0, the hash of false and the hash of true.
        result = 31 * result + (shouldDisableSeparator?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (subtitleTailButton?.hashCode() ?: 0)
        result = 31 * result + (customTrackingData?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }
}
