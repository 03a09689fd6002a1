/*
 * Holds the header of the type 11 snippet as Gson-mapped data: background color, left and right
 * images, title, subtitle and suffix icon, all optional. Being Serializable, it can go into a
 * Bundle or Intent only if every field's type is Serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The Kotlin name image reads the JSON key left_image and icon reads suffix_icon, so a rename must
 * keep these annotations.
 */
data class TopContainerData(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("left_image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData?=null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("suffix_icon")
    @Expose
    val icon: IconData? = null



) : BackgroundColorable, Serializable
