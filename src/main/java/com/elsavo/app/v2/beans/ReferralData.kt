/*
 * Gson beans for a referral-style page: ReferralData nests ReferralHeader under "Header", and each
 * field is nullable, so a missing key leaves it null.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/** A referral-style page: its header and its two buttons. */
data class ReferralData(
    @SerializedName("Header")
    val header: ReferralHeader? = null,
    @SerializedName("PrimaryCTA")
    val primaryCta: CTA? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCta: CTA? = null
)

data class ReferralHeader(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Subtitle")
    val subtitle: String? = null
)
