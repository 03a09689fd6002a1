/*
 * Serializable bundle of options for opening the location search screen, built through one long
 * primary constructor whose defaults describe a plain search page. Three defaults come from
 * LocationKitConfig and are evaluated as each instance is created, as is isSearchConfigEnabled.
 * The secondary constructors preset map-based variants: showing the current location, editing a
 * saved UserAddress, or reopening a known ZomatoLocation. The session id is resolved at
 * construction, reusing or creating the shared id in LocationSessionHandler when none is passed.
 */
package com.zomato.android.locationkit.utils

import android.text.TextUtils
import com.zomato.android.locationkit.data.OpenLocationPageData
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class LocationSearchActivityStarterConfig(

    private val searchType: LocationSearchType = LocationSearchType.DEFAULT,

    private val allowCurrentLocation: Boolean = true,

    private val allowSavedAddresses: Boolean = true,

    private var showBackButton: Boolean = true,

    private val showSearchBar: Boolean = true,

    private val cityId: Int? = null,

    private val restaurantId: Int? = null,

    private val query: String? = null,

    private val originScreen: String? = null,

    private val entryPoint: LocationSource? = null,

    private val sourceTag: String? = null,

    private val allowGps: Boolean = true,

    private val showSavedAddresses: Boolean = true,

    private val showRecents: Boolean = true,

    private var isFullScreen: Boolean = true,

    private val resultType: ResultType = ResultType.EXTERNAL,
    private val showMap: Boolean = false,
    private var mapConfig: MapConfig? = null,
    sessionId: String? = null,

    private var useCustomTitle: Boolean = false,

    private var customTitle: String? = null,

    private var showCloseButton: Boolean = false,

    private var subtitle: String? = null,

    private var hint: String? = null,

    private val trackingId: String? = null,

    private val showActionButton: Boolean = false,

    private var actionItemData: ActionItemData? = null,

    private var requestCode: Int? = null,

    private val openLocationPageData: OpenLocationPageData? = null,

    private val showHeader: Boolean = true,

    private val showSuggestions: Boolean = false,

    private val tag: String? = null,

    private val trackSearch: Boolean = false,

    private val showDivider: Boolean = false,

    private val enableSuggestions: Boolean = false,

    private val allowNoResults: Boolean = true,

    private var extraParams: Map<String, *>? = null,

    private val isCurrentLocationEnabled: Boolean = LocationKitConfig.isCurrentLocationEnabled(),

    private val isLoggedIn: Boolean = LocationKitConfig.isLoggedIn(),

    private val isBackEnabled: Boolean = LocationKitConfig.isBackEnabled(),

    private val analyticsParams: Map<String, Any>? = null,

    private var analyticsSource: String? = null,

    private val isOptional: Boolean? = true,

    private val emptyStateText: TextData? = null,

    private val showLoader: Boolean = false,

    private val showErrorState: Boolean = false
) : Serializable {

    // Fixed when the instance is built and not a constructor parameter, so callers cannot choose
    // it.
    private val isSearchConfigEnabled: Boolean = LocationKitConfig.isSearchConfigEnabled()

    private var flow: LocationFlow = LocationFlow.LOCATION_FLOW_SEARCH

    private var isActive: Boolean = true

    // Falls back to the shared session id, creating one if none exists yet
    val sessionId: String = if (!TextUtils.isEmpty(sessionId)) {
        // A non-empty argument wins. The !! cannot throw here because TextUtils.isEmpty treats
        // null as empty.
        sessionId!!
    } else if (TextUtils.isEmpty(LocationSessionHandler.getEncodedSessionId())) {
        // Stores a new UUID in the shared handler before reading it back, so later configs built
        // without a session id reuse this same value.
        LocationSessionHandler.generateSessionId()
        LocationSessionHandler.getEncodedSessionId()
    } else {
        LocationSessionHandler.getEncodedSessionId()
    }

    // Map page centered on the current location with a close button. The location comes from
    // LocationDataHolder at construction time, without its location id, and stays null when there
    // is no current location. @JvmOverloads also gives Java callers shorter overloads that drop
    // defaulted parameters from the end.
    @JvmOverloads
    constructor(restaurantId: Int? = null, entryPoint: LocationSource?, showDivider: Boolean = false, enableSuggestions: Boolean = false)
            : this(
        restaurantId = restaurantId,
        entryPoint = entryPoint,
        showMap = true,
        showCloseButton = true,
        showDivider = showDivider,
        enableSuggestions = enableSuggestions,
        mapConfig = MapConfig(
            zomatoLocation = LocationDataHolder.currentLocation()?.copyWithoutLocationId(),
            isCurrentLocation = true
        )
    )

    // Same current-location map preset, but with a caller-supplied title; showDivider and
    // enableSuggestions keep their defaults.
    constructor(restaurantId: Int? = null, entryPoint: LocationSource?, customTitle: String?)
            : this(restaurantId = restaurantId, entryPoint = entryPoint, showMap = true, customTitle = customTitle, showCloseButton = true,  mapConfig = MapConfig(
        zomatoLocation = LocationDataHolder.currentLocation()?.copyWithoutLocationId(),
        isCurrentLocation = true
    ))

    // As above, but the caller decides whether the search bar is shown.
    constructor(restaurantId: Int? = null, entryPoint: LocationSource?, customTitle: String?, showSearchBar: Boolean)
            : this(restaurantId = restaurantId, entryPoint = entryPoint, showSearchBar = showSearchBar, showMap = true, customTitle = customTitle, showCloseButton = true, mapConfig = MapConfig(
        zomatoLocation = LocationDataHolder.currentLocation()?.copyWithoutLocationId(),
        isCurrentLocation = true
    ))

    // Opens the map on an existing address with the search bar hidden. The address is passed both
    // as is and mapped through ZomatoLocationDataMapper. useCustomTitle follows isEditable, and
    // the session id falls back as usual when null.
    constructor(userAddress: UserAddress, restaurantId: Int? = null, entryPoint: LocationSource?, sessionId: String? = null, isEditable: Boolean = false)
            : this(
        showSearchBar = false,
        restaurantId = restaurantId, entryPoint = entryPoint, showMap = true,
        mapConfig = MapConfig(userAddress = userAddress, zomatoLocation = ZomatoLocationDataMapper.toZomatoLocation(userAddress), isEditable = isEditable),
        sessionId = sessionId,
        useCustomTitle = isEditable
    )

    // Reopens a known location. The session id is non-null, but it is used only when non-empty; an
    // empty string falls back to the shared id.
    constructor(savedLocation: ZomatoLocation, sessionId: String, entryPoint: LocationSource?)
            : this(mapConfig = MapConfig(zomatoLocation = savedLocation), sessionId = sessionId, entryPoint = entryPoint)

    constructor(savedLocation: ZomatoLocation, sessionId: String, entryPoint: LocationSource?, subtitle: String?)
            : this(mapConfig = MapConfig(zomatoLocation = savedLocation), sessionId = sessionId, entryPoint = entryPoint, subtitle = subtitle)

}
