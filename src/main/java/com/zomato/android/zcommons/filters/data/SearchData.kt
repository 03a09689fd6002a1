/*
 * Groups the JSON models for a search and filter screen as nested classes under one holder, and
 * Gson maps each snake_case key in @SerializedName onto the matching property. Every property is
 * nullable and almost all default to null, so a key missing from the payload leaves its field null
 * and callers must null-check. Filter models refer to types nested in FilterObject, and
 * BillBoardInfo embeds OverlayData. Each nested model implements Serializable, but the outer
 * SearchData does not.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.v2_filters.data.V2ModalFiltersData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TextSwitcherCustomViewData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class SearchData (val id: String? = null) {

    /**
     * bgColor is a var because it overrides BackgroundColorable, so it can be changed after
     * parsing. Doing that also changes this object's generated equals and hashCode. The
     * overlayData property is compared by reference, because OverlayData is not a data class.
     */
    data class BillBoardInfo(
        @Expose @SerializedName("image") val image: ImageData? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("media_content") val media: Media? = null,
        @Expose @SerializedName("overlay_data") val overlayData: OverlayData? = null,
        @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
        @Expose @SerializedName("bottom_animated_button") val bottomAnimatedButton: GameButtonDataType1? = null,
        @Expose @SerializedName("header_counter") val headerCounterData: TextSwitcherCustomViewData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("header_item") val headerItem: SnippetResponseData? = null,
        @Expose @SerializedName("header_bg_color") val headerBgColor: ColorData? = null,
        @Expose @SerializedName("image_bg_gradient") val imageBgGradient: GradientColorData? = null
    ) : Serializable, BackgroundColorable

    /**
     * Holds the postback parameters as one opaque string with no parsing or validation.
     */
    data class CommonFilterModalParams(
        @Expose @SerializedName("postback_params") val postBackParams: String? = null
    ) : Serializable

    /**
     * Takes its container list from the "modals" key, and holds a main button state plus optional
     * leading and trailing button states.
     */
    data class FilterDialogObject(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("filter_button_state") val filterButtonState: FilterObject.FilterButtonState? = null,
        @Expose @SerializedName("modals") val filterContainerList: List<FilterObject.FilterContainer>? = null,
        @Expose @SerializedName("leading_filter_button") val leadingFilterButtonState: FilterObject.FilterButtonState? = null,
        @Expose @SerializedName("trailing_filter_button") val trailingFilterButtonState: FilterObject.FilterButtonState? = null
    ) : Serializable

    /**
     * Can carry both the older modal_filters object and the v2_modal_filters object, so code
     * reading it must choose between them. The flags are Boolean?, which keeps an absent key
     * (null) apart from an explicit false. The id and shouldCenterAlign properties are vars and
     * stay writable after parsing.
     */
    data class FilterInfo(
        @Expose @SerializedName("modal_filters") val filterDialogObject: FilterDialogObject? = null,
        @Expose @SerializedName("v2_modal_filters") val v2ModalFilters: V2ModalFiltersData? = null,
        @Expose @SerializedName("rail_filters") val railFilters: List<FilterObject.FilterItem>? = null,
        @Expose @SerializedName("secondary_rail_filters") val secondaryRailFilters: List<FilterObject.FilterItem>? = null,
        @Expose @SerializedName("filter_list_key") val filterListKey: String? = null,
        @Expose @SerializedName("rail_filters_config") val railFilterColorConfig: FilterObject.RailFilterColorConfig? = null,
        @Expose @SerializedName("should_stick_on") val shouldStickOn: String? = null,
        @Expose @SerializedName("should_center_align") var shouldCenterAlign : Boolean? = null,
        @Expose @SerializedName("id") override var id : String? = null,
        @Expose @SerializedName("reload_data_below_filter_rail") val reloadDataBelowFilterRail: Boolean? = null,
        @Expose @SerializedName("dont_reset_prefetch_data_on_filter_tap") val dontResetPrefetchingOnFilterTap: Boolean? = null,
        @Expose @SerializedName("remove_tabs_post_body_params") val shouldRemoveTabsCustomParams: Boolean? = null,
        @Expose @SerializedName("should_show_gradient") val shouldShowGradient: Boolean? = null,
        @Expose @SerializedName("layout_optimization") val layoutOptimization: Boolean? = null,
        @Expose @SerializedName("sticky_filters_ordering") val stickyFiltersOrdering: List<String>? = null
    ) : Serializable, Identifiable

    /**
     * Latitude and longitude are nullable Doubles and are not range-checked. A location can
     * therefore arrive with an id and name but no coordinates.
     */
    data class LocationInfo(
        @Expose @SerializedName("location_id") val locationId: String? = null,
        @Expose @SerializedName("location_type") val locationType: String? = null,
        @Expose @SerializedName("longitude") val longitude: Double? = null,
        @Expose @SerializedName("latitude") val latitude: Double? = null,
        @Expose @SerializedName("location_name") val locationName: String? = null
    ) : Serializable

    /**
     * This is a plain class, so it has no generated equals, hashCode or copy. Image and title have
     * no defaults, so code that builds one directly must pass both, even if only as null.
     */
    class OverlayData(
        @Expose @SerializedName("bottom_start_image") val bottomStartImage: ImageData?,
        @Expose @SerializedName("bottom_start_title") val bottomStartTitle: TextData?,
        @Expose @SerializedName("bottom_start_subtitle1") val bottomStartSubtitle: TextData? = null,
        @Expose @SerializedName("gravity") val gravity: String? = null
    ) : Serializable

    /**
     * Holds only the placeholder text, and that text is null when the key is absent.
     */
    data class SearchItem(
        @Expose @SerializedName("placeholder") val placeholder: String? = null) : Serializable
}
