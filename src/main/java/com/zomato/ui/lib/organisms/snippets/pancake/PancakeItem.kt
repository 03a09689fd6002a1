/*
 * Gson-mapped single pancake entry, carrying only an optional background colour read from
 * bg_color.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class PancakeItem(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
) : Serializable
