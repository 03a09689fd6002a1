/*
 * Holds four optional tab colors read from JSON: the background, the selected and unselected text,
 * and the indicator. Each defaults to null, so a missing key leaves that color unset.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class TabThemeData(
    @Expose
    @SerializedName("bg_color")
    private val tabBackgroundColor: ColorData? = null ,
    @Expose
    @SerializedName("selected_text_color")
    private val selectedTabTextColor: ColorData? = null,
    @Expose
    @SerializedName("unselected_text_color")
    private val unselectedTabTextColor: ColorData? = null,
    @Expose
    @SerializedName("indicator_color")
    private val tabIndicatorColor: ColorData? = null

) : Serializable
