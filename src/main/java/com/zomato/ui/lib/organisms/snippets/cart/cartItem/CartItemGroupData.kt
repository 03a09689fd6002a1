/*
 * One customisation group: an id and the CartItemData entries listed under it.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable
import java.util.ArrayList

/**
 * Mutually recursive with CartItemData; both are Serializable, so the whole tree can be
 * Java-serialized.
 */
data class CartItemGroupData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("items") private val items: ArrayList<CartItemData>? = null
) : RecyclerItemData, Serializable
