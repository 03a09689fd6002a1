/*
 * Gson-mapped progress bar settings: a progress value, background and progress colors, a display
 * duration and an ActionItemData.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * totalProgress is read from "progress" or "value" and, unlike the other fields, is a var, so it
 * can be updated after parsing.
 */
data class ProgressBarData(
    @Expose @SerializedName(value = "progress", alternate = ["value"]) var totalProgress: Int? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("progress_colors") val progressColors: List<ColorData>? = null,
    @Expose @SerializedName("display_duration") val displayDuration: Int? = null,
    @Expose @SerializedName("completion_action") val completionAction: ActionItemData? = null,
    @Expose @SerializedName("color") val color: ColorData? = null
) : Serializable
