/*
 * Mutable Gson model of one place, holding its identifiers, its name, a serviceability flag, a
 * subzone and optional coordinates.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Place : Serializable {
    @SerializedName("place_id")
    @Expose
    var placeId: String? = null

    @SerializedName("place_type")
    @Expose
    var placeType: String? = null

    @SerializedName("place_name")
    @Expose
    var placeName: String? = null

    /**
     * Stays false when the key is missing, so an absent flag reads the same as not serviceable.
     */
    @SerializedName("o2_serviceablity")
    @Expose
    var isO2Serviceable = false

    /**
     * Stays 0 when the key is absent, so a missing subzone looks the same as id 0.
     */
    @SerializedName("delivery_subzone_id")
    @Expose
    var deliverySubzoneId = 0

    @SerializedName("cell_id")
    @Expose
    var cellId: String? = null

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null

    companion object
}
