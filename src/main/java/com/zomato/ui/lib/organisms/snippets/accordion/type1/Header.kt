/*
 * Describes an accordion header: a left image, a title, a first subtitle, a right icon and a
 * bottom separator, each parsed from a snake_case key and null if missing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * The image and texts are var and can be replaced after parsing; the icon and separator are val.
 */
data class Header(
    @SerializedName("left_image")
    @Expose
    var leftImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null

) : Serializable
