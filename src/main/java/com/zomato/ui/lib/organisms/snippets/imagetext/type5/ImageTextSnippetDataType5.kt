/*
 * Holds the data for one image-and-text snippet, which Gson fills from JSON using the serialized
 * names on its constructor properties, and exposes it through the snippet, checkable, span-size
 * and content interfaces it implements. Span config, background color, height and items per screen
 * carry no serialized name, so only code sets them. The selection and checkable flags stay private
 * and are reached through isCheckable and isSelected(). The extraData argument is accepted but
 * never stored. equals and hashCode walk the same twenty stored values, so equal instances always
 * hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.lib.data.textfield.Checkable

/**
 * Every constructor parameter except extraData is also a property; extraData is a plain parameter
 * and is dropped once construction ends. height starts at Int.MIN_VALUE unless a caller passes a
 * value.
 */
class ImageTextSnippetDataType5(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("tag") @Expose private val tagData: TagData? = null,
    @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,
    @SerializedName("should_remove_top_gradient") @Expose val shouldRemoveTopGradient: Boolean? = null,
    @SerializedName("gradient") @Expose val gradient: GradientColorData? = null,
    @SerializedName("is_selected") @Expose private var isSelected: Boolean = false,
    @SerializedName("is_checkable") @Expose private var checkable: Boolean = false,
    @SerializedName("value") @Expose val value: String? = null,
    @SerializedName("corner_radius") @Expose var cornerRadius: Float? = null,
    @SerializedName("should_show_separator") @Expose val shouldShowSeparator: Boolean? = null,
    @SerializedName("should_remove_bottom_spacing") @Expose val shouldRemoveBottomSpacing: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var bgColor: ColorData? = null,
    extraData: CountProvider? = null,
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>? = null,
    var height: Int = Int.MIN_VALUE,
    var noOfItemsPerScreen: Float? = null) : InteractiveBaseSnippetData(),
    Checkable,
    SpanSizeProvider,
    ContentDataProvider,
    ContentHolder {

    // Public read-write view of the private checkable flag that Gson fills from is_checkable.
    // Writing it changes both equals and hashCode, so avoid changing it while the instance sits in
    // a hash-based collection.
    var isCheckable: Boolean
        get() = checkable
        set(value) {
            checkable = value
        }

    // Read-only accessor for the flag parsed from is_selected; no member of this class assigns it.
    fun isSelected(): Boolean {
        return isSelected
    }

    // Checks reference identity first, rejects anything that is not an ImageTextSnippetDataType5,
    // then compares the stored values one by one and returns false at the first difference. Nested
    // objects such as ImageData and TextData are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageTextSnippetDataType5) return false

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (clickAction != other.clickAction) return false
        if (subtitleData != other.subtitleData) return false
        if (tagData != other.tagData) return false
        if (topRightIcon != other.topRightIcon) return false
        if (shouldRemoveTopGradient != other.shouldRemoveTopGradient) return false
        if (gradient != other.gradient) return false
        if (isSelected != other.isSelected) return false
        if (checkable != other.checkable) return false
        if (value != other.value) return false
        if (cornerRadius != other.cornerRadius) return false
        if (shouldShowSeparator != other.shouldShowSeparator) return false
        if (shouldRemoveBottomSpacing != other.shouldRemoveBottomSpacing) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bgColor != other.bgColor) return false
        if (id != other.id) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (height != other.height) return false
        if (noOfItemsPerScreen != other.noOfItemsPerScreen) return false

        return true
    }

    // Folds the same values equals checks, in the same order, into a 31-based rolling hash,
    // counting null as 0. Example: with only titleData set and hashing to 7, the result is 0 after
    // imageData, 7 after titleData and 217 after clickAction.
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (topRightIcon?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveTopGradient?.hashCode() ?: 0)
        result = 31 * result + (gradient?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + checkable.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldShowSeparator?.hashCode() ?: 0)
        result = 31 * result + (shouldRemoveBottomSpacing?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // extraData is not kept, so it always hashes as 0
        result = 31 * result
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // height is added as a plain Int. With its Int.MIN_VALUE default the sum wraps around, as
        // Kotlin Int arithmetic does silently.
        result = 31 * result + height
        result = 31 * result + (noOfItemsPerScreen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Lists every stored value; the extraData entry is fixed text and does not read any value.
        return "ImageTextSnippetDataType5(imageData=$imageData, titleData=$titleData, clickAction=$clickAction, subtitleData=$subtitleData, tagData=$tagData, topRightIcon=$topRightIcon, shouldRemoveTopGradient=$shouldRemoveTopGradient, gradient=$gradient, isSelected=$isSelected, checkable=$checkable, value=$value, cornerRadius=$cornerRadius, shouldShowSeparator=$shouldShowSeparator, shouldRemoveBottomSpacing=$shouldRemoveBottomSpacing, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, extraData=null, id=$id, secondaryClickActions=$secondaryClickActions, height=$height, noOfItemsPerScreen=$noOfItemsPerScreen)"
    }
}
