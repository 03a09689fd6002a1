/*
 * Describes one half of a butterfly bottom container: an optional title, left image and background
 * gradient, each read from its JSON key and left null when missing. Java serialization of this
 * class also requires TextData, ImageData and GradientColorData to be Serializable.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ButterflyContainerData(
    @SerializedName("title")
    @Expose
    private val titleData: TextData? = null,
    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,
    @SerializedName("bg_gradient")
    @Expose
    private val bgGradient: GradientColorData? = null
) : Serializable
