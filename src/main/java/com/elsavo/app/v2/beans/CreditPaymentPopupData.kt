package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The credit bill payment's choices: the title, the amounts that the bill can be paid with, the
 * limits of a custom amount and the custom option's two texts.
 */
@Parcelize
data class CreditPaymentPopupData(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("PaymentOptions")
    val paymentOptions: List<CreditPaymentOption>? = null,
    @SerializedName("UpperLimit")
    val upperLimit: Double? = null,
    @SerializedName("LowerLimit")
    val lowerLimit: Double? = null,
    @SerializedName("ButtonText")
    val buttonText: String? = null,
    @SerializedName("DetailsText")
    val detailsText: String? = null
) : Parcelable
