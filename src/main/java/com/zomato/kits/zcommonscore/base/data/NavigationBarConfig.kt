package com.zomato.kits.zcommonscore.base.data

import androidx.annotation.ColorRes

/**
 * The colour (a colour resource, 0 for transparent) and button theme of the navigation bar.
 */
data class NavigationBarConfig(
    @ColorRes val color: Int,
    val navBarTheme: NavigationBarTheme,
) {
    companion object {
        @JvmField
        val default = NavigationBarConfig(android.R.color.white, NavigationBarTheme.LIGHT)

        @JvmField
        val transparent = NavigationBarConfig(0, NavigationBarTheme.DARK)

        @JvmStatic
        fun defaultConfig() = default

        @JvmStatic
        fun transparentConfig() = transparent
    }
}
