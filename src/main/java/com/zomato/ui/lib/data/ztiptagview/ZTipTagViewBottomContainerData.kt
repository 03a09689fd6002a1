/*
 * Serializable data class that Gson fills from the title, bg_color and gradient keys of a tip tag
 * view's bottom container. Every field is an immutable, nullable val that defaults to null, and
 * the data class supplies equals and copy.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZTipTagViewBottomContainerData(

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("gradient")
        val gradientColorData: GradientColorData? = null) : Serializable
