/*
 * Pairs an order id with an amount for Gson serialization.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestItem(

	@SerializedName("OrderId")
	val orderId: Int? = null,

	@SerializedName("Amount")
	val amount: Double? = null
)
