package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** The status bar's look on the commons kit's screens. */
object ActivityUtils {

    /** Light icons on the status bar, for a dark screen top. */
    @JvmStatic
    fun applyDarkStatusBar(activity: Activity) = setLightStatusBar(activity, false)

    /** Dark icons on the status bar, for a light screen top. */
    @JvmStatic
    fun applyLightStatusBar(activity: Activity) = setLightStatusBar(activity, true)

    private fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
