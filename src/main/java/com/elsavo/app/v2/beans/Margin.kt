package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

/** Four offsets in dp, as a widget's data gives them. */
data class Margin(
    @SerializedName("Top")
    val top: Int? = null,
    @SerializedName("Left")
    val left: Int? = null,
    @SerializedName("Right")
    val right: Int? = null,
    @SerializedName("Bottom")
    val bottom: Int? = null
)
