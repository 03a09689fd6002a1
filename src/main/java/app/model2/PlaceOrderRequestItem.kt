package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Not Parcelable, unlike its neighbours. Both fields default to null.
 */
data class PlaceOrderRequestItem(

	@c_2("OrderId")
	val orderId: Int? = null,

	@c_2("Amount")
	val amount: Double? = null
)
