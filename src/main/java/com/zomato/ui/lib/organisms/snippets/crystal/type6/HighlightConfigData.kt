/*
 * Holds a highlight's settings from JSON: a hide flag, fill and border colours, and whether and
 * how often it animates. Only the hide flag and fill colour have getters.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The constructor defaults are not hidden, animated, and repeated 3 times, with no colours.
 */
data class HighlightConfigData(
    @SerializedName("should_hide")
    @Expose
    private var shouldHide: Boolean? = false,

    @SerializedName("color")
    @Expose
    private val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = null,

    @SerializedName("should_animate")
    @Expose
    private var shouldAnimate: Boolean? = true,

    @SerializedName("repeat_count")
    @Expose
    private var animRepeatCount: Int? = 3
) : Serializable {
    /**
     * This can return null as well as true or false, because the field is a nullable Boolean.
     */
    fun getShouldHide(): Boolean? {
        return shouldHide
    }

    /**
     * The value comes from the JSON key "color", not "bg_color".
     */
    fun getBgColor(): ColorData? {
        return bgColor
    }
}
