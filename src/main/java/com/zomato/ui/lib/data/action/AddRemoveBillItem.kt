/*
 * Holds a bill line's identifier, quantity and total cost from JSON. Because it is a data class,
 * equals, hashCode and copy are generated over all three fields.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddRemoveBillItem(

    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null,

    @SerializedName("quantity")
    @Expose
    private var quantity: Int? = null,

    @SerializedName("total_cost")
    @Expose
    private var totalCost: Double? = null

) : Serializable
