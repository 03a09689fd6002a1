/*
 * Has the same identifier, quantity and total cost as a bill item, plus a public id and an enabled
 * flag. The flag has no Gson annotations, but it is still part of the generated equality.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddRemoveDonationData(

    @SerializedName("identifier")
    @Expose
    private val identifier: String? = null,

    @SerializedName("quantity")
    @Expose
    private var quantity: Int? = null,

    @SerializedName("total_cost")
    @Expose
    private var totalCost: Double? = null,

    @SerializedName("id")
    @Expose
    val id: String? = null,

    private var enabled: Boolean?= null

) : Serializable
