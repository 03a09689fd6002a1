/*
 * Pairs one order id with an amount, named OrderId and Amount in JSON.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestItem(
    @SerializedName("OrderId") val orderId: Int? = null,
    @SerializedName("Amount") val amount: Double? = null,
)
