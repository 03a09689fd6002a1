/*
 * Holds the filter dialog payload parsed by Gson: header, background, ordered filter sections, the
 * action buttons, a toast and flags for scrolling, showing the panel and resetting filters.
 * Equality, hashing and the printed form all cover all fifteen fields, so two dialogs match only
 * when every field matches.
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
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 * Fields absent from the JSON stay null.
 */
class FiltersV2DialogObject(
    @Expose
    @SerializedName("header")
    val header: Header? = null,
    @Expose
    @SerializedName("v2_modal_key")
    val v2ModalKey: String? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("filter_sections")
    val filterSections: List<FilterSection>? = null,
    @Expose
    @SerializedName("should_scroll_to_section")
    var shouldScrollToSection: Boolean? = null,
    @Expose
    @SerializedName("scroll_to_section_id")
    var scrollToSectionId: String? = null,
    @Expose
    @SerializedName("should_show_panel")
    var shouldShowPanel: Boolean? = null,
    @Expose
    @SerializedName("action_button")
    val actionButton: ButtonData? = null,
    @Expose
    @SerializedName("secondary_action_button")
    val secondaryActionButton: ButtonData? = null,
    @Expose
    @SerializedName("top_right_action_button")
    val topRightActionButton: ButtonData? = null,
    @Expose
    @SerializedName("common_filter_modal_params")
    val commonFilterModalParams: SearchData.CommonFilterModalParams? = null,
    @Expose
    @SerializedName("should_ignore_decoration")
    val shouldIgnoreDecoration: Boolean? = null,
    @Expose
    @SerializedName("should_reset_all_filters")
    var shouldResetAllFilters: Boolean? = null,
    @Expose
    @SerializedName("toast")
    val toast: TextData? = null,
    @Expose
    @SerializedName("version")
    val version: String? = null
) : Serializable {

    // Compares fields in declaration order and stops at the first mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiltersV2DialogObject) return false

        if (header != other.header) return false
        if (v2ModalKey != other.v2ModalKey) return false
        if (bgColor != other.bgColor) return false
        // List equality compares sections pairwise in order with FilterSection.equals, so the same
        // sections in another order make the dialogs unequal.
        if (filterSections != other.filterSections) return false
        // shouldScrollToSection, scrollToSectionId, shouldShowPanel and shouldResetAllFilters are
        // var properties. Assigning any of them changes both equals and hashCode for this
        // instance.
        if (shouldScrollToSection != other.shouldScrollToSection) return false
        if (scrollToSectionId != other.scrollToSectionId) return false
        if (shouldShowPanel != other.shouldShowPanel) return false
        if (actionButton != other.actionButton) return false
        if (secondaryActionButton != other.secondaryActionButton) return false
        if (topRightActionButton != other.topRightActionButton) return false
        if (commonFilterModalParams != other.commonFilterModalParams) return false
        if (shouldIgnoreDecoration != other.shouldIgnoreDecoration) return false
        if (shouldResetAllFilters != other.shouldResetAllFilters) return false
        if (toast != other.toast) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (v2ModalKey?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (filterSections?.hashCode() ?: 0)
        result = 31 * result + (shouldScrollToSection?.hashCode() ?: 0)
        result = 31 * result + (scrollToSectionId?.hashCode() ?: 0)
        result = 31 * result + (shouldShowPanel?.hashCode() ?: 0)
        result = 31 * result + (actionButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryActionButton?.hashCode() ?: 0)
        result = 31 * result + (topRightActionButton?.hashCode() ?: 0)
        result = 31 * result + (commonFilterModalParams?.hashCode() ?: 0)
        result = 31 * result + (shouldIgnoreDecoration?.hashCode() ?: 0)
        result = 31 * result + (shouldResetAllFilters?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    // Several labels differ from the property names: v2ModalID, shouldShowSidePanel,
    // actionButtonData, secondaryActionButtonData and topRightActionButtonData.
    override fun toString(): String {
        return "FiltersV2DialogObject(header=$header, v2ModalID=$v2ModalKey, bgColor=$bgColor, " +
                "filterSections=$filterSections, shouldScrollToSection=$shouldScrollToSection, " +
                "scrollToSectionId=$scrollToSectionId, shouldShowSidePanel=$shouldShowPanel, " +
                "actionButtonData=$actionButton, secondaryActionButtonData=$secondaryActionButton, " +
                "topRightActionButtonData=$topRightActionButton, commonFilterModalParams=$commonFilterModalParams, " +
                "shouldIgnoreDecoration=$shouldIgnoreDecoration, shouldResetAllFilters=$shouldResetAllFilters, " +
                "toast=$toast, version=$version)"
    }

}
