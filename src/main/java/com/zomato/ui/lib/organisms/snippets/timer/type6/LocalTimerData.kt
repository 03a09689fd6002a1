/*
 * Groups optional hour, minute and second texts into one Serializable value. It compares and
 * hashes field by field, so Type6TimerConfigData's own equals and hashCode can include it.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class LocalTimerData(
    var localHoursText: TextData? = null,
    var localMinsText: TextData? = null,
    var localSecondsText: TextData? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalTimerData) return false

        if (localHoursText != other.localHoursText) return false
        if (localMinsText != other.localMinsText) return false
        if (localSecondsText != other.localSecondsText) return false

        return true
    }

    /**
     * Folds the fields in the order hours, minutes, seconds, using factor 31 and 0 for null. With
     * only localHoursText set to hash h the result is 961*h, but with only localSecondsText set it
     * is h, so the order matters.
     */
    override fun hashCode(): Int {
        var result = localHoursText?.hashCode() ?: 0
        result = 31 * result + (localMinsText?.hashCode() ?: 0)
        result = 31 * result + (localSecondsText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocalTimerData(localHoursText=$localHoursText, localMinsText=$localMinsText, localSecondsText=$localSecondsText)"
    }
}
