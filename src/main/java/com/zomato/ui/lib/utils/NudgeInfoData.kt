/*
 * Holds the data for a nudge as it arrives as JSON: its title, primary and secondary buttons,
 * background colour, corner radius and whether a cancel option is shown, read by Gson from the
 * snake_case keys.
 */
package com.zomato.ui.lib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can call
 * it, so any key missing from the JSON leaves its property null.
 */
data class NudgeInfoData(
    @SerializedName("title")
    @Expose
    private val titleData: TextData? = null,

    @SerializedName("primary_button")
    @Expose
    private val primaryButtonData: ButtonData? = null,

    @SerializedName("secondary_button")
    @Expose
    private val secondaryButtonData: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    private val cornerRadius: Float? = null,

    @SerializedName("show_cancel_option")
    @Expose
    private val showCancelOption: kotlin.Boolean? = null
) : BaseTrackingData(), Serializable
