package com.zomato.ui.lib.utils

import android.graphics.Color

/** Colour blending for views that fade between two colours as a screen scrolls. */
object ColorBlendUtils {

    /**
     * The colour [ratio] of the way from (r1, g1, b1) to (r2, g2, b2), 0 giving the first and 1
     * the second, with the given [alpha] (0 to 255).
     */
    @JvmStatic
    fun blendColors(r1: Int, g1: Int, b1: Int, r2: Int, g2: Int, b2: Int, alpha: Int, ratio: Float): Int {
        val inverse = 1f - ratio
        return Color.argb(
            alpha.coerceIn(0, 255),
            (r1 * inverse + r2 * ratio).toInt(),
            (g1 * inverse + g2 * ratio).toInt(),
            (b1 * inverse + b2 * ratio).toInt()
        )
    }

    /** [value] taken from the range [fromMin] to [fromMax] to the same place in [toMin] to [toMax]. */
    @JvmStatic
    fun mapRange(value: Float, fromMin: Float, fromMax: Float, toMin: Float, toMax: Int): Float =
        toMin + (value - fromMin) * (toMax - toMin) / (fromMax - fromMin)
}
