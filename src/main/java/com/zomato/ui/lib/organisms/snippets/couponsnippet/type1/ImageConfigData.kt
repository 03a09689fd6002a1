/*
 * Holds an optional width, aspect ratio and alpha factor for an image, each a nullable Float
 * parsed from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageConfigData(
    @Expose @SerializedName("width") val width: Float? = null,
    @Expose @SerializedName("aspect_ratio") val aspectRatio: Float? = null,
    @Expose @SerializedName("alpha_factor") val alphaFactor: Float? = null,
): Serializable
