/*
 * Holds background, title and subtitle colors decoded from JSON, plus a tag visibility flag.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * hideTag is the only field with a non-null default, which is true.
 */
data class ColorSwitchData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("title_color")
    @Expose
    val titleColor: ColorData? = null,

    @SerializedName("subtitle_color")
    @Expose
    val subtitleColor: ColorData? = null,

    @SerializedName("hide_tag")
    @Expose
    val hideTag: Boolean? = true
) : Serializable
