/*
 * Gson model for a CSAO item's overlay: a title, background colour, border and
 * CSAOCornerRadiusData, all optional and private.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Because it is Serializable, TextData, ColorData and Border must also be serializable at runtime,
 * or Java serialization fails.
 */
data class CSAOOverlayData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("border_data") private val borderData: Border? = null,
    @Expose @SerializedName("corner_radius_data") private val cornerRadiusData: CSAOCornerRadiusData? = null,
) : Serializable
