/*
 * Describes an order placement for Gson under the annotated JSON keys, including the
 * PendingPaymentOrders key for the item list. Every field defaults to null, and Gson's default
 * settings leave null fields out of the JSON.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestPOJO(
    @SerializedName("OutletId") val outletId: Int? = null,
    @SerializedName("IsWalletUsed") val isWalletUsed: Boolean? = null,
    @SerializedName("IsCod") val isCODUsed: Boolean? = null,
    @SerializedName("WhatsappNotificationStatus") val whatsappNotificationStatus: String? = null,
    @SerializedName("PaymentOptions") val placeOrderPaymentOptions: PlaceOrderRequestPaymentOptions? = null,
    @SerializedName("PendingPaymentOrders") val placeOrderItems: List<PlaceOrderRequestItem>? = null,
    @SerializedName("Source") val source: String? = null
)
