/*
 * Describes one map marker read from JSON by Gson: its position, an optional circle, icon, tag and
 * info title, a marker type and a path of Location points. Each field is filled from the
 * snake_case key in its SerializedName, and the class is Serializable.
 */
package com.zomato.ui.lib.data.map

import android.location.Location
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

/**
 * The distance_covered key fills aerialPathCovered; shouldExcludeInZoom is false unless set, while
 * every other field defaults to null.
 */
data class MarkerData(
    @Expose @SerializedName("longitude") var longitude: Double? = null,
    @Expose @SerializedName("latitude") var latitude: Double? = null,
    @Expose @SerializedName("distance_covered") var aerialPathCovered: Double? = null,
    @Expose @SerializedName("circle") val circle: MapCircleData? = null,
    @Expose @SerializedName("marker_icon") var markerIcon: MarkerIcon? = null,
    @Expose @SerializedName("tag") val tag: TagData? = null,
    @Expose @SerializedName("info_title") val infoTitle: TextData? = null,
    @Expose @SerializedName("icon") val icon: ImageData? = null,
    @Expose @SerializedName("type") val type: MarkerType? = null,
    @Expose @SerializedName("should_exclude_in_zoom") val shouldExcludeInZoom: Boolean = false,
    @Expose @SerializedName("path") var pathResponse: ArrayList<Location>? = null
) : Serializable
