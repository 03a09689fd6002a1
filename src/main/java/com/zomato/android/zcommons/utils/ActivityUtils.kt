package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zomato.ui.atomiclib.utils.AppearanceProvider

/** The status bar's look on the commons kit's screens. */
object ActivityUtils {

    /** True where [context] is missing, or is (or wraps) an activity that is finishing or gone. */
    @JvmStatic
    fun isContextInvalid(context: Context?): Boolean {
        var base = context ?: return true
        while (base !is Activity && base is ContextWrapper) base = base.baseContext ?: return false
        return (base as? Activity)?.let { it.isFinishing || it.isDestroyed } ?: false
    }

    /** Light icons on the status bar, for a dark screen top. */
    @JvmStatic
    fun applyDarkStatusBar(activity: Activity) = setLightStatusBar(activity, false)

    /** Dark icons on the status bar, for a light screen top. */
    @JvmStatic
    fun applyLightStatusBar(activity: Activity) = setLightStatusBar(activity, true)

    /** The status bar in the colour [colorRes] names. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int) {
        activity.window?.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** Status and navigation bar icons that stand out on the current appearance. */
    @JvmStatic
    fun applySystemBarAppearance(activity: Activity) {
        val window = activity.window ?: return
        val light = !AppearanceProvider.isDarkMode()
        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightStatusBars = light
            isAppearanceLightNavigationBars = light
        }
    }

    private fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
