/*
 * Gson model for the map footer, holding a type string, a title, a subtitle and a background
 * colour, each null when absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class LocationMapFooter(
    @Expose @SerializedName("type")private var type : String? = null,
    @Expose @SerializedName("title")private var title : TextData? = null,
    @Expose @SerializedName("subtitle")private var subtitle : TextData? = null,
    @Expose @SerializedName("bg_color")private var bgColor : ColorData? = null
) : Serializable
