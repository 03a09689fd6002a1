package com.elsavo.app.v2.utilities

import app.text.parseColorOrNull

/** The pop-ups' view helpers: colours from the server checked before parsing, and dp sizes in pixels. */
object UiUtils {

    /** The colour text unchanged when Color.parseColor accepts it, else null. */
    fun validColorOrNull(color: String?): String? = color.takeIf { it.parseColorOrNull() != null }

    /** A size in dp as pixels at the screen's density. */
    fun dpToPx(dp: Float): Float = HeaderUtils.dpToPx(dp)

    /** The same, or null when no size is given. */
    fun dpToPxOrNull(dp: Float?): Float? = dp?.let { dpToPx(it) }
}
