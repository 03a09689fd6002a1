/*
 * Carries minimum line counts for a title and two subtitles, compared by value.
 */
package com.zomato.ui.lib.data

/**
 * Each count defaults to Int.MIN_VALUE, so an unset count is distinguishable from 0, and two
 * payloads built with no arguments are equal.
 */
class LineCountChangePayload(
    var titleMinLines: Int = Int.MIN_VALUE,
    var subtitleMinLines: Int = Int.MIN_VALUE,
    var subtitle2MinLines: Int = Int.MIN_VALUE
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineCountChangePayload) return false

        if (titleMinLines != other.titleMinLines) return false
        if (subtitleMinLines != other.subtitleMinLines) return false
        if (subtitle2MinLines != other.subtitle2MinLines) return false

        return true
    }

    /**
     * Int arithmetic wraps on overflow. With all three counts at Int.MIN_VALUE, 31 times MIN_VALUE
     * plus MIN_VALUE wraps to 0, and the last step then yields Int.MIN_VALUE.
     */
    override fun hashCode(): Int {
        var result = titleMinLines
        result = 31 * result + subtitleMinLines
        result = 31 * result + subtitle2MinLines
        return result
    }

    override fun toString(): String {
        return "LineCountChangePayload(titleMinLines=$titleMinLines, subtitleMinLines=$subtitleMinLines, subtitle2MinLines=$subtitle2MinLines)"
    }
}
