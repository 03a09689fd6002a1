/*
 * Formats a position and a length as minutes and seconds into one TextView.
 */
package com.zomato.android.zmediakit.video.helper.viewhelper

import android.widget.TextView
import java.util.Locale

/**
 * Writes "position / length" as minutes and seconds, e.g. 65000 and 125000 ms give "1:05 / 2:05".
 */
class SeekTimeViewHelperImpl(private val view: TextView) : SeekTimeViewHelper {

    /**
     * Shows 0:00 / 0:00.
     */
    override fun reset() = update(0, 0)

    override fun update(position: Long, duration: Long) {
        view.text = "${format(position)} / ${format(duration)}"
    }

    private fun format(millis: Long): String {
        // Leftover milliseconds are cut, so 65999 ms still shows 1:05; Locale.US keeps the digits
        // ASCII.
        val seconds = millis / 1000
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
