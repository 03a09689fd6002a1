/*
 * Holds the top-level home response parsed by Gson: title, location, tabs and their theming,
 * header and side-menu data, search deeplinks, blockers, a page-load action, language and location
 * settings, subscription channels and many feature flags. The class has no constructor parameters,
 * so Gson builds it through the no-argument constructor and every field starts as null. Any key
 * absent from the JSON keeps its field null. Types from this package, namely CashlessData,
 * BottomBarData, LocationConfig and SideMenuData, serve as the values of their keys.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.polling.SubscriberChannel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization of a HomeData also writes every non-null field,
 * and each field's runtime type must itself be Serializable or writing throws
 * NotSerializableException.
 */
class HomeData : Serializable {
    @Expose @SerializedName("title") private var title: String? = null
    @Expose @SerializedName("subtitle") private var subtitle: String? = null
    @Expose @SerializedName("location") private var location: ZomatoLocation? = null
    @Expose @SerializedName("red_data") private var redData: com.zomato.android.zcommons.tabbed.data.RedData? = null
    @Expose @SerializedName("tabs") private var tabs: List<Tab>? = null
    @Expose @SerializedName("status") private var status: String? = null
    @Expose @SerializedName("tab_theme_config") private var tabThemeConfig: List<com.zomato.android.zcommons.tabbed.data.TabThemeConfigData>? = null
    @Expose @SerializedName("show_priority_tab") private var showPriorityTab: Boolean? = null
    @Expose @SerializedName("selected_title_font") private var selectedTitleFont: FontData? = null
    @Expose @SerializedName("unselected_title_font") private var unselectedTitleFont: FontData? = null
    @Expose @SerializedName("tab_floating_view") private var tabFloatingView: TabFloatingViewData? = null
    @Expose @SerializedName("active_tab") private var activeTab: String? = null
    @Expose @SerializedName("side_menu_data") private var sideMenuData: SideMenuData? = null
    @Expose @SerializedName("header_data") private var headerData: com.zomato.android.zcommons.tabbed.data.TabHeaderData? = null
    /**
     * Declared as HashMap, not Map, so Gson creates a HashMap for search_deeplinks, and its keys
     * and values must both be JSON strings.
     */
    @Expose @SerializedName("search_deeplinks") private var searchDeeplinks: HashMap<String, String>? = null
    @Expose @SerializedName("sdk") private var sdk: com.zomato.android.zcommons.tabbed.data.Sdk? = null
    /**
     * An Int, so a value above 2147483647 or a fractional number makes Gson throw and fails the
     * whole HomeData parse.
     */
    @Expose @SerializedName("api_time_ms") private  var apiTimeMs: Int? = null
    @Expose @SerializedName("cashless_data") private var cashlessData: CashlessData?= null
    @Expose @SerializedName("blocker_items") private var blockerItems: List<BlockerItemData>? = null
    @Expose @SerializedName("page_load_action") private var pageLoadAction: ActionItemData? = null
    /**
     * Maps each string key to its MicOptions; a JSON object is expected here, and a repeated key
     * makes Gson reject the map.
     */
    @Expose @SerializedName("voice_button_config") private var voiceButtonConfig: Map<String, MicOptions>? = null
    @Expose @SerializedName("clear_image_cache_v3") private var clearImageCacheV3: Boolean? = null
    @Expose @SerializedName("disable_avif_headers_v3") private var disableAvifHeadersV3: Boolean? = null
    @Expose @SerializedName("disable_gateway_tabbed_home") private var disableGatewayTabbedHome: Boolean? = null
    @Expose @SerializedName("membership_details") private var membershipDetails: com.zomato.android.zcommons.tabbed.data.MembershipDetails? = null
    @Expose @SerializedName("bottom_bar_data") private var bottomBarData: BottomBarData? = null
    @Expose @SerializedName("language_data") private var languageData: List<com.zomato.android.zcommons.tabbed.data.LanguageData>? = null
    /**
     * A Long, so values past 2147483647 still parse.
     */
    @Expose @SerializedName("lang_bottom_sheet_delay") private var langBottomSheetDelay: Long? = null
    @Expose @SerializedName("location_config") private var locationConfig: LocationConfig? = null
    @Expose @SerializedName("show_lang_options") private var showLangOptions: Boolean? = null
    @Expose @SerializedName("enable_gateway_tabbed_location") private var enableGatewayTabbedLocation: Boolean? = null
    @Expose @SerializedName("subscription_channels") private var subscriptionChannels: List<SubscriberChannel>? = null
}
