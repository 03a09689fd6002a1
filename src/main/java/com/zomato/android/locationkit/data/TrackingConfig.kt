/*
 * Lists of tracking payloads for three map interactions: the map itself, the current-location
 * action and map search. Gson reads each list, and each stays null when absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData

import java.io.Serializable

/**
 * A plain class with var fields, so it has no generated equals or copy, and its lists can be
 * reassigned after parsing.
 */
class TrackingConfig : Serializable {
    @SerializedName("map_tracking_data")
    @Expose
    var mapTrackingData: List<TrackingData?>? = null

    @SerializedName("map_current_location_tracking_data")
    @Expose
    var mapCurrentLocationTrackingData: List<TrackingData?>? = null

    @SerializedName("map_search_tracking_data")
    @Expose
    var mapSearchTrackingData: List<TrackingData?>? = null
}
