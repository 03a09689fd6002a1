/*
 * Holds the optional background, border and text colors for an address tag, read from JSON by
 * Gson; any color missing from the payload stays null.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class AddressTagColorConfig(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,

        @Expose
        @SerializedName("text_color")
        val textColor: ColorData? = null
): Serializable
