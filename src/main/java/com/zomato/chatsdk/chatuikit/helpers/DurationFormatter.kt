package com.zomato.chatsdk.chatuikit.helpers

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DurationFormatter {
    /** A duration in milliseconds as seconds with two decimals, e.g. 1530 as "1.53s". */
    fun formatDuration(millis: Long?): String = String.format(Locale.US, "%.2fs", (millis ?: 0L) / 1000.0)

    /** A countdown's time left as minutes and seconds, e.g. 95000 as "01:35"; never below zero. */
    fun formatTimer(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** A day's title, e.g. "5 March 2024". */
    fun formatDate(date: Date): String = SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(date)

    /** A message's date and time, e.g. "5 Mar 2024, 4:05 PM". */
    fun formatTimestamp(timestamp: Long): String =
        SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(Date(timestamp))

    /** The day of a time relative to now: "Today", "Yesterday", or how many days ago. */
    fun formatDay(timestamp: Long): String =
        DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()

    /** The clock time of a time, e.g. "4:05 PM". */
    fun formatTime(timestamp: Long): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(timestamp))
}
