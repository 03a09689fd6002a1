/*
 * Gson model for a styled progress bar: a fill value, fill colors, background and shadow colors, a
 * title, a corner radius, an animate-to-completion flag and side images. Every field defaults to
 * null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ProgressDataType2(
        @SerializedName("progress") @Expose var progress: Int? = null,
        @SerializedName("progress_colors") @Expose val progressColors: List<ColorData>? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("shadow_color") @Expose val shadowColor: ColorData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
        @SerializedName("should_animate_to_completion") @Expose val shouldAnimateToCompletion: Boolean? = null,
        @SerializedName("image", alternate = ["left_image"]) @Expose val leftImage: ImageData? = null,
        @SerializedName("right_image") @Expose val rightImage: ImageData? = null
) : Serializable
