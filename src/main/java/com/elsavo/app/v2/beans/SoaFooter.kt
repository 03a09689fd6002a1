package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The statement of account's two buttons (soft copy, email copy) and the nudge shown while only the email copy may be asked for. */
data class SoaFooter(
    @SerializedName("PrimaryCTA") val primaryCta: CTA? = null,
    @SerializedName("SecondaryCTA") val secondaryCta: CTA? = null,
    @SerializedName("Nudge") val nudge: Nudge? = null
)
