package com.elsavo.app.v2.utilities

import android.content.res.Resources
import kotlin.math.roundToInt

/** A size in dp as whole pixels at the screen's density, rounded; for example 8 dp at 2.0 gives 16. */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/** A size in dp as pixels at the screen's density, unrounded, for elevations and corner radii. */
fun dp(value: Float): Float = DimensionUtils.toPxFloat(value)

/** A scroll distance in dp as pixels, to compare with a list's scroll offset. */
fun threshold(value: Float): Float = dp(value)

/** A server's radius in dp as pixels; a missing one counts as 0. */
fun Float?.toFloatPx(): Float = DimensionUtils.toPxFloat(this)

/** dp to px, kept fractional, as corner radii and background radii take it. */
fun Float.toPx(): Float = DimensionUtils.toPxFloat(this)

fun Int.toPx(): Int = dpToPx(this)
