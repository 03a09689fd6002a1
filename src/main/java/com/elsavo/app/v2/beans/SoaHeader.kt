package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** The statement of account screen's header. */
data class SoaHeader(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("IconUrl") val iconUrl: String? = null,
    @SerializedName("ImageUrl") val imageUrl: String? = null
)
