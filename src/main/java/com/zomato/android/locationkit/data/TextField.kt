/*
 * Gson model for a text input. It shares Selector's value, placeholder, help text, flag, error
 * text and input type keys, and adds a right button, a background colour for the inactive state
 * and a subtitle.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * value is the only var, so typed text can be stored back. subtitle is read from the JSON key
 * subtitle1.
 */
data class TextField (
    @SerializedName("value")
    @Expose
    var value: TextData? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("help_text")
    @Expose
    val helpText: TextData? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("inactive_bg_color")
    @Expose
    val inactiveBgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null
): Serializable
