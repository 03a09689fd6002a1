/*
 * Star rating state parsed by Gson: the three selected colours map to text_color, bg_color and
 * border_color, and value is a var so the chosen rating can change after parsing.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class StarRatingData(
    @SerializedName("text_color")
    @Expose
    val selectedTextColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val selectedBgColorData: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val selectedBorderColorData: ColorData? = null,
    @SerializedName("value")
    @Expose
    var value: Int? = null
): Serializable
