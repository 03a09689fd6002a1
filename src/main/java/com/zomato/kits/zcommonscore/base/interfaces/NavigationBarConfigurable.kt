/*
 * Implementers receive a NavigationBarConfig and may pass it, with their window, to
 * applyNavigationBarConfig, which sets the bar colour and button contrast.
 */
package com.zomato.kits.zcommonscore.base.interfaces

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.zomato.kits.zcommonscore.base.data.NavigationBarConfig
import com.zomato.kits.zcommonscore.base.data.NavigationBarTheme

/**
 * A screen that colours the system navigation bar.
 */
interface NavigationBarConfigurable {
    /**
     * Called with the configuration the screen should show.
     */
    fun configureNavigationBar(navigationBarConfig: NavigationBarConfig)

    /**
     * Sets the bar colour and, from API 26, dark buttons for a LIGHT theme.
     */
    fun applyNavigationBarConfig(window: Window, config: NavigationBarConfig) {
        // A colour of 0 is set as is (transparent) without a resource lookup; any other value is
        // resolved as a colour resource through the window's context.
        window.navigationBarColor = if (config.color == 0) 0 else ContextCompat.getColor(window.context, config.color)
        // Below API 26 only the colour changes; the button style is left as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val decor = window.decorView
            // Only the light-navigation-bar bit is set or cleared; the other visibility flags are
            // kept.
            decor.systemUiVisibility = if (config.navBarTheme == NavigationBarTheme.LIGHT) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }
}
