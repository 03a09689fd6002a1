package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** Type-8 story payload: parallax images over a background, with top and bottom images. */
data class StoryData(
    @SerializedName("parallax_images") @Expose val parallaxImages: List<ParallaxImageData>? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
) : Serializable
