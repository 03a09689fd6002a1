/*
 * Holds the JSON-driven settings for a counter: its current and maximum values, an auto-increment
 * value, a background gradient or color and a digit color. Gson fills each annotated field from
 * the key named in its annotation, and any field whose key is absent stays null.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * The last three fields are mutable vars with no Gson annotations, so they are not tied to any
 * JSON key and can be set after parsing.
 */
data class CounterSnippetData(
    @Expose
    @SerializedName("value")
    val value: Int? = null,
    @Expose
    @SerializedName("max_value")
    val maxValue: Int? = null,
    @Expose
    @SerializedName("auto_increment_value")
    val autoIncrementValue: Long? = null,
    @Expose
    @SerializedName("bg_gradient")
    val gradientColor: GradientColorData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("digit_color")
    val digitTextColor: ColorData? = null,
    var counterTextHeight: Int? = null,
    var counterTextWidth: Int? = null,
    var titleLayoutConfigData: LayoutConfigData? = null,
) : Serializable
