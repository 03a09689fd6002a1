package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so callers name only the values that apply. Unlike the response
 * models, this class is not Parcelable.
 */
data class PlaceOrderRequestPOJO(
    @c_2("OutletId") val outletId: Int? = null,
    @c_2("IsWalletUsed") val isWalletUsed: Boolean? = null,
    @c_2("IsCod") val isCODUsed: Boolean? = null,
    @c_2("WhatsappNotificationStatus") val whatsappNotificationStatus: String? = null,
    @c_2("PaymentOptions") val placeOrderPaymentOptions: PlaceOrderRequestPaymentOptions? = null,
    @c_2("PendingPaymentOrders") val placeOrderItems: List<PlaceOrderRequestItem>? = null,
    @c_2("Source") val source: String? = null
)
