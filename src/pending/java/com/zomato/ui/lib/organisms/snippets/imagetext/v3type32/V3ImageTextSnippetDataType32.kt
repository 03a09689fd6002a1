/*
 * Holds one image-and-text snippet item as parsed from JSON by Gson, with keyed fields for texts,
 * tags, stepper, top and bottom containers, border, background and actions, plus unkeyed fields
 * for container heights, quantity, section id, post body and metadata. The interfaces it
 * implements reach its parts through overrides that return the stored fields. Selection is the one
 * state changed through a method here, and equality is spelled out by hand over every constructor
 * property.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.QuantityProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

data class V3ImageTextSnippetDataType32(
    @Expose
    @SerializedName("id")
    private val id: String? = null,
    @Expose
    @SerializedName("image")
    private val image: ImageData? = null,
    @Expose
    @SerializedName("title")
    private val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    private val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    private val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    private val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    private val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitle4")
    private val subtitle4Data: TextData? = null,
    @Expose
    @SerializedName("top_tags")
    private val topTags: List<TagData>? = null,
    @Expose
    @SerializedName("bottom_tags")
    private val bottomTags: List<TagData>? = null,
    @Expose
    @SerializedName("stepper")
    private val stepperData: StepperData? = null,
    @Expose
    @SerializedName("top_container")
    private var topContainer: TopContainerData? = null,
    @Expose
    @SerializedName("bottom_container")
    private var bottomContainerData: BottomContainerData? = null,
    @Expose
    @SerializedName("border_color")
    private val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    private val borderWidth: Float? = null,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,
    @Expose
    @SerializedName("selected_bg_gradient")
    private val selectedBgGradient: GradientColorData? = null,
    @Expose
    @SerializedName("bg_color")
    private val bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    private val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("should_show_radio_button")
    private val shouldShowRadioButton: Boolean? = null,
    private var bottomContainerHeight: Int = Int.MIN_VALUE,
    private var topContainerHeight: Int = Int.MIN_VALUE,
    private val metadata: Any? = null,
    private var quantity: Int = 0,
    @Expose
    @SerializedName("group_id")
    private val groupId: String? = null,
    private var sectionId: Int? = null,
    private var postBody: String? = null,
    @Expose
    @SerializedName("section_header")
    private val sectionHeader: SectionHeaderType5Data? = null
) : InteractiveBaseSnippetData(), ActionDataProvider, RecyclerItemData, RvHelperMarker, QuantityProvider,
    Identifiable, BackgroundColorProvider {
    // Satisfies Identifiable with the value of the "id" key, which is null when the key is absent.
    override fun getId(): String? = id

    override fun getTitleData(): TextData? = titleData

    // Returns the field filled from the "subtitle1" key, while the value under "subtitle" is held
    // in subtitle1Data.
    override fun getSubtitleData(): TextData? = subtitleData

    override fun getSubtitle2Data(): TextData? = subtitle2Data



    // Writes straight into the constructor property isSelected, so the results of equals and of
    // the data-class hashCode change with it. For example, an item with isSelected null that is
    // then set to true no longer equals a copy taken before the call.
    override fun setSelected(selected: Boolean?) {
        isSelected = selected
    }

    override fun getClickAction(): ActionItemData? = clickAction

    override fun getSecondaryClickActions(): List<ActionItemData>? = secondaryClickActions

    override fun getGroupId(): String? = groupId

    // Returns the unkeyed quantity, which is 0 unless passed to the constructor or to copy; no
    // method in this class changes it.
    override fun getQuantity(): Int = quantity

    // Compares all 29 constructor properties, the unkeyed ones included, but no state held in
    // InteractiveBaseSnippetData, and it returns at the first difference. Lists are compared
    // element by element, so two items whose tags are equal but in a different order are unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType32) return false

        if (id != other.id) return false
        if (image != other.image) return false
        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitle3Data != other.subtitle3Data) return false
        if (subtitle4Data != other.subtitle4Data) return false
        if (topTags != other.topTags) return false
        if (bottomTags != other.bottomTags) return false
        if (stepperData != other.stepperData) return false
        if (topContainer != other.topContainer) return false
        if (bottomContainerData != other.bottomContainerData) return false
        if (borderColor != other.borderColor) return false
        if (borderWidth != other.borderWidth) return false
        if (isSelected != other.isSelected) return false
        if (selectedBgGradient != other.selectedBgGradient) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (shouldShowRadioButton != other.shouldShowRadioButton) return false
        if (bottomContainerHeight != other.bottomContainerHeight) return false
        if (topContainerHeight != other.topContainerHeight) return false
        if (metadata != other.metadata) return false
        if (quantity != other.quantity) return false
        // sectionId and postBody default to null, so two items that never had them set still match
        // on these checks.
        return groupId == other.groupId
                && sectionId == other.sectionId
                && postBody == other.postBody
                && sectionHeader == other.sectionHeader
    }
}
