package com.zomato.chatsdk.chatuikit.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DurationFormatter {
    /** A duration in milliseconds as seconds with two decimals, e.g. 1530 as "1.53s". */
    fun formatDuration(millis: Long): String = String.format(Locale.US, "%.2fs", millis / 1000.0)

    /** A day's title, e.g. "5 March 2024". */
    fun formatDate(date: Date): String = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date)
}
