/*
 * Pairs an optional background color with an optional title text for the bottom area of an alert.
 * Both come from the bg_color and title JSON keys.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AlertBottomContainer(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null
) : Serializable
