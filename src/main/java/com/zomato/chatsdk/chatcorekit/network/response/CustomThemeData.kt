/*
 * Wraps the theme variations list found under the variations key, and the list is null when that
 * key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomThemeData(
    @SerializedName("variations")
    @Expose
    val variations: List<CustomThemeVariationData>? = null
) : Serializable
