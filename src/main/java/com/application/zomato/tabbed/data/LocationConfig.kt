/*
 * Carries three nullable location feature flags read from JSON, and each is a Boolean?, so an
 * absent key (null) stays distinct from an explicit false.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationConfig(
    @SerializedName("enable_add_address_v3")
    @Expose
    private val enableAddAddressV3: Boolean? = null,
    @SerializedName("should_skip_map_on_confirm_location")
    @Expose
    private val shouldSkipMapOnConfirmLocation: Boolean? = null,
    @SerializedName("use_user_defined_distance_in_recent_location")
    @Expose
    private val useUserDefinedDistanceInRecentLocation: Boolean? = null
) : Serializable {
    /**
     * Lists all three flags, so a logged config shows which ones were null and which were false.
     */
    override fun toString(): String {
        return "LocationConfig(enableAddAddressV3=$enableAddAddressV3, shouldSkipMapOnConfirmLocation=$shouldSkipMapOnConfirmLocation, useUserDefinedDistanceInRecentLocation=$useUserDefinedDistanceInRecentLocation)"
    }
}
