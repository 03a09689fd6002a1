/*
 * Holds one overlay slot's title, image and background colour, read from the JSON keys title,
 * image and bg_color. OverlayData keeps one of these for its left container and one for its right.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4Type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class OverlayContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
