package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.Appearance

/**
 * The appearance the UI library draws in, set by the app (AppearanceUtils) when it changes.
 */
object AppearanceProvider {
    @Volatile
    private var appearance: Appearance = Appearance.LIGHT

    /** Whether screens draw under a transparent navigation bar; off unless the app sets it. */
    @JvmStatic
    var transparentNavigationBar: Boolean = false

    @JvmStatic
    fun setAppearance(appearance: Appearance) {
        this.appearance = appearance
    }

    @JvmStatic
    fun isDarkMode(): Boolean = appearance == Appearance.DARK

    @JvmStatic
    fun isTransparentNavigationBar(): Boolean = transparentNavigationBar
}
