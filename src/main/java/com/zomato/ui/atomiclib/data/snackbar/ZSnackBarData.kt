/*
 * Describes a snackbar: a title, an optional right button, a background colour and a corner
 * radius, read from JSON by Gson and implementing Serializable so it can be passed as a whole.
 */
package com.zomato.ui.atomiclib.data.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Gson matches keys exactly, so the colour must arrive under "bg_Color" with that casing.
 */
data class ZSnackBarData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("view_id") private val viewId: String? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("bg_Color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null,
) : BaseTrackingData(), Serializable, TitleProvider, BackgroundColorable
