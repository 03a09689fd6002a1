/*
 * Holds the paired selected and unselected text, background and border colors for filter items,
 * plus a nullable suffix flag, all read from JSON through Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves that color or flag unset,
 * and callers must treat null as a third state beside true and false.
 */
data class FilterItemsConfig(
    @Expose @SerializedName("selected_text_color") val selectedTextColor: ColorData? = null,
    @Expose @SerializedName("unselected_text_color") val unselectedTextColor: ColorData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData? = null,
    @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
    @Expose @SerializedName("unselected_border_color") val unselectedBorderColor: ColorData? = null,
    @Expose @SerializedName("should_remove_suffix") val shouldRemoveSuffix: Boolean? = null
) : Serializable
