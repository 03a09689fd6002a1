package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.utils.AppearanceProvider

/**
 * How a screen's status bar looks: its colour (null keeps the theme's) and whether its icons are
 * dark, for a light bar.
 */
class AtomicConfig(
    val statusBarColor: Int? = null,
    val lightStatusBar: Boolean = !AppearanceProvider.isDarkMode()
) {
    companion object {
        /** The theme's colour, with dark icons unless the app is in dark mode. */
        @JvmStatic
        fun getDefaultStatusBarConfig(): AtomicConfig = AtomicConfig()
    }
}
