/*
 * Carries one 360-degree image entry: an id, the image, and the panorama viewing angles read from
 * the panorama_config key.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Only panoramaConfigData is a var, so it can be replaced after parsing.
 */
data class Dining360ImageData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("panorama_config") var panoramaConfigData: PanoramaConfigData? = null
) : Serializable
