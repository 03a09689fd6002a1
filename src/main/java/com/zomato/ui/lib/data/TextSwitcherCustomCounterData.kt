/*
 * Holds the value and styling of a digit counter shown inside a text-switcher container. Gson
 * parses it from JSON through the annotations, and shared code reaches it through the
 * CountProvider and BackgroundColorable interfaces.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

/**
 * The class is open, so it can be subclassed. value, cornerRadius and bgColor are var and may be
 * changed after parsing, while the other style fields stay fixed once read. Each field defaults to
 * null when its key is missing.
 */
open class TextSwitcherCustomCounterData(
    @Expose @SerializedName("value") var value: Int? = null,
    @Expose @SerializedName("digit_color") val digitColor: ColorData? = null,
    @Expose @SerializedName("digit_font") val digitFont: FontData? = null,
    @Expose @SerializedName("number_of_digits") val numberOfDigits: Int? = null,
    @Expose @SerializedName("bg_gradient") val gradientBgColor: GradientColorData? = null,
    @Expose @SerializedName("stroke_color") val strokeColor: ColorData? = null,
    @Expose @SerializedName("stroke_width") val strokeWidth: Int? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : Serializable,
    CountProvider, BackgroundColorable {
    override val count: Int?
        get() = cornerRadius
}
