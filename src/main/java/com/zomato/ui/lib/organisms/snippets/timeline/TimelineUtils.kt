package com.zomato.ui.lib.organisms.snippets.timeline

import java.util.Locale

object TimelineUtils {

    /** A duration in whole seconds as "mm:ss", or "h:mm:ss" from an hour on; a negative one as "00:00". */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val total = seconds.coerceAtLeast(0)
        val hours = total / 3600
        val minutes = total / 60 % 60
        val secs = total % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
        else String.format(Locale.ROOT, "%02d:%02d", minutes, secs)
    }
}
