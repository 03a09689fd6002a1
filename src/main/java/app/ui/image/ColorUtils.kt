package app.ui.image

import android.graphics.Color

/**
 * Colour helpers of the payment screens.
 */
object ColorUtils {

    /** The colour int of a "#RRGGBB" or "#AARRGGBB" string, as Color.parseColor reads it. */
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}
