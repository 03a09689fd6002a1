/*
 * Describes how the location page should open: a header, sections, nullable feature flags, a
 * source, a search hint, a postback string, a request code and two free-form maps, all bound from
 * JSON through Gson and passed around as Serializable. equals, hashCode and toString each walk the
 * same eighteen constructor properties in declaration order, so all three must change together
 * when a property is added or removed. The nullable flags keep three states, and null never equals
 * false.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.utils.LocationSource
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Java serialization of an instance also writes every value inside addressModel and
 * extraTrackingData, and a map holding a value that is not serializable makes the write throw
 * NotSerializableException.
 */
class OpenLocationPageData(
    @Expose @SerializedName("header") private val headerData: HeaderData? = null,
    @Expose @SerializedName("sections") private val sections: List<LocationSectionData>? = null,
    @Expose @SerializedName("show_add_address") private val showAddAddress: Boolean? = null,
    @Expose @SerializedName("show_detect_current_location") private val showDetectCurrentLocation: Boolean? = null,
    @Expose @SerializedName("show_recent_locations") private val showRecentLocations: Boolean? = null,
    @Expose @SerializedName("show_nearby_locations") private val showNearbyLocations: Boolean? = null,
    @Expose @SerializedName("show_user_saved_locations") private val showUserSavedLocations: Boolean? = null,
    @Expose @SerializedName("is_multi_address_flow") private val isMultiAddressFlow: Boolean? = null,
    @Expose @SerializedName("show_search_bar") private val showSearchBar: Boolean? = null,
    @Expose @SerializedName("show_user_addresses") private val showUserAddresses: Boolean? = null,
    @Expose @SerializedName("change_location_app_wide") private val changeLocationAppWide: Boolean? = null,
    @Expose @SerializedName("show_keyboard_search_on_load") private val startKeyboardSearchOnLoad: Boolean? = null,
    @Expose @SerializedName("source") private var source: LocationSource? = null,
    @Expose @SerializedName("search_hint") private val searchHint: String? = null,
    @Expose @SerializedName("postback_params") private val postBackParams: String? = null,
    @Expose @SerializedName("address_model") private var addressModel: Map<String, Any>? = null,
    @Expose @SerializedName("start_activity_request_code") private var startActivityRequestCode: Int? = null,
    @Expose @SerializedName("extra_tracking_data") private var extraTrackingData: Map<String, Any>? = null
) : BaseTrackingData(), Serializable {

    // Only the constructor properties are compared, and nothing declared in BaseTrackingData takes
    // part. The checks return false at the first mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenLocationPageData) return false

        if (headerData != other.headerData) return false
        // List equality is positional, so the same sections in a different order make the objects
        // unequal.
        if (sections != other.sections) return false
        if (showAddAddress != other.showAddAddress) return false
        if (showDetectCurrentLocation != other.showDetectCurrentLocation) return false
        if (showRecentLocations != other.showRecentLocations) return false
        if (showNearbyLocations != other.showNearbyLocations) return false
        if (showUserSavedLocations != other.showUserSavedLocations) return false
        if (isMultiAddressFlow != other.isMultiAddressFlow) return false
        if (showSearchBar != other.showSearchBar) return false
        if (showUserAddresses != other.showUserAddresses) return false
        if (changeLocationAppWide != other.changeLocationAppWide) return false
        if (startKeyboardSearchOnLoad != other.startKeyboardSearchOnLoad) return false
        if (source != other.source) return false
        if (searchHint != other.searchHint) return false
        if (postBackParams != other.postBackParams) return false
        // Map equality ignores entry order but needs the same keys with equal values, and each
        // value is compared through its own equals.
        if (addressModel != other.addressModel) return false
        if (startActivityRequestCode != other.startActivityRequestCode) return false
        if (extraTrackingData != other.extraTrackingData) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, with
        // null counting as 0. With only showAddAddress = true set, the result is 1231 times 31 to
        // the 15th, computed in Int arithmetic that wraps silently.
        var result = headerData?.hashCode() ?: 0
        result = 31 * result + (sections?.hashCode() ?: 0)
        result = 31 * result + (showAddAddress?.hashCode() ?: 0)
        result = 31 * result + (showDetectCurrentLocation?.hashCode() ?: 0)
        result = 31 * result + (showRecentLocations?.hashCode() ?: 0)
        result = 31 * result + (showNearbyLocations?.hashCode() ?: 0)
        result = 31 * result + (showUserSavedLocations?.hashCode() ?: 0)
        result = 31 * result + (isMultiAddressFlow?.hashCode() ?: 0)
        result = 31 * result + (showSearchBar?.hashCode() ?: 0)
        result = 31 * result + (showUserAddresses?.hashCode() ?: 0)
        result = 31 * result + (changeLocationAppWide?.hashCode() ?: 0)
        result = 31 * result + (startKeyboardSearchOnLoad?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (searchHint?.hashCode() ?: 0)
        result = 31 * result + (postBackParams?.hashCode() ?: 0)
        result = 31 * result + (addressModel?.hashCode() ?: 0)
        result = 31 * result + (startActivityRequestCode?.hashCode() ?: 0)
        result = 31 * result + (extraTrackingData?.hashCode() ?: 0)
        return result
    }

    // The output includes full list and map contents, so the values in addressModel and
    // extraTrackingData appear verbatim in any log that prints this object.
    override fun toString(): String {
        return "OpenLocationPageData(" +
                "headerData=$headerData, " +
                "sections=$sections, " +
                "showAddAddress=$showAddAddress, " +
                "showDetectCurrentLocation=$showDetectCurrentLocation, " +
                "showRecentLocations=$showRecentLocations, " +
                "showNearbyLocations=$showNearbyLocations, " +
                "showUserSavedLocations=$showUserSavedLocations, " +
                "isMultiAddressFlow=$isMultiAddressFlow, " +
                "showSearchBar=$showSearchBar, " +
                "showUserAddresses=$showUserAddresses, " +
                "changeLocationAppWide=$changeLocationAppWide, " +
                "startKeyboardSearchOnLoad=$startKeyboardSearchOnLoad, " +
                "source=$source, " +
                "searchHint=$searchHint, " +
                "postBackParams=$postBackParams, " +
                "addressModel=$addressModel, " +
                "startActivityRequestCode=$startActivityRequestCode, " +
                "extraTrackingData=$extraTrackingData" +
                ")"
    }
}
