/*
 * Describes a map snippet as Gson reads it from JSON: an optional icon, a map block and a bottom
 * tag. MapData nests the centre coordinates, a list of MarkerData and a MapConfig holding the zoom
 * level. Each field is bound to its JSON key by @SerializedName and stays null when that key is
 * absent.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

data class MapSnippetType3Data(
    @SerializedName("icon") @Expose private val icon: IconData? = null,
    @SerializedName("map_data") @Expose private val mapData: MapData? = null,
    @SerializedName("bottom_tag") @Expose private val bottomTag: TagData? = null
) : BaseSnippetData(), RecyclerItemData {

    /**
     * latitude and longitude here are the map's own position, separate from each marker's
     * position; the JSON key config fills mapConfig.
     */
    data class MapData(

        @SerializedName("latitude") @Expose private val latitude: Double? = null,
        @SerializedName("longitude") @Expose private val longitude: Double? = null,
        @SerializedName("markers") @Expose private val markers: List<MarkerData>? = null,
        @SerializedName("config") @Expose private val mapConfig: MapConfig? = null
    ) : Serializable

    /**
     * Gson matches keys by name, so listing longitude before latitude has no effect on parsing;
     * id, longitude and latitude are var while icon and clickAction are val.
     */
    data class MarkerData(
        @SerializedName("id") @Expose private var id: String? = null,
        @SerializedName("longitude") @Expose private var longitude: Double? = null,
        @SerializedName("latitude") @Expose private var latitude: Double? = null,
        @SerializedName("icon") @Expose private val icon: ImageData? = null,
        @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null
    ) : Serializable

    /**
     * A null zoomLevel means the JSON carried no zoom_level key.
     */
    data class MapConfig(
        @SerializedName("zoom_level") @Expose private val zoomLevel: Float? = null
    ) : Serializable
}
