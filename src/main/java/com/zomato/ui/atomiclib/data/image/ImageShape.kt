package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.SerializedName

/** The shape an image is drawn in (ImageData's "shape"). */
enum class ImageShape {
    @SerializedName("circle")
    CIRCLE,

    @SerializedName("rectangle")
    RECTANGLE
}
