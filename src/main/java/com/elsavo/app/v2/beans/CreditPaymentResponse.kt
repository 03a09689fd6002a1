package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/**
 * The credit payment that the server made for the amount: its id, which the payment kit pays, and
 * the kit's service type and session token when the server gives them.
 */
data class CreditPaymentResponse(
    @SerializedName("PaymentGuid")
    val paymentGuid: String? = null,
    @SerializedName("ServiceType")
    val serviceType: String? = null,
    @SerializedName("PaymentToken")
    val paymentToken: String? = null
)

/** The credit payment answer's envelope. */
data class CreditPaymentResponsePOJO(
    @SerializedName("response")
    val data: CreditPaymentResponse? = null
)
