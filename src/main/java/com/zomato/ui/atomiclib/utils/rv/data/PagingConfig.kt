/*
 * Gson-mapped indicator settings: colors, type, alignment, visibility flags and a visible-count
 * cap. It is a plain class, not a data class, so instances compare by identity and have no copy().
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * unselectedColor accepts either JSON key, and maxIndicatorVisibleCount is the only var, so it can
 * be changed after parsing.
 */
class PagingConfig(
    @Expose @SerializedName("selected_color") val selectedColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName(value = "un_selected_color", alternate = ["unselected_color"]) val unselectedColor: ColorData? = null,
    @Expose @SerializedName("indicator_type") val indicatorType: String? = null,
    @Expose @SerializedName("indicator_alignment") val indicatorAlignment: String? = null,
    @Expose @SerializedName("should_hide_indicator") val shouldHideIndicator: Boolean? = null,
    @Expose @SerializedName("show_count_text") val showCountText: Boolean? = null,
    @Expose @SerializedName("indicator_text_color") val indicatorTextColor: ColorData? = null,
    @Expose @SerializedName("max_indicator_visible_count") var maxIndicatorVisibleCount: Int? = null
) : Serializable {

    companion object {
    }
}
