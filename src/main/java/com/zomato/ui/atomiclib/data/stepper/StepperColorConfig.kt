/*
 * Describes, as Gson-mapped Serializable data, the colors a stepper can use: one optional
 * StateColorConfig for each of five named states plus a bottom text color. Each state holds its
 * own background, text background, icon, border, text and max-count positive button colors. Every
 * field is nullable and defaults to null, so a missing JSON key leaves that color unset.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class StepperColorConfig(
    @Expose
    @SerializedName("disabled_state")
    val disabledStateColorConfig: StateColorConfig? = null,
    @Expose
    @SerializedName("active_state")
    val activeStateColorConfig: StateColorConfig? = null,
    @Expose
    @SerializedName("active_zero_state")
    val activeZeroStateColorConfig: StateColorConfig? = null,
    @Expose
    @SerializedName("inactive_state")
    val inactiveStateColorConfig: StateColorConfig? = null,
    @Expose
    @SerializedName("out_of_stock_state")
    val outOfStockStateColorConfig: StateColorConfig? = null,
    @Expose
    @SerializedName("bottom_text_color")
    val bottomTextColor: ColorData? = null
    ) : Serializable {

    /**
     * Color set for a single stepper state; any key absent from the JSON stays null rather than
     * falling back to another state's color.
     */
    data class StateColorConfig(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("text_bg_color")
        val textBgColor: ColorData? = null,
        @Expose
        @SerializedName("icon_color")
        val iconColor: ColorData? = null,
        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,
        @Expose
        @SerializedName("text_color")
        val textColor: ColorData? = null,
        @Expose
        @SerializedName("max_count_positive_action_button_color")
        val maxCountPositiveActionButtonColor: ColorData? = null
    ): Serializable
}
