/*
 * Holds the optional header shown above the snippet: an image, a title and a background given as
 * either a solid bg_color or a bg_gradient, each read by Gson from its snake_case key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Implements java.io.Serializable, so Java serialization of an instance succeeds only if each
 * non-null property value is serializable as well.
 */
data class V3Type41TopContainerData(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null
) : Serializable
