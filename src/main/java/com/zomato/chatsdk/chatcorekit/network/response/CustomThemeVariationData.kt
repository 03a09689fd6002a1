/*
 * One theme variation: a type string from the type key and its ThemeVariantData from the content
 * key, both nullable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomThemeVariationData(
    @SerializedName("type")
    @Expose
    val themeType: String? = null,
    @SerializedName("content")
    @Expose
    val themeContent: ThemeVariantData? = null
) : Serializable
