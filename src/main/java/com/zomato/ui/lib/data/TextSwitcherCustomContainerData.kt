/*
 * Describes one container of a text-switcher view as Gson-mapped JSON. It holds a title, a
 * background given as a gradient or a flat colour, a left image and an optional digit counter.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable with a null default, so JSON that lacks a key leaves that part unset.
 * The title is read from "title" and also satisfies TitleProvider.
 */
data class TextSwitcherCustomContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_gradient") val gradientBGColor: GradientColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("counter_data") val counterData: TextSwitcherCustomCounterData? = null
) : Serializable, TitleProvider
