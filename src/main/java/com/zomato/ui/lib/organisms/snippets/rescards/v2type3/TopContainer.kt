/*
 * Holds the styling of a top container read from JSON: a title, a background colour or gradient,
 * an image, a transparency and a border width and colour.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("gradient", alternate = ["bg_gradient"]) @Expose var bgGradient: GradientColorData? = null,
    @SerializedName("image") @Expose var image: ImageData? = null,
    @SerializedName("transparency") @Expose val transparency: Float? = null,
    @SerializedName("border_width") @Expose val borderWidth: Float? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
) : Serializable
