package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Both fields are optional; each stays null when its key is absent from the JSON.
 */
data class ParallaxImageData(
    @SerializedName("should_ignore_parallax")
    @Expose
    val shouldIgnoreParallax: Boolean? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null
) : Serializable {
    /** The same flag under the name that the type 8 page reads: the image stays still. */
    val disableAnimation: Boolean?
        get() = shouldIgnoreParallax
}
