/*
 * Describes a filter item's look in its default and selected states, a background ColorData and a
 * Border for each; all four are optional and are read from snake_case JSON keys through Gson.
 */
package com.zomato.ui.atomiclib.data.filters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border

import java.io.Serializable

data class FilterItemColorConfig(@SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null,
                                 @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
                                 @SerializedName("selected_border") @Expose val selectedBorder: Border? = null,
                                 @SerializedName("default_border") @Expose val defaultBorder: Border? = null
                                 ) : Serializable
