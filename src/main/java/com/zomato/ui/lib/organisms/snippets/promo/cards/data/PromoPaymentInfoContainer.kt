/*
 * Holds the body of a payment info reply: an SDK data string and a flag for starting payment
 * selection, each null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoPaymentInfoContainer(
        @SerializedName("sdk_data")
        @Expose
        val paymentSdkData: String? = null,

        @SerializedName("should_start_payment_selection")
        @Expose
        val shouldStartPaymentSelection: Boolean? = null

) : Serializable
