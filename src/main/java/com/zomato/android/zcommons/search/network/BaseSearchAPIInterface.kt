/*
 * Defines, inside an interface's companion object, a JSON body that describes a location by
 * entity, place, cell, city, address and current point of interest, with a Gson key for each
 * field.
 */
package com.zomato.android.zcommons.search.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

interface BaseSearchAPIInterface {
    companion object {
        /**
         * Every field is an optional String that defaults to null, so the id fields are written by
         * Gson as JSON strings and any field left unset can be omitted.
         */
        data class LocationPostBody(
            @SerializedName("entity_type") @Expose val entityType: String? = null,
            @SerializedName("entity_id") @Expose val entityId: String? = null,
            @SerializedName("place_type") @Expose val placeType: String? = null,
            @SerializedName("place_id") @Expose val placeID: String? = null,
            @SerializedName("place_name") @Expose val placeName: String? = null,
            @SerializedName("cell_id") @Expose val cellID: String? = null,
            @SerializedName("city_id") @Expose val cityId: String? = null,
            @SerializedName("address_id") @Expose val addressId: String? = null,
            @SerializedName("current_poi_id") @Expose val currentPoiId: String? = null,
            @SerializedName("current_poi_name") @Expose val currentPoiName: String? = null,
            @SerializedName("poi_status") @Expose val poiStatus: String? = null
        )
    }
}
