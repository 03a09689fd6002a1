package com.elsavo.app.v2.utilities

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A date as the date picker shows it (dd/MM/yyyy) in the form sent to the server (yyyy-MM-dd, a
 * format chosen here); blank or unreadable text gives null.
 */
fun String.formatDate(): String? {
    if (isBlank()) return null
    return try {
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(this) ?: return null
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    } catch (e: Exception) {
        null
    }
}
