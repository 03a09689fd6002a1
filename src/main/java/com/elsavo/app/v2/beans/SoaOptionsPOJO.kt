package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The statement of account options reply: its body sits under "Data". */
data class SoaOptionsPOJO(@SerializedName("Data") val data: SoaOptionsData? = null)

data class SoaOptionsData(
    @SerializedName("Header") val header: SoaHeader? = null,
    @SerializedName("Options") val options: List<SoaOption>? = null,
    @SerializedName("Utility") val utility: SoaUtility? = null,
    @SerializedName("Note") val note: Note? = null,
    @SerializedName("Footer") val footer: SoaFooter? = null
)
