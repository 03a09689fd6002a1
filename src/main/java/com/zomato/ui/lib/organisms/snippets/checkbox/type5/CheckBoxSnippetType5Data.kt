/*
 * Models a checkbox snippet split into two parts. The top container holds a checkbox, title,
 * suffix icon, subtitle and click action. The bottom container can hold a separator, a button and
 * a list of item rows, each row with its own separator, button and tag. Gson fills all of it from
 * JSON keys such as top_container and bottom_container. Each of the four classes hand-writes
 * equals, hashCode and toString over its constructor properties, so comparing two snippets walks
 * down through the containers and compares the bottom items list element by element, in order.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * The explicit overrides below replace the ones a data class would generate. A property added to
 * any constructor here must also be added by hand to its equals, hashCode and toString.
 */
data class CheckBoxSnippetType5Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData? = null,

    @SerializedName("alpha")
    @Expose
    val alpha: Float? = null
) : BaseSnippetData(), Identifiable, RvHelperMarker, BackgroundColorable, RecyclerItemData {

    /**
     * suffixIconData is a var and takes part in equals and hashCode, so reassigning it changes how
     * this container compares and hashes.
     */
    data class TopContainerData(
        @SerializedName("checkbox")
        @Expose
        val checkBoxData: CheckBoxData? = null,

        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,

        @SerializedName("suffix_icon")
        @Expose
        var suffixIconData: IconData? = null,

        @SerializedName("subtitle1")
        @Expose
        override val subtitleData: TextData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
    ) : BaseTrackingData(), BackgroundStyled {

        /**
         * Compares only the five constructor properties; state inherited from BaseTrackingData
         * does not enter the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopContainerData) return false
            if (checkBoxData != other.checkBoxData) return false
            if (titleData != other.titleData) return false
            if (suffixIconData != other.suffixIconData) return false
            if (subtitleData != other.subtitleData) return false
            if (clickAction != other.clickAction) return false
            return true
        }

        override fun hashCode(): Int {
            var result = checkBoxData?.hashCode() ?: 0
            result = 31 * result + (titleData?.hashCode() ?: 0)
            result = 31 * result + (suffixIconData?.hashCode() ?: 0)
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TopContainerData(checkBoxData=$checkBoxData, titleData=$titleData, " +
                    "suffixIconData=$suffixIconData, subtitleData=$subtitleData, clickAction=$clickAction)"
        }
    }

    data class BottomContainerData(
        @SerializedName("is_disabled")
        @Expose
        val isDisabled: Boolean? = null,

        @SerializedName("top_separator")
        @Expose
        val topSeparatorData: SnippetConfigSeparator? = null,

        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,

        @SerializedName("items")
        @Expose
        val items: List<BottomContainerItemData>? = null,
    ) : BaseTrackingData() {

        /**
         * items uses List equality, so two lists match only if they have the same length and equal
         * elements in the same order. An empty list and null do not match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerData) return false
            if (isDisabled != other.isDisabled) return false
            if (topSeparatorData != other.topSeparatorData) return false
            if (buttonData != other.buttonData) return false
            if (items != other.items) return false
            return true
        }

        /**
         * Null counts as 0. For example, isDisabled = true with everything else null gives
         * true.hashCode() (1231) multiplied by 31 three times: 1231 × 29791 = 36672721.
         */
        override fun hashCode(): Int {
            var result = isDisabled?.hashCode() ?: 0
            result = 31 * result + (topSeparatorData?.hashCode() ?: 0)
            result = 31 * result + (buttonData?.hashCode() ?: 0)
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints items under the label itemsData, so logs show that key rather than the property
         * name.
         */
        override fun toString(): String {
            return "BottomContainerData(isDisabled=$isDisabled, topSeparatorData=$topSeparatorData, " +
                    "buttonData=$buttonData, itemsData=$items)"
        }
    }

    data class BottomContainerItemData(
        @SerializedName("top_separator")
        @Expose
        val topSeparatorData: SnippetConfigSeparator? = null,

        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,

        @SerializedName("tag")
        @Expose
        val tagData: TagData? = null,
    ) : BaseTrackingData() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainerItemData) return false
            if (topSeparatorData != other.topSeparatorData) return false
            if (buttonData != other.buttonData) return false
            if (tagData != other.tagData) return false
            return true
        }

        /**
         * For example, with only topSeparatorData set (hash h), the two later steps give 31·h and
         * then 961·h. With only tagData set, the result is just tagData.hashCode().
         */
        override fun hashCode(): Int {
            var result = topSeparatorData?.hashCode() ?: 0
            result = 31 * result + (buttonData?.hashCode() ?: 0)
            result = 31 * result + (tagData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomContainerItemData(topSeparatorData=$topSeparatorData, " +
                    "buttonData=$buttonData, tagData=$tagData)"
        }
    }

    /**
     * Uses the nested containers' own equals for topContainerData and bottomContainerData. alpha
     * is a nullable Float, so null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBoxSnippetType5Data) return false
        if (id != other.id) return false
        if (bgColor != other.bgColor) return false
        if (topContainerData != other.topContainerData) return false
        if (bottomContainerData != other.bottomContainerData) return false
        if (alpha != other.alpha) return false
        return true
    }

    /**
     * Mixes the same five fields in the same order as equals, so instances that are equal also
     * share a hash, provided the nested classes keep that rule.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (topContainerData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        result = 31 * result + (alpha?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckBoxSnippetType5Data(id=$id, bgColor=$bgColor, topContainerData=$topContainerData, " +
                "bottomContainerData=$bottomContainerData, alpha=$alpha)"
    }
}
