/*
 * Holds the colours, fonts and icons that style the tabbed view pager snippet, as read from JSON
 * by Gson. Apart from the overall background and the two tab indicator colours, fields come in
 * default and selected pairs: stroke, background, title font and icon, one of each per item state.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.FontData
import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON stays null and readers need
 * their own fallback. Because all parameters have defaults, Kotlin also generates a no-argument
 * constructor.
 */
@Suppress("Unused")
data class ViewPagerSnippetType2ColorConfigurationData(
    @SerializedName("bg_color") @Expose val bgColor : ColorData? = null,
    @SerializedName("tab_indicator_color") @Expose val indicatorColor : ColorData? = null,
    @SerializedName("tab_indicator_bg_color") @Expose val indicatorBgColor : ColorData? = null,
    @SerializedName("item_selected_stroke_color") @Expose val selectedStrokeColor : ColorData? = null,
    @SerializedName("item_default_stroke_color") @Expose val defaultStrokeColor : ColorData? = null,
    @SerializedName("item_selected_bg_color") @Expose val selectedBgColor : ColorData? = null,
    @SerializedName("item_default_bg_color") @Expose val defaultBgColor : ColorData? = null,
    @SerializedName("item_default_title_font") @Expose val defaultTitleFont: FontData? = null,
    @SerializedName("item_selected_title_font") @Expose val selectedTitleFont: FontData? = null,
    @SerializedName("default_icon") @Expose val defaultIcon: IconData? = null,
    @SerializedName("selected_icon") @Expose val selectedIcon: IconData? = null,
) : Serializable
