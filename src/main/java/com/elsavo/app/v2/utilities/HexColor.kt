package com.elsavo.app.v2.utilities

import android.graphics.Color

/**
 * This "#RRGGBB" colour as a colour int at the given opacity (0 to 1; none keeps the colour's
 * own); null when the string is no colour.
 */
fun String.getHexColor(alpha: Float?): Int? {
    val color = try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        return null
    }
    return alpha?.let { Color.argb((it.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color)) }
        ?: color
}
