/*
 * Describes the background, text and border colours of a rating tag, read by Gson from the
 * bg_color, color and border_color keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The property names differ from the JSON keys, so only the annotation strings decide which key
 * fills each colour.
 */
data class RatingTagColorConfig(
    @SerializedName("bg_color") @Expose val ratingTagBgColor: ColorData? = null,
    @SerializedName("color") @Expose val ratingTagTextColor: ColorData? = null,
    @SerializedName("border_color") @Expose val ratingTagBorderColor: ColorData? = null
) : Serializable
