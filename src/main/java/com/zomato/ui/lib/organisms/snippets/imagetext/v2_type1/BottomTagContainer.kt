/*
 * Describes a tag at the bottom of a snippet: title text, background and border colors, border
 * width and corner radius, each left null when its JSON key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization succeeds only if the non-null TextData and
 * ColorData values are serializable as well.
 */
data class BottomTagContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    val borderWidth: Float? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
) : Serializable
