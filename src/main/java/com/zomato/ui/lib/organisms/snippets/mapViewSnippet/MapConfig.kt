/*
 * Serializable map settings parsed from JSON: a zoom level and the map_aspect_ratio value, stored
 * as maxAspectRatio; both default to null.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MapConfig(
    @SerializedName("zoom_level") @Expose
    private val zoomLevel: Float? = null,
    @SerializedName("map_aspect_ratio") @Expose
    private val maxAspectRatio: Float? = null
): Serializable
