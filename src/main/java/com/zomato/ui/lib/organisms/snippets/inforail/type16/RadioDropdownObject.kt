/*
 * Describes a dropdown of radio options attached to a filter, with left and right icons, a title,
 * colors and a mutable flag about selection updates, mapped from JSON by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * options may be null or empty, and shouldNotUpdateSelection is a nullable var, so null, true and
 * false are all possible values.
 */
data class RadioDropdownObject(
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("options") val options: List<RadioItem>? = null,
    @Expose @SerializedName("should_not_update_selection") var shouldNotUpdateSelection: Boolean? = null
) : Serializable
