package com.zomato.chatsdk.chatuikit.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DurationFormatter {
    /** A duration in milliseconds as seconds with two decimals, e.g. 1530 as "1.53s". */
    fun formatDuration(millis: Long): String = String.format(Locale.US, "%.2fs", millis / 1000.0)

    /** A countdown's time left as minutes and seconds, e.g. 95000 as "01:35"; never below zero. */
    fun formatTimer(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** A day's title, e.g. "5 March 2024". */
    fun formatDate(date: Date): String = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date)
}
