/*
 * Serializable key, value and config id triple read from JSON, each nullable and defaulting to
 * null.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplaySubtitleInfoData(
    @Expose @SerializedName("key") val key: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("config_id") val configId: String? = null
) : Serializable
