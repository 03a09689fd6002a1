/*
 * Adds scroll and visibility flags, each mapped from a JSON key, to IconData for navigation icons.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

/**
 * JvmOverloads gives Java constructors that take the first zero to four flags in order. The flags
 * are private and default to null.
 */
class NavigationIconData @JvmOverloads constructor(
    @SerializedName("should_show_on_scroll") @Expose private val shouldShowOnScroll: Boolean? = null,
    @SerializedName(
        "should_change_color_on_scroll"
    ) @Expose private val shouldChangeColorOnScroll: Boolean? = null,
    @SerializedName("should_hide") @Expose private val shouldHide: Boolean? = null,
    @SerializedName("should_hide_bg_color") @Expose private val shouldHideBgColor: Boolean? = null
) : IconData()
