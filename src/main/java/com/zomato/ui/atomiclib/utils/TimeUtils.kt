package com.zomato.ui.atomiclib.utils

import java.util.Locale

object TimeUtils {

    /** A time in milliseconds as minutes and seconds, e.g. 95000 as "01:35"; never below zero. */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
