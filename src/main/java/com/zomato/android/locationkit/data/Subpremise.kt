/*
 * Gson model of one subpremise with an id, a name, coordinates, a poiId and an enable flag. Every
 * field is nullable, so a missing key yields null rather than 0 or false.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Subpremise(
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("latitude")
    @Expose
    val latitude: Double? = null,
    @SerializedName("longitude")
    @Expose
    val longitude: Double? = null,
    @SerializedName("poi_id")
    @Expose
    val poiId: Int? = null,
    @SerializedName("enable")
    @Expose
    val enable: Boolean? = null
) : Serializable
