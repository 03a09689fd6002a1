package com.elsavo.app.v2.utilities

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts the dp sizes that the server sends for widgets into pixels of this screen. */
object DimensionUtils {

    private val density: Float get() = Resources.getSystem().displayMetrics.density

    fun toPx(dp: Float): Int = (dp * density).roundToInt()

    /** A missing size counts as 0. */
    fun toPxFloat(dp: Number?): Float = (dp?.toFloat() ?: 0f) * density

    /** A missing size stays missing. */
    fun toPxOrNull(dp: Number?): Int? = dp?.let { toPx(it.toFloat()) }
}
