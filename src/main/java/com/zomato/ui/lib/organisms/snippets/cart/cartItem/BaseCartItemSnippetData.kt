/*
 * Pairs an item's order identity, BaseOrderItemData, with its CartItemSnippetDataType1 display
 * data as one recycler list entry.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Both parts are private and nullable, so either may be absent after Gson parsing.
 */
data class BaseCartItemSnippetData(
    @Expose @SerializedName("item_config") private val itemConfig: BaseOrderItemData? = null,
    @Expose @SerializedName("data") private val data: CartItemSnippetDataType1? = null,
) : BaseTrackingData(), RecyclerItemData, RvHelperMarker
