package com.zomato.ui.atomiclib.data

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.zomato.ui.atomiclib.utils.AppearanceProvider

/**
 * A screen that styles the system status bar.
 */
interface StatusBarHost {
    /**
     * The default bar: the theme's colour, with dark icons unless the app is in dark mode.
     */
    fun configureDefaultStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            decor.systemUiVisibility = if (AppearanceProvider.isDarkMode()) {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /** The bar that [config] describes; no config gives the default bar. */
    fun configureStatusBar(config: AtomicConfig?, activity: Activity?) {
        val window = activity?.window ?: return
        config ?: return configureDefaultStatusBar(activity)
        config.statusBarColor?.let { window.statusBarColor = it }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = config.lightStatusBar
    }

    /**
     * Called by a tab when it is shown again, so the bar returns to the host's default.
     */
    fun updateStatusBar(activity: Activity?) {
        configureDefaultStatusBar(activity)
    }
}
