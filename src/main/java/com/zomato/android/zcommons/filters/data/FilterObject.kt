/*
 * Gson-mapped data model for a filter screen, grouped as nested types under FilterObject. A
 * FilterContainer carries one filter group, with its title, buttons and modal settings, and its
 * filters as a flat FilterItem list or as FilterItemGroup sections. Each FilterItem mixes fields
 * read from JSON (marked @Expose/@SerializedName) with client-side state such as display type,
 * drawable, tracking flags and parent IDs, which carry no annotations and so are skipped by a Gson
 * built with excludeFieldsWithoutExposeAnnotation. FilterItem and FilterButtonState both implement
 * FilterIdentifiable, so callers can key either one through getID. The smaller config classes and
 * enums describe colours, icons, title appending and selection behaviour used by those two types.
 */
package com.zomato.android.zcommons.filters.data

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Animatable
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.EventTrackingHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.Trackable
import com.zomato.ui.atomiclib.uitracking.TrackingConfig
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.lib.data.checkbox.BaseRadioItemData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only an optional id; its main job is to act as the namespace for the nested filter types
 * below.
 */
data class FilterObject(
    val id: String? = null
) {
    /**
     * Declares nothing itself, but gives other code a FilterObject.Companion receiver on which
     * extension members can be defined.
     */
    companion object {}

    /**
     * One filter group as sent in JSON. Filters may come flat in filterItemList or grouped in
     * sectionalFilterList, and either may be null. Every parameter has a default, so Kotlin emits
     * a no-arg constructor and Gson keeps these defaults for keys that are absent, for example
     * shouldApplyAuto stays false. The var fields (action buttons, isSelectedByUser, subTitle,
     * shouldApplyAuto) can be changed after parsing, and contentDescription satisfies
     * ContentDescribable.
     */
    data class FilterContainer(
        @Expose @SerializedName("title")
        val textData: TextData? = null,

        @Expose @SerializedName("filter_type")
        val filterType: String? = null,

        @Expose @SerializedName("modal_key")
        val modelID: String? = null,

        @Expose @SerializedName("search")
        val searchData: SearchData.SearchItem? = null,

        @Expose @SerializedName("filters")
        val filterItemList: List<FilterItem>? = null,

        @Expose @SerializedName("filter_sections")
        val sectionalFilterList: List<FilterItemGroup>? = null,

        @Expose @SerializedName("top_label")
        val topLabel: String? = null,

        @Expose @SerializedName("bottom_label")
        val bottomLabel: String? = null,

        @Expose @SerializedName("action_button")
        var actionButton: ButtonData? = null,

        @Expose @SerializedName("action_button2")
        var actionButton2: ButtonData? = null,

        @Expose @SerializedName("accessibility_info")
        override val contentDescription: AccessibilityVoiceOverData? = null,

        @Expose @SerializedName("modal_config")
        val modalConfig:ModalConfig? = null,

        @Expose @SerializedName("_is_selected_by_user")
        var isSelectedByUser: Boolean? = null,

        @Expose @SerializedName("_subtitle")
        var subTitle: String? = null,

        @Expose @SerializedName("_apply_automatically")
        var shouldApplyAuto: Boolean? = false,

        @Expose @SerializedName("modals_title_append_config")
        val modelTitleAppendConfig: ModalTitleAppendConfig? = null,

    @Expose @SerializedName("selected_filter_section_config")
        val selectedFilterSectionConfig: SelectedFilterSectionConfigData? = null


    ) : BaseTrackingData(), Serializable, ContentDescribable

    /**
     * Settings for the filter modal: an optional right-hand button and whether the clear-all
     * button is hidden; null means the JSON gave no value.
     */
    data class ModalConfig(
        @Expose @SerializedName("right_button")
        val rightButtonData: ButtonData? = null,

        @Expose @SerializedName("should_hide_clear_all_button")
        val shouldHideClearAllButton: Boolean? = null
    ): Serializable


    /**
     * A single selectable filter. It is identified through getID, tracked through
     * Trackable/EventTrackingHolder, and animated through Animatable. Server fields sit beside
     * local state (isApplied, disabled, temporalHidden, filterDisplayType, thumbDrawable,
     * isTracked), which code elsewhere can change in place. As a data class, equals and hashCode
     * cover every constructor parameter, including that mutable state. Two items that differ only
     * in isApplied are therefore not equal.
     */
    data class FilterItem(
        @Expose @SerializedName("title")
        var textData: TextData? = null,

        @Expose @SerializedName("selected_title")
        val selectedtextData: TextData? = null,

        @Expose @SerializedName("subtitle")
        val subtitleData: TextData? = null,

        @Expose @SerializedName("image")
        var image: ImageData? = null,

        @Expose @SerializedName("cross_icon")
        var crossIcon: IconData? = null,

        @Expose @SerializedName("prefix_image")
        var prefixImage: ImageData? = null,

        @Expose @SerializedName("post_key")
        val key: String? = null,

        @Expose @SerializedName("key_identifier")
        val keyIdentifier: String? = null,

        @Expose @SerializedName("menu_header")
        val sectionHeader: SectionHeader? = null,

        @Expose @SerializedName("alignment")
        val alignment: String? = null,

        @Expose @SerializedName("is_disabled")
        val isDisabled: Boolean? = null,

        @Expose @SerializedName("is_applied")
        var isApplied: Boolean= false,

        @Expose @SerializedName("is_hidden")
        val isHidden: Boolean= false,

        @Expose @SerializedName("accessibility_info")
        val contentDescription: AccessibilityVoiceOverData? = null,

        @Expose @SerializedName("is_default")
        val isDefaultApplied: Boolean = false,

        @Expose @SerializedName("modal_key")
        val parentModelID: String? = null,

        @Expose @SerializedName("v2_modal_key")
        val v2ParentModalID: String? = null,

        @Expose @SerializedName("scroll_to_section_id")
        val scrollToSectionId: String? = null,

        @Expose @SerializedName("modal_header")
        var modalHeader: ModalHeader? = null,

        @Expose @SerializedName("should_hide_left_pane")
        val shouldHideLeftPane: Boolean? = null,

        @Expose @SerializedName("tooltip")
        val tooltip: ZTooltipDataContainer? = null,

        var parentModalMapKey: String? = null,

        @Expose @SerializedName("active_color")
        val activeColorData: ColorData? = null,

        @Expose @SerializedName("bottom_sheet")
        val bottomSheet: SearchData.FilterDialogObject? = null,

        @Expose @SerializedName("color")
        val colorData: ColorData? = null,

        @Expose @SerializedName("recommend_filters")
        val recommendedFilters: ArrayList<String>? = null,

        @Expose @SerializedName("color_config")
        var colorConfig: RailFilterColorConfig? = null,

        @Expose @SerializedName("prefix_icon_config")
        var prefixIconConfig: RailFilterIconConfig? = null,

        @Expose @SerializedName("_originalSuggestedPosition")
        var originalSuggestedPosition: Int? = null,

        @Expose @SerializedName("click_action")
        val clickAction: ActionItemData? = null,

        @SerializedName("tour_object")
        @Expose
        val guidedTourData: GuidedTourData? = null,

        @Expose @SerializedName("_info_texts")
        val infoTexts: ArrayList<TextData>? = null,

        @Expose @SerializedName("tracking_data")
        override val trackingDataList: List<TrackingData>? = null,

        @Expose @SerializedName("filter_title_append_config")
        val filterTitleAppendConfig: FilterTitleAppendConfig? = null,

        @Expose @SerializedName("is_sub_tab_filter")
        val isFilterForSubTab: Boolean? = false,

        @Expose @SerializedName("should_toggle_filter")
        val shouldToggleFilter: Boolean? = false,

        val cleverTapTrackingDataList: List<TrackingData>? = null,
        val appsFlyerTrackingDataList: List<TrackingData>? = null,
        val appsEventMetaDataList: List<TrackingData>? = null,
        val firebaseTrackingList: List<TrackingData>? = null,
        override var isTracked: Boolean = false,
        override var isTrackingScheduled: Boolean = false,
        var filterDisplayType: FilterDisplayType = FilterDisplayType.DEFAULT,
        var thumbDrawable: Drawable? = null,
        var temporalHidden: Boolean? = false,
        var shouldHideCross: Boolean? = null,

        @Expose @SerializedName("menu_item_filters")
        val menuItemFilters: ArrayList<String>? = null,

        @Expose @SerializedName("customisation_filters")
        val menuCustomisationFilters: ArrayList<String>? = null,

        @Expose @SerializedName("offer_item_filters")
        val offerItemFilters: ArrayList<String>? = null,

        @Expose @SerializedName("priority")
        val priority: Int? = null,

        @Expose @SerializedName("should_animate")
        override var shouldAnimate: Boolean? = null,

        @Expose @SerializedName("id")
        override var id: String? = null,

        @Expose @SerializedName("section_id")
        val sectionId: String? = null,

        var parentID: String? = null,

        val firestoreTrackingList: List<TrackingData>? = null,

        @Expose @SerializedName("type")
        val viewType: FilterViewType? = FilterViewType.DEFAULT,

        @Expose @SerializedName("can_disable")
        val canDisable: Boolean? = null,

        @Expose @SerializedName("is_single_select_filter")
        val onlySingleSelect: Boolean? = null,

        @Expose @SerializedName("selected_action_data")
        val selectedActionData: FilterSelectionActionData? = null,

        @Expose @SerializedName("unselected_action_data")
        val unSelectedActionData: FilterSelectionActionData? = null,

        var disabled: Boolean? = false,

        @SerializedName("should_fix_row_position")
        @Expose
        val shouldFixRowPosition: Boolean? = null,


        @Expose @SerializedName("comparison_hash")
        val comparisonHash: String? = null,

        @Expose @SerializedName("corner_radius")
        var cornerRadius: Int? = null,

        @Expose @SerializedName("animation_config")
        var animationConfig: AnimationConfig? = null,

        override var eventTrackingConfig: TrackingConfig? = null

    ) : BaseRadioItemData(), FilterIdentifiable, Trackable, EventTrackingHolder,
        Identifiable, CountProvider, Animatable {

        // Prefers a non-empty parentModelID and otherwise uses key. For example, parentModelID ""
        // and key "k1" give "k1", parentModelID "m2" gives "m2", and both null give "".
        override fun getID(): String = parentModelID?.takeIf { it.isNotEmpty() } ?: key ?: ""

        // Reports cornerRadius as the CountProvider count, so code reading count through that
        // interface receives the corner-radius value or null.
        override val count: Int?
            get() = cornerRadius

        // Declared in the class body rather than the constructor, so it is left out of equals,
        // hashCode, toString and copy; a copied item starts again at false.
        var suppressedFlag: Boolean? = false

        // Like suppressedFlag, this sits outside the data-class constructor, so copy() resets it
        // to false and it plays no part in equality.
        var skipTracking: Boolean = false

        // Treats key as the text of a JSON object and returns one value from it. For key
        // {"a":"1","b":"2"} and keyIdentifier "b" the result is "2". If keyIdentifier is "c" or
        // null, the method falls back to the first entry and returns "1". getString turns
        // non-string values into text, so a number 5 comes back as "5". A null key, an empty
        // object or unparseable text gives null.
        fun getKeyIdentifierValue(): String? {
            try {
                if (key == null) return null

                // A key that is not a JSON object, such as plain "veg", throws JSONException here;
                // the catch below logs it and the method returns null.
                val keyObject = JSONObject(key!!)

                // Check for key identifier match first.
                if (keyIdentifier != null) {
                    // A linear scan over the object's keys, returning as soon as a name equals
                    // keyIdentifier.
                    val keys = keyObject.keys()
                    while (keys.hasNext()) {
                        val keyId = keys.next()
                        if (keyId == keyIdentifier) return keyObject.getString(keyId)
                    }
                }

                // If key identifier match was not found, return any value that is available
                val keys = keyObject.keys()
                // has(keyId) holds for every key the iterator yields, so this loop returns the
                // value of the first entry in iteration order, or falls through when the object is
                // empty.
                while (keys.hasNext()) {
                    val keyId = keys.next()
                    if (keyObject.has(keyId)) return keyObject.getString(keyId)
                }

            } catch (e: JSONException) {
                // Only JSONException is caught here. When no exception logger is provided, the ?.
                // call skips logging and the failure passes silently into the null result.
                ExceptionLoggerProvider.getExceptionLogger()?.logException(e)
            }

            // Reached when key held an empty object or when parsing or reading a value threw.
            return null
        }
    }

    /**
     * Visual settings for a rail filter. Colours and borders come in default_/selected_ pairs, so
     * the pill's look can switch with its applied state. The remaining flags cover shadow, cross
     * icon, caching, sticky multi-rail mode and zero-item disabling. Each is nullable, so null
     * means "not sent" rather than false.
     */
    data class RailFilterColorConfig(
        @Expose @SerializedName("default_bg_color")
        val defaultBgColor: ColorData? = null,

        @Expose @SerializedName("selected_bg_color")
        val selectedBgColor: ColorData? = null,

        @Expose @SerializedName("default_border_color")
        val defaultBorderColor: ColorData? = null,

        @Expose @SerializedName("selected_border_color")
        val selectedBorderColor: ColorData? = null,

        @Expose @SerializedName("default_text_color")
        val defaultTextColor: ColorData? = null,

        @Expose @SerializedName("selected_text_color")
        val selectedTextColor: ColorData? = null,

        @Expose @SerializedName("should_hide_cross")
        val shouldHideCross: Boolean? = null,

        @Expose @SerializedName("should_disable_caching")
        val shouldDisableCaching: Boolean? = null,

        @Expose @SerializedName("selection_type")
        val selectionType: SelectionType? =null,

        @Expose @SerializedName("disable_single_selection_pill_on_tap")
        val disableSingleSelectionPillOnTap: Boolean? = null,

        @Expose @SerializedName("should_hide_shadow")
        val shouldHideShadow: Boolean? = null,

        @Expose @SerializedName("selected_bg_gradient")
        val selectedBgGradient: GradientColorData? = null,

        @Expose @SerializedName("selected_border")
        val selectedBorder: Border? = null,

        @Expose @SerializedName("default_border")
        val defaultBorder: Border? = null,

        @Expose @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose @SerializedName("should_enable_sticky_multi_rail_filter")
        val shouldEnableStickyMultiRailFilter: Boolean? = null,

        @Expose @SerializedName("impression_action")
        val impressionAction: ActionItemData? = null,

        @Expose @SerializedName ("should_disable_filters_with_zero_items")
        val shouldDisableFiltersWithZeroItems: Boolean? = null,
    ) : Serializable

    /**
     * Prefix icons for the unselected and selected states of a rail filter.
     */
    data class RailFilterIconConfig(
        @Expose @SerializedName("default_prefix_icon")
        val defaultPrefixIcon: IconData? = null,

        @Expose @SerializedName("selected_prefix_icon")
        val selectedPrefixIcon: IconData? = null
    ) : Serializable

    /**
     * Gson matches the JSON strings "toggle" and "default" to these constants. An unrecognised
     * string deserialises to null, which replaces FilterItem.viewType's DEFAULT default.
     */
    enum class FilterViewType {
        @SerializedName("toggle")
        TOGGLE,
        @SerializedName("default")
        DEFAULT
    }

    /**
     * The common key contract for FilterItem and FilterButtonState. It extends Serializable, so
     * any implementer is marked Serializable as well.
     */
    interface FilterIdentifiable : Serializable {
        fun getID(): String
    }

    /**
     * A small badge made of a title and a background colour, held by FilterButtonState.countTag.
     */
    data class CountTag(
        @Expose @SerializedName("title")
        val title: TextData? = null,

        @Expose @SerializedName("bg_color")
        val bgColorData: ColorData? = null
    ) : Serializable

    /**
     * The state of the button that opens or toggles filters: texts, count, badge, colours, linked
     * modal key and click actions for the selected and unselected states. prefixIconColor has no
     * default, so Kotlin emits no no-arg constructor. Unless an InstanceCreator is registered,
     * Gson then creates instances without running the constructor, and absent keys keep JVM
     * defaults (count 0, references null) instead of Kotlin defaults.
     */
    data class FilterButtonState(
        @Expose @SerializedName("title")
        var textData: TextData? = null,

        @Expose @SerializedName("modal_header")
        var modalHeader: ModalHeader? = null,

        @Expose @SerializedName("accessibility_info")
        val contentDescription: AccessibilityVoiceOverData? = null,

        @Expose @SerializedName("selected_title")
        val selectedtextData: TextData? = null,

        @Expose @SerializedName("count")
        var count: Int = 0,

        @Expose @SerializedName("count_tag")
        var countTag: CountTag? = null,

        @Expose @SerializedName("prefix_icon_color")
        val prefixIconColor: ColorData?,

        @Expose @SerializedName("color")
        var bgColor: ColorData? = null,

        @Expose @SerializedName("border_color")
        val borderColor: ColorData? = null,

        @Expose @SerializedName("modal_key")
        val modalKey: String? = null,

        @Expose @SerializedName("should_hide_left_pane")
        val shouldHideLeftPane: Boolean? = null,

        @Expose @SerializedName("is_toggle_button")
        var isToggleButton: Boolean? = null,

        @Expose @SerializedName("is_applied")
        var isApplied: Boolean? = null,

        @Expose @SerializedName("selected_click_action")
        val selectedClickAction: ActionItemData? = null,

        @Expose @SerializedName("unselected_click_action")
        val unselectedClickAction: ActionItemData? = null

    ) : BaseTrackingData(), FilterIdentifiable {

        /**
         * The ID is the visible title text, so two buttons with the same text get the same ID, and
         * a button without text gets "".
         */
        override fun getID(): String = textData?.text ?: ""
    }

    /**
     * Text that can be appended to a filter's title, plus whether the count is appended. With
     * title lacking a default, Gson creates this type the same way it does FilterButtonState.
     */
    data class FilterTitleAppendConfig(
        @Expose @SerializedName("title")
        val title: TextData?,

        @Expose @SerializedName("should_append_count_in_title")
        val shouldAppendCountInTitle: Boolean? = null
    ) : Serializable

    /**
     * Text appended to the modal title, plus whether the number of selected filters is shown.
     */
    data class ModalTitleAppendConfig(
        @Expose @SerializedName("title")
        val title: TextData? = null,

        @Expose @SerializedName("should_show_selection_count")
        val shouldShowSelectionCount: Boolean? = null
    ) : Serializable

    /**
     * Title and visibility switch for a section that lists the selected filters.
     */
    data class SelectedFilterSectionConfigData(
        @Expose @SerializedName("title")
        val title: TextData? = null,

        @Expose @SerializedName("should_show_selected_section")
        val shouldShowSelectedSection: Boolean? = null
    ) : Serializable

    enum class FilterDisplayType(val label: String) {
        SELECTED("selected"),
        DEFAULT("default")
    }

    /**
     * "single_select" is the only JSON value that maps to a constant; any other string leaves
     * RailFilterColorConfig.selectionType null.
     */
    enum class SelectionType {
        @SerializedName("single_select")
        SINGLE_SELECT
    }
}
