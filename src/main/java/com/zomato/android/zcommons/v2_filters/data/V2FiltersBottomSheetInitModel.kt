/*
 * Holds the state used to open a filters bottom sheet: header, sections, buttons, display flags, a
 * toast and a version string, all nullable and read from JSON through Gson. The companion builder
 * copies a FiltersV2DialogObject field by field into a new instance. The builder's only
 * transformation is a default for a missing version. The class is not a data class, so value
 * equality, hashing and the debug string come only from the hand-written overrides below, which
 * all cover the same sixteen fields.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Several fields are var, so a model can be changed after it is built. Those fields also feed
 * equals and hashCode, so changing one on an instance held in a hash-based collection changes its
 * hash, and the collection can no longer find it.
 */
class V2FiltersBottomSheetInitModel(
    @Expose
    @SerializedName("header")
    var header: Header? = null,

    @Expose
    @SerializedName("v2_modal_key")
    val v2ModalKey: String? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("filter_sections")
    var filterSections: List<FilterSection>? = null,

    @Expose
    @SerializedName("action_button")
    var actionButton: ButtonData? = null,

    @Expose
    @SerializedName("should_scroll_to_section")
    var shouldScrollToSection: Boolean? = null,

    @Expose
    @SerializedName("scroll_to_section_id")
    val scrollToSectionId: String? = null,

    @Expose
    @SerializedName("should_show_panel")
    var shouldShowPanel: Boolean? = null,

    @Expose
    @SerializedName("secondary_action_button")
    var secondaryActionButton: ButtonData? = null,

    @Expose
    @SerializedName("top_right_action_button")
    var topRightActionButton: ButtonData? = null,

    @Expose
    @SerializedName("common_filter_modal_params")
    var commonFilterModalParams: SearchData.CommonFilterModalParams? = null,

    @Expose
    @SerializedName("should_ignore_decoration")
    var shouldIgnoreDecoration: Boolean? = null,

    @Expose
    @SerializedName("should_reset_all_filters")
    var shouldResetAllFilters:Boolean? = null,

    @Expose
    @SerializedName("toast")
    val toast: TextData? = null,

    @Expose
    @SerializedName("version")
    val version: String? = null,

    @Expose
    @SerializedName("should_retain_unapplied_filters")
    val shouldRetainUnappliedFilters: Boolean? = null,

    ) : Serializable {

    companion object {
        /**
         * Copies fifteen fields from the dialog object unchanged, apart from version.
         * shouldRetainUnappliedFilters is not passed to the constructor, so every model built here
         * has it at its default null.
         */
        fun fromDialogObject(dialogObject: FiltersV2DialogObject): V2FiltersBottomSheetInitModel {
            val header: Header? = dialogObject.header
            val v2ModalID: String? = dialogObject.v2ModalKey
            val bgColorData: ColorData? = dialogObject.bgColor
            val filterSections: List<FilterSection>? = dialogObject.filterSections
            val actionButton: ButtonData? = dialogObject.actionButton
            val secondaryActionButton: ButtonData? = dialogObject.secondaryActionButton
            val topRightActionButtonData: ButtonData? = dialogObject.topRightActionButton
            val commonFilterModalParams: SearchData.CommonFilterModalParams? =
                dialogObject.commonFilterModalParams
            val shouldIgnoreDecoration: Boolean? = dialogObject.shouldIgnoreDecoration
            val shouldResetAllFilters: Boolean? = dialogObject.shouldResetAllFilters
            val toast: TextData? = dialogObject.toast
            val shouldShowSidePanel: Boolean? = dialogObject.shouldShowPanel
            val shouldScrollToSection: Boolean? = dialogObject.shouldScrollToSection
            val scrollToSectionId: String? = dialogObject.scrollToSectionId
            // Falls back to the enum constant's name, not its value
            val version = dialogObject.version ?: Version.VERSION_1.name

            // A null version on the dialog object arrives here as the string VERSION_1, so models
            // built by this method never have a null version, while one parsed straight from JSON
            // may. Named arguments also pin renamed locals to the right parameters, such as
            // shouldShowSidePanel to shouldShowPanel and v2ModalID to v2ModalKey.
            return V2FiltersBottomSheetInitModel(
                header = header,
                v2ModalKey = v2ModalID,
                bgColor = bgColorData,
                filterSections = filterSections,
                actionButton = actionButton,
                shouldScrollToSection = shouldScrollToSection,
                scrollToSectionId = scrollToSectionId,
                shouldShowPanel = shouldShowSidePanel,
                secondaryActionButton = secondaryActionButton,
                topRightActionButton = topRightActionButtonData,
                commonFilterModalParams = commonFilterModalParams,
                shouldIgnoreDecoration = shouldIgnoreDecoration,
                shouldResetAllFilters = shouldResetAllFilters,
                toast = toast,
                version = version
            )
        }
    }

    // Each constant pairs a Kotlin name with a short wire value: VERSION_1.name is VERSION_1 while
    // VERSION_1.value is v1. Code comparing against version must use the form that matches how the
    // string was set.
    enum class Version(val value: String) {
        VERSION_1("v1"),
        VERSION_2("v2"),
    }

    // Two models are equal only when all sixteen fields match under their own equals. List fields
    // such as filterSections compare element by element, so equality also depends on
    // FilterSection's equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is check would also accept subclasses, but the class is not open, so only this exact
        // type passes.
        if (other !is V2FiltersBottomSheetInitModel) return false

        if (header != other.header) return false
        if (v2ModalKey != other.v2ModalKey) return false
        if (bgColor != other.bgColor) return false
        if (filterSections != other.filterSections) return false
        if (actionButton != other.actionButton) return false
        if (shouldScrollToSection != other.shouldScrollToSection) return false
        if (scrollToSectionId != other.scrollToSectionId) return false
        if (shouldShowPanel != other.shouldShowPanel) return false
        if (secondaryActionButton != other.secondaryActionButton) return false
        if (topRightActionButton != other.topRightActionButton) return false
        if (commonFilterModalParams != other.commonFilterModalParams) return false
        if (shouldIgnoreDecoration != other.shouldIgnoreDecoration) return false
        if (shouldResetAllFilters != other.shouldResetAllFilters) return false
        if (toast != other.toast) return false
        if (version != other.version) return false
        if (shouldRetainUnappliedFilters != other.shouldRetainUnappliedFilters) return false

        return true
    }

    // Folds the fields in the same order as equals, multiplying by 31 before each addition and
    // using 0 for null. For example, with only version set to VERSION_1, every earlier step stays
    // 0, version's hash is added, and the final step multiplies it by 31 with nothing added.
    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (v2ModalKey?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (filterSections?.hashCode() ?: 0)
        result = 31 * result + (actionButton?.hashCode() ?: 0)
        result = 31 * result + (shouldScrollToSection?.hashCode() ?: 0)
        result = 31 * result + (scrollToSectionId?.hashCode() ?: 0)
        result = 31 * result + (shouldShowPanel?.hashCode() ?: 0)
        result = 31 * result + (secondaryActionButton?.hashCode() ?: 0)
        result = 31 * result + (topRightActionButton?.hashCode() ?: 0)
        result = 31 * result + (commonFilterModalParams?.hashCode() ?: 0)
        result = 31 * result + (shouldIgnoreDecoration?.hashCode() ?: 0)
        result = 31 * result + (shouldResetAllFilters?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (shouldRetainUnappliedFilters?.hashCode() ?: 0)
        return result
    }

    // Some fields are printed under labels that differ from the property names, such as v2ModalID
    // for v2ModalKey and shouldShowSidePanel for shouldShowPanel, so searches of log output must
    // use these labels.
    override fun toString(): String {
        return "V2FiltersBottomSheetInitModel(header=$header, v2ModalID=$v2ModalKey, bgColor=$bgColor, filterSections=$filterSections, actionButtonData=$actionButton, shouldScrollToSection=$shouldScrollToSection, scrollToSectionId=$scrollToSectionId, shouldShowSidePanel=$shouldShowPanel, secondaryActionButtonData=$secondaryActionButton, topRightActionButtonData=$topRightActionButton, commonFilterModalParams=$commonFilterModalParams, shouldIgnoreDecoration=$shouldIgnoreDecoration, shouldResetAllFilters=$shouldResetAllFilters, toast=$toast, version=$version, shouldRetainUnAppliedFilters=$shouldRetainUnappliedFilters)"
    }


}
