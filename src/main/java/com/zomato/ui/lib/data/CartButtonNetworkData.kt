/*
 * Describes the payload behind a cart button as Gson-mapped data: a right button, message,
 * confirmation and tooltip containers, a list of sticky footer rows, a separator and several
 * display flags. Each constructor parameter carries @SerializedName with the JSON key it is read
 * from and written to. The two nested classes model one footer row and the tooltip container. Each
 * of them defines equality, hashing and a readable string over exactly the fields it declares.
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key missing
 * from the JSON leaves its default in place.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.NativeActionData

import java.io.Serializable

/**
 * Most flags are nullable Booleans that stay null when absent, so callers must treat null apart
 * from false; only shouldIgnoreDescriptionConfig starts at false. paymentMethodButton is a var and
 * can be replaced after parsing, while every other property is fixed at construction. This class
 * declares no equals or hashCode of its own.
 */
open class CartButtonNetworkData(
    @Expose
    @SerializedName("right_button")
    val rightButtonData: CartButtonRightButtonData? = null,
    @Expose
    @SerializedName("message_container")
    val messageContainerData: CartButtonMessageContainer? = null,
    @Expose
    @SerializedName("confirmation_data")
    val confirmationData: CartButtonConfirmationData? = null,
    @Expose
    @SerializedName("should_hide_left_view")
    val shouldHideLeftView: Boolean? = null,
    @Expose
    @SerializedName("should_ignore_description_config")
    val shouldIgnoreDescriptionConfig: Boolean? = false,
    @Expose
    @SerializedName("is_icon_continuous")
    val isIconContinuous: Boolean? = null,
    @Expose
    @SerializedName("should_add_animation")
    val shouldAddAnimation: Boolean? = null,
    @Expose
    @SerializedName("additional_params")
    val additionalParams: Map<String, String>? = null,
    @Expose
    @SerializedName("payment_method_button")
    var paymentMethodButton: PaymentMethodButton? = null,
    @Expose
    @SerializedName("tooltip_container")
    val tooltipContainerData: TooltipContainerData? = null,
    @Expose
    @SerializedName("sticky_footer_view")
    val stickyFooterItems: List<StickyFooterDataItem>? = null,
    @Expose
    @SerializedName("separator")
    val separatorData: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("prioritise_checkout_data")
    val prioritiseCheckoutData: Boolean? = null
) : BaseSnippetData() {

    /**
     * One row of the list read from sticky_footer_view. Every field is optional, so a row may
     * carry any mix of text, image, checkbox, icon, gradient, background colour and action.
     */
    class StickyFooterDataItem(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("left_image")
        val leftImage: ImageData? = null,
        @Expose
        @SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("checkbox")
        val checkBoxData: CheckBoxData? = null,
        @Expose
        @SerializedName("right_icon")
        val rightIcon: IconData? = null,
        @Expose
        @SerializedName("gradient")
        val gradientColorData: GradientColorData? = null,
        @Expose
        @SerializedName("native_action")
        val nativeActionData: NativeActionData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null
    ) : BaseTrackingData() {

        /**
         * Two rows are equal when all ten fields declared here are pairwise equal, with null
         * matching only null. Nothing inherited from BaseTrackingData takes part, so rows that
         * differ only in inherited state compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StickyFooterDataItem) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (leftImage != other.leftImage) return false
            if (bottomSeparator != other.bottomSeparator) return false
            if (clickAction != other.clickAction) return false
            if (checkBoxData != other.checkBoxData) return false
            if (rightIcon != other.rightIcon) return false
            if (gradientColorData != other.gradientColorData) return false
            if (nativeActionData != other.nativeActionData) return false
            if (bgColorData != other.bgColorData) return false

            return true
        }

        /**
         * Folds the same ten fields as equals with the usual multiply-by-31 step, and a null field
         * adds 0, so equal rows hash alike. A row with every field null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (leftImage?.hashCode() ?: 0)
            result = 31 * result + (bottomSeparator?.hashCode() ?: 0)
            result = 31 * result + (clickAction?.hashCode() ?: 0)
            result = 31 * result + (checkBoxData?.hashCode() ?: 0)
            result = 31 * result + (rightIcon?.hashCode() ?: 0)
            result = 31 * result + (gradientColorData?.hashCode() ?: 0)
            result = 31 * result + (nativeActionData?.hashCode() ?: 0)
            result = 31 * result + (bgColorData?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the same ten fields in declaration order, each through its own toString.
         */
        override fun toString(): String {
            return "StickyFooterDataItem(title=$title, subtitle=$subtitle, leftImage=$leftImage, bottomSeparator=$bottomSeparator, clickAction=$clickAction," +
                " checkBoxData=$checkBoxData, rightIcon=$rightIcon, gradientColorData=$gradientColorData, nativeActionData=$nativeActionData, bgColorData=$bgColorData)"
        }

    }

    /**
     * Styling for the tooltip, read from tooltip_container. titleData fulfils TitleProvider, so
     * code working through that interface can read the tooltip title without knowing this type.
     */
    class TooltipContainerData(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null,
        @Expose
        @SerializedName("border")
        val borderData: Border? = null
    ) : Serializable, TitleProvider {

        /**
         * Equality covers the title, background colour and border, and nothing else.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TooltipContainerData) return false

            if (titleData != other.titleData) return false
            if (bgColorData != other.bgColorData) return false
            if (borderData != other.borderData) return false

            return true
        }

        /**
         * Uses the same three fields as equals; with all three null the hash is 0.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (bgColorData?.hashCode() ?: 0)
            result = 31 * result + (borderData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TooltipContainerData(titleData=$titleData, bgColorData=$bgColorData, borderData=$borderData)"
        }

    }

}
