/*
 * Holds the styling that a plan widget applies to its tab strip and plan items, filled by Gson
 * from the keys named in each @SerializedName. Most values come in default and selected pairs
 * (stroke, background, title font, icon), so a view can switch between the two sets as an item's
 * selection changes. Every property is nullable and stays null when its key is absent, so callers
 * need their own fallback for each one. The class is Serializable so it can be carried along with
 * the snippet data that holds it.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

data class PlanWidgetSnippetType2ColorConfigurationData(
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,

    @SerializedName("tab_indicator_color")
    @Expose
    private val indicatorColor: ColorData? = null,

    @SerializedName("tab_indicator_bg_color")
    @Expose
    private val indicatorBgColor: ColorData? = null,

    @SerializedName("item_selected_stroke_color")
    @Expose
    private val selectedStrokeColor: ColorData? = null,

    @SerializedName("item_default_stroke_color")
    @Expose
    private val defaultStrokeColor: ColorData? = null,

    @SerializedName("item_selected_bg_color")
    @Expose
    private val selectedBgColor: ColorData? = null,

    @SerializedName("item_default_bg_color")
    @Expose
    private val defaultBgColor: ColorData? = null,

    @SerializedName("item_default_title_font")
    @Expose
    private val defaultTitleFont: FontData? = null,

    @SerializedName("item_selected_title_font")
    @Expose
    private val selectedTitleFont: FontData? = null,

    @SerializedName("default_icon")
    @Expose
    private val defaultIcon: IconData? = null,

    @SerializedName("selected_icon")
    @Expose
    private val selectedIcon: IconData? = null
) : Serializable {

    fun getBgColor(): ColorData? {
        return bgColor
    }

    /**
     * Read from tab_indicator_color, while getIndicatorBgColor reads the separate
     * tab_indicator_bg_color key for the indicator's background.
     */
    fun getIndicatorColor(): ColorData? {
        return indicatorColor
    }

    fun getIndicatorBgColor(): ColorData? {
        return indicatorBgColor
    }

    /**
     * Selected and default stroke colors come from separate keys, and neither getter falls back to
     * the other when its value is null.
     */
    fun getSelectedStrokeColor(): ColorData? {
        return selectedStrokeColor
    }

    fun getDefaultStrokeColor(): ColorData? {
        return defaultStrokeColor
    }

    fun getSelectedBgColor(): ColorData? {
        return selectedBgColor
    }

    fun getDefaultBgColor(): ColorData? {
        return defaultBgColor
    }

    fun getDefaultTitleFont(): FontData? {
        return defaultTitleFont
    }

    fun getSelectedTitleFont(): FontData? {
        return selectedTitleFont
    }

    fun getDefaultIcon(): IconData? {
        return defaultIcon
    }

    fun getSelectedIcon(): IconData? {
        return selectedIcon
    }
}
