/*
 * Represents a point of interest: identity, name, coordinates, an outline polygon, subpremises,
 * display strings, an icon and state flags, all bound from JSON keys through Gson. Only name,
 * poiStatus and isSelected can be read from outside, through explicit getters. The rest is reached
 * only through equals, hashCode and toString, which all cover the same fifteen properties.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable
import java.util.ArrayList

class POIData(
    @Expose @SerializedName("id") private val id: Int? = null,
    @Expose @SerializedName("name") private val name: String? = null,
    @Expose @SerializedName("heuristics") private val heuristics: String? = null,
    @Expose @SerializedName("polygon_coordinates") private val polygon: ArrayList<Coordinate>? = null,
    @Expose @SerializedName("latitude") private val latitude: Double? = null,
    @Expose @SerializedName("longitude") private val longitude: Double? = null,
    @Expose @SerializedName("is_selected") private val isSelected: Boolean? = null,
    @Expose @SerializedName("is_expanded") private val isExpanded: Boolean? = null,
    @Expose @SerializedName("is_hidden") private val isHidden: Boolean? = false,
    @Expose @SerializedName("subpremises") private val subpremises: ArrayList<Subpremise>? = null,
    @Expose @SerializedName("icon") private var icon: IconData? = null,
    @Expose @SerializedName("distance_text") private var distanceText: String? = null,
    @Expose @SerializedName("entity_title") private var entityTitle: String? = null,
    @Expose @SerializedName("entity_subtitle") private var entitySubtitle: String? = null,
    @Expose @SerializedName("poi_status") private var poiStatus: String? = null

) : Serializable {

    fun getName(): String? {
        return name
    }

    fun getPoiStatus(): String? {
        return poiStatus
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is POIData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (heuristics != other.heuristics) return false
        // ArrayList equality goes element by element in order, so the same polygon vertices listed
        // from a different starting point make two POIs unequal.
        if (polygon != other.polygon) return false
        // Coordinates are matched exactly with no tolerance, so two readings that differ in the
        // last digit count as different POIs.
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (isSelected != other.isSelected) return false
        if (isExpanded != other.isExpanded) return false
        if (isHidden != other.isHidden) return false
        if (subpremises != other.subpremises) return false
        if (icon != other.icon) return false
        if (distanceText != other.distanceText) return false
        if (entityTitle != other.entityTitle) return false
        if (entitySubtitle != other.entitySubtitle) return false
        if (poiStatus != other.poiStatus) return false

        return true
    }

    /**
     * Int arithmetic wraps on overflow without error. 31 to the 7th already exceeds Int.MAX_VALUE,
     * so with fifteen properties the result is often negative, which hash-based collections
     * accept.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (heuristics?.hashCode() ?: 0)
        result = 31 * result + (polygon?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (isExpanded?.hashCode() ?: 0)
        result = 31 * result + (isHidden?.hashCode() ?: 0)
        result = 31 * result + (subpremises?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (distanceText?.hashCode() ?: 0)
        result = 31 * result + (entityTitle?.hashCode() ?: 0)
        result = 31 * result + (entitySubtitle?.hashCode() ?: 0)
        result = 31 * result + (poiStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the nullable flag as stored, which is null when no value was supplied, so callers
     * must decide how to treat that case.
     */
    fun isSelected(): Boolean? {
        return isSelected;
    }

    override fun toString(): String {
        return "POIData(id=$id, " +
                "name=$name, " +
                "heuristics=$heuristics, " +
                "polygon=$polygon, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "isSelected=$isSelected, " +
                "isExpanded=$isExpanded, " +
                "isHidden=$isHidden, " +
                "subpremises=$subpremises, " +
                "icon=$icon, " +
                "distanceText=$distanceText, " +
                "entityTitle=$entityTitle, " +
                "enititySubtitle=$entitySubtitle, " +
                "poiStatus=$poiStatus)"
    }
}
