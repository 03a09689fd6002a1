/*
 * Holds the server-sent tracking payloads for pin, unpin and cell events, which Gson reads from
 * the snake_case keys below. Every field is nullable and stays null when its key is absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.TrackingData

import java.io.Serializable

data class PinTrackingConfig(
    @SerializedName("key")
    @Expose
    val key: String? = null,

    @SerializedName("pin_tracking_data")
    @Expose
    val pinTrackingData: List<TrackingData?>? = null,

    @SerializedName("unpin_tracking_data")
    @Expose
    val unpinTrackingData: List<TrackingData?>? = null,

    @SerializedName("cell_tracking_data")
    @Expose
    val cellTrackingData: List<TrackingData?>? = null
 ): Serializable
