/*
 * Describes how an overlay looks, with an icon, a title, two colour fields, a gradient and an
 * image, all read from JSON through Gson. It is Serializable, so it can travel inside its parent
 * snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

 /**
  * Every field is nullable and defaults to null, so a missing JSON key leaves that part unset. The
  * "color" key fills background, which is a separate field from bgColor ("bg_color").
  */
 data class SelectedOverlayData(
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("color")
    val background: ColorData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,
    @Expose
    @SerializedName("image")
    val image: ImageData? = null
) : Serializable
