package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Type-6 story payload: images that move at different speeds as the story plays. */
data class StoryTypeData(
    @SerializedName("parallax_images") @Expose val parallaxImages: List<ParallaxImageData>? = null,
) : Serializable
