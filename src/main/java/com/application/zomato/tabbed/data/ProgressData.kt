/*
 * Describes one progress state parsed from JSON: a numeric progress, a list of progress colours, a
 * background colour, an image and a title, all optional.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call; missing keys then keep their null defaults.
 */
data class ProgressData(
    @SerializedName("progress")
    @Expose
    val progress: Int? = null,
    @SerializedName("progress_colors")
    @Expose
    val progressColors: List<ColorData>? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
