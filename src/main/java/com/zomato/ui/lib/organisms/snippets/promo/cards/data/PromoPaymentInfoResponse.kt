/*
 * Wraps a payment info reply. It carries a status string, a message string and the nested
 * "response" object parsed into PromoPaymentInfoContainer.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so missing keys leave nulls in place.
 */
data class PromoPaymentInfoResponse(
        @SerializedName("status")
        @Expose
        val status: String? = null,

        @SerializedName("message")
        @Expose
        val message: String? = null,

        @SerializedName("response")
        @Expose
        val paymentInfo: PromoPaymentInfoContainer? = null

) : Serializable
