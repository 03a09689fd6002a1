/*
 * A cart item's id, quantity and customisation groups, forming a tree with CartItemGroupData.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable
import java.util.ArrayList

/**
 * Groups hold CartItemData items in turn, so nesting ends wherever groups is null or empty.
 */
data class CartItemData(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("quantity") private val quantity: Int? = null,
    @Expose @SerializedName("groups") private val groups: ArrayList<CartItemGroupData>? = null
):RecyclerItemData, Serializable
