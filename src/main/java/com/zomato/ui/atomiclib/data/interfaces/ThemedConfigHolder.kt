package com.zomato.ui.atomiclib.data.interfaces

import android.content.res.Configuration
import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Data that can carry other values per theme ("light", "dark"). getThemedConfig gives the entry
 * for the theme the app shows now, or null.
 */
interface ThemedConfigHolder {
    val themeConfig: List<ThemedConfigData>?

    fun getThemedConfig(): ThemedConfigData? {
        val configs = themeConfig ?: return null
        val theme = currentTheme()
        return configs.firstOrNull { it.theme == theme }
    }

    companion object {
        const val THEME_LIGHT = "light"
        const val THEME_DARK = "dark"

        /** The theme of the app's current configuration; light before the library is set up. */
        @JvmStatic
        fun currentTheme(): String {
            val context = AtomicLibInit.getProvider()?.context ?: return THEME_LIGHT
            val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return if (night == Configuration.UI_MODE_NIGHT_YES) THEME_DARK else THEME_LIGHT
        }
    }
}
