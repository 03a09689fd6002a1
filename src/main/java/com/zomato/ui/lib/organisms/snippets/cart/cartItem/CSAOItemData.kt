/*
 * Describes one item in a CSAO list: its item and store ids, an overlay drawn over it, and a
 * CartItemData tree of preselected customisations.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Not Serializable itself, unlike its overlay and preselection parts.
 */
data class CSAOItemData(
    @Expose @SerializedName("item_id") var itemId: String? = null,
    @Expose @SerializedName("store_id") private val storeId: Int? = null,
    @Expose @SerializedName("overlay_data") private val overlayData: CSAOOverlayData? = null,
    @Expose @SerializedName("customisation_preselection") private val customisationPreselection: CartItemData? = null,
): RecyclerItemData, RvHelperMarker
