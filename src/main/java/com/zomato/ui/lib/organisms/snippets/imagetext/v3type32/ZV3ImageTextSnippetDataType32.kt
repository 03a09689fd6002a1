/*
 * Holds the display data for one image-and-text snippet: an image, a title and five subtitle
 * slots, top and bottom tag lists, a stepper, optional top and bottom container blocks, border and
 * background styling, selection state and click actions. Beyond construction, the class only
 * supplies value semantics. equals, hashCode and toString each walk all 29 constructor properties
 * in the same order, including the private metadata, sectionId and postBody. topContainerData,
 * bgColor, isSelected, quantity, sectionId and postBody are var, so two instances that compare
 * equal can stop doing so once one of them is changed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SelectableSnippetData
import com.zomato.ui.atomiclib.utils.StepperProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * The two container heights default to Int.MIN_VALUE rather than null, and quantity defaults to 0.
 * Every other property defaults to null.
 */
class ZV3ImageTextSnippetDataType32(
    override val id: String? = null,
    val image: ImageData? = null,
    val titleData: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitleData: TextData? = null,
    val subtitle2Data: TextData? = null,
    val subtitle3Data: TextData? = null,
    val subtitle4Data: TextData? = null,
    val topTagsData: List<TagData>? = null,
    val bottomTagsData: List<TagData>? = null,
    val stepperData: StepperData? = null,
    var topContainerData: ZV3Type32TopContainerData? = null,
    val bottomContainerData: ZV3Type32BottomContainerData? = null,
    val borderColor: ColorData? = null,
    val borderWidth: Float? = null,
    override var bgColor: ColorData? = null,
    var isSelected: Boolean? = null,
    val selectedBgGradient: GradientColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val shouldShowRadioButton: Boolean? = null,
    val topContainerHeight: Int = Int.MIN_VALUE,
    val bottomContainerHeight: Int = Int.MIN_VALUE,
    private val metadata: Any? = null,
    var quantity: Int = 0,
    val groupId: String? = null,
    private var sectionId: Int? = null,
    private var postBody: String? = null,
    val sectionHeader: SectionHeaderType5Data? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    BackgroundColorProvider,
    Identifiable,
    StepperProvider,
    SelectableSnippetData,
    RvHelperMarker
{
    // The companion is empty, which gives the class a named object that companion extension
    // functions can be declared on.
    companion object;

    // Compares the fields one by one and returns false at the first mismatch. Nullable fields use
    // Kotlin's ==, so two nulls are equal, and nested text, tag lists and container objects are
    // compared with their own equals. The class is final, so the is-check admits only this exact
    // type.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV3ImageTextSnippetDataType32) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (topTagsData != other.topTagsData) return false
        if (bottomTagsData != other.bottomTagsData) return false
        if (stepperData != other.stepperData) return false
        if (topContainerData != other.topContainerData) return false
        if (bottomContainerData != other.bottomContainerData) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (bgColor != other.bgColor) return false
        if (isSelected != other.isSelected) return false
        if (selectedBgGradient != other.selectedBgGradient) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (shouldShowRadioButton != other.shouldShowRadioButton) return false
        if (topContainerHeight != other.topContainerHeight) return false
        if (bottomContainerHeight != other.bottomContainerHeight) return false
        // metadata is typed Any?, so this check relies on whatever equals the stored object has.
        // Two distinct objects without value equality make otherwise identical snippets unequal.
        if (metadata != other.metadata) return false
        if (quantity != other.quantity) return false
        if (groupId != other.groupId) return false
        if (sectionId != other.sectionId) return false
        if (postBody != other.postBody) return false
        if (sectionHeader != other.sectionHeader) return false

        return true
    }

    // Folds every field used by equals into one Int with a multiplier of 31, each null counting as
    // 0, so equal instances give equal hashes. The var fields feed in as well, so the hash changes
    // when any of them is reassigned. An instance must not be changed while it is held in a
    // HashSet or used as a HashMap key.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle4Data?.hashCode() ?: 0)
        result = 31 * result + (topTagsData?.hashCode() ?: 0)
        result = 31 * result + (bottomTagsData?.hashCode() ?: 0)
        result = 31 * result + (stepperData?.hashCode() ?: 0)
        result = 31 * result + (topContainerData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (selectedBgGradient?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (shouldShowRadioButton?.hashCode() ?: 0)
        // Int arithmetic wraps here. With all other fields at their defaults, result is 0 before
        // this line and Int.MIN_VALUE after it. The next line then gives 31 × Int.MIN_VALUE +
        // Int.MIN_VALUE, which wraps to 0, so an all-default instance hashes to 0.
        result = 31 * result + topContainerHeight
        result = 31 * result + bottomContainerHeight
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (postBody?.hashCode() ?: 0)
        result = 31 * result + (sectionHeader?.hashCode() ?: 0)
        return result
    }

    // Prints every field, the private ones included, with nested objects shown through their own
    // toString. postBody and metadata therefore appear in any log that prints the snippet.
    override fun toString(): String {
        return "ZV3ImageTextSnippetDataType32(id=$id, image=$image, titleData=$titleData, subtitle1Data=$subtitle1Data, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data, subtitle4Data=$subtitle4Data, topTagsData=$topTagsData, bottomTagsData=$bottomTagsData, stepperData=$stepperData, topContainerData=$topContainerData, bottomContainerData=$bottomContainerData, borderColor=$borderColor, borderWidth=$borderWidth, bgColor=$bgColor, isSelected=$isSelected, selectedBgGradient=$selectedBgGradient, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, shouldShowRadioButton=$shouldShowRadioButton, topContainerHeight=$topContainerHeight, bottomContainerHeight=$bottomContainerHeight, metadata=$metadata, quantity=$quantity, groupId=$groupId, sectionId=$sectionId, postBody=$postBody, sectionHeader=$sectionHeader)"
    }
}
