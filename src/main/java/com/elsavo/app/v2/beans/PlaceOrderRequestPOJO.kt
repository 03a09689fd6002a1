/*
 * Models a JSON body with an outlet id, wallet and IsCod flags, a notification status, a source,
 * payment options, and the pending orders as a list of PlaceOrderRequestItem. Unlike the other
 * beans, it is not Parcelable.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestPOJO(
    @SerializedName("OutletId") val outletId: Int? = null,
    @SerializedName("IsWalletUsed") val isWalletUsed: Boolean? = null,
    @SerializedName("IsCod") val isCODUsed: Boolean? = null,
    @SerializedName("WhatsappNotificationStatus") val whatsappNotificationStatus: String? = null,
    @SerializedName("PaymentOptions") val placeOrderPaymentOptions: PlaceOrderRequestPaymentOptions? = null,
    @SerializedName("PendingPaymentOrders") val placeOrderItems: List<PlaceOrderRequestItem>? = null,
    @SerializedName("Source") val source: String? = null,
)
