/*
 * Identity and version fields that Gson reads for one ordered item; the class is open so
 * subclasses can extend it.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing keys keep "" or
 * null. item_id also accepts the key "id", and the JSON key cart_item_id fills uuid.
 */
open class BaseOrderItemData(
    @Expose @SerializedName(value = "item_id", alternate = ["id"]) var item_id: String = "",
    @Expose @SerializedName("identifier") var identifier: String = "",
    @Expose @SerializedName("cart_item_id") var uuid: String = "",
    @Expose @SerializedName("customisable") var customisable: Boolean? = null,
    @Expose @SerializedName("source_of_dish_modification") private val sourceOfDishModification: String? = null,
    @Expose @SerializedName("store_name") private val storeName: String? = null,
    @Expose @SerializedName("item_version") var itemVersion: Int? = null,
) : Serializable
