package com.elsavo.app.hpuikit

import android.content.Context
import kotlin.math.roundToInt

/**
 * The kit's screen measures: those that app.melneren.ScreenUtils has are handed on to it.
 */
object ScreenUtils {

    fun dpToPx(context: Context, dp: Float): Int = app.melneren.ScreenUtils.dpToPx(context, dp)

    fun spToPx(context: Context, sp: Float): Int {
        // For example, 6 sp at a scaled density of 3 gives 18 px.
        return (sp * context.resources.displayMetrics.scaledDensity).roundToInt()
    }

    fun getScreenWidth(context: Context): Int = app.melneren.ScreenUtils.getScreenWidth(context)

    fun getScreenHeight(context: Context): Int = app.melneren.ScreenUtils.getScreenHeight(context)

    /** The platform's status_bar_height dimen, or 0 without a context or where it is absent. */
    fun getStatusBarHeight(context: Context?): Int {
        context ?: return 0
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
