/*
 * Map view settings parsed by Gson: a MapConfig, border color, integer corner radius, a latitude
 * and longitude pair and an optional BubbleView, plus tracking data from BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Latitude and longitude are nullable Floats, so an instance built without them holds null rather
 * than zero.
 */
data class MapView(
    @SerializedName("config") @Expose
    private val config : MapConfig? = null,

    @SerializedName("border_color") @Expose
    private val borderColor: ColorData? = null,

    @SerializedName("corner_radius") @Expose
    private val cornerRadius: Int? = null,

    @SerializedName("latitude") @Expose
    private val latitude: Float? = null,

    @SerializedName("longitude") @Expose
    private val longitude: Float? = null,

    @SerializedName("bubble") @Expose
    private val bubbleView: BubbleView? = null
):BaseTrackingData(),Serializable
