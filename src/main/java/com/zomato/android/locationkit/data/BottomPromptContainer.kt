/*
 * Styling for a bottom prompt: a title with background color, border color and corner radius,
 * parsed by Gson. The three style fields are var and can change after parsing; absent fields stay
 * null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomPromptContainer(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        var bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_color")
        var borderColor: ColorData? = null,

        @Expose
        @SerializedName("corner_radius")
        var cornerRadius: Float? = null
) : Serializable
