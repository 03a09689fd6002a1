/*
 * Holds Gson-read settings for an icon with optional top and bottom lines and their colors. Every
 * field is nullable, defaults to null and is private, and the class is Serializable.
 */
package com.zomato.android.zmediakit.feedbackMediaSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class JourneyConfig(
    @Expose @SerializedName("icon_position") private val iconPosition:String? = null,
    @Expose @SerializedName("show_top_line") private val showTopLine: Boolean? = null,
    @Expose @SerializedName("show_bottom_line") private val showBottomLine: Boolean? = null,
    @Expose @SerializedName("icon_color") private val iconColor: ColorData? = null,
    @Expose @SerializedName("line_color") private val lineColor: ColorData? = null

):Serializable
