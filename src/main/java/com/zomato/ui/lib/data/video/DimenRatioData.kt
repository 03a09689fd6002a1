/*
 * Holds a dimension "type" label and a nullable "ratio" float read from JSON, kept private and
 * Serializable.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DimenRatioData(
    @Expose
    @SerializedName("type")
    private val type: String? = null,

    @Expose
    @SerializedName("ratio")
    private val ratio: Float? = null
) : Serializable
