/*
 * Carries one certificate value and its expiry date, read from JSON keys "certificate" and
 * "date_of_expiry"; both default to null.
 */
package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CertDetails(
    @Expose
    @SerializedName("certificate")
    val certificate: String? = null,

    @Expose
    @SerializedName("date_of_expiry")
    val expiryDate: String? = null
) : Serializable
