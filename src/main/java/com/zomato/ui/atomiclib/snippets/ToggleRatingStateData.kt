/*
 * Describes how a rating toggle looks and acts in one state: title, background colour, bottom
 * button, icon and string flow parameters, with tracking data inherited from BaseTrackingData.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so callers must handle any part of a state being
 * absent.
 */
data class ToggleRatingStateData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("flow_params") val flowParams: Map<String, String>? = null,
) : BaseTrackingData(), Serializable
