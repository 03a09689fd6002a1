/*
 * Holds one map path parsed from JSON: its drawing type, encoded polyline, selection flag, id and
 * whether zoom fitting should skip it, plus an optional type-specific payload.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Gson builds this class through MapPathDataDeserializer, which reads each key itself, including
 * the unannotated mapPathTypeData.
 */
@JsonAdapter(MapPathDataDeserializer::class)
data class MapPathData(
    @Expose
    @SerializedName("type")
    var type: MapPathType? = null,
    @Expose
    @SerializedName("polyline")
    var polyline: String? = null,
    @Expose
    @SerializedName("should_exclude_in_zoom")
    val shouldExcludeInZoom: Boolean = false,
    val mapPathTypeData: Any? = null,
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null
) : BaseTrackingData(), Identifiable {
    companion object
}
