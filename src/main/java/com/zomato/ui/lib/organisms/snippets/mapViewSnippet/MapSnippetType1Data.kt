/*
 * Pairs one parsed MapView with a list of MapSnippetTextVerticalItem rows as a single recycler
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * layoutConfigData has no Gson annotations and starts as a fresh LayoutConfigData rather than
 * null, so each instance gets its own default.
 */
data class MapSnippetType1Data(

    @SerializedName("map_view") @Expose
    private val mapView : MapView? = null,

    @SerializedName("vertical_items") @Expose
    private val verticalItems: ArrayList<MapSnippetTextVerticalItem>? = null,

    private var layoutConfigData: LayoutConfigData? = LayoutConfigData()

): BaseSnippetData(), RecyclerItemData
