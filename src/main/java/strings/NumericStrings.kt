/*
 * Digit-only checks, and parsing a hexadecimal code into a one-character string that is empty on
 * bad input.
 */
package strings

import android.text.TextUtils

fun String.isNumeric(): Boolean {
    return !TextUtils.isEmpty(this) && TextUtils.isDigitsOnly(this)
}

fun hexToChar(hexCode: String?): String = try {
    hexCode
        ?.takeIf { it.isNotEmpty() }
        ?.toInt(16)
        ?.toChar()
        ?.toString()
        ?: ""
} catch (e: NumberFormatException) {
    ""
}
