/*
 * Maps status codes 100 to 800, in steps of 100, to the matching ColorPalette shades. Every other
 * code, such as 150 or 0, falls back to SHADE_400.
 */
package config

import theme.ColorPalette

object StatusColorMapper {

    @JvmStatic
    fun mapCodeToColor(statusCode: Int): Int = when (statusCode) {
        100 -> ColorPalette.SHADE_100
        200 -> ColorPalette.SHADE_200
        300 -> ColorPalette.SHADE_300
        400 -> ColorPalette.SHADE_400
        500 -> ColorPalette.SHADE_500
        600 -> ColorPalette.SHADE_600
        700 -> ColorPalette.SHADE_700
        800 -> ColorPalette.SHADE_800
        else -> ColorPalette.SHADE_400
    }
}
