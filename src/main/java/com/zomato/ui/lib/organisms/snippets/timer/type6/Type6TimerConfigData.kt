/*
 * Carries the JSON configuration for a type 6 timer: a title and content text for each of the
 * hours, minutes and seconds boxes, plus a separator, the duration, an end state and box styling.
 * layoutConfigData and localTimerData have no JSON key and are mutable vars. Equality and hashing
 * cover all thirteen constructor fields, so any change in localTimerData makes the whole config
 * unequal and alters its hash.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.TimerEndState

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * duration is a Long read from timer_duration, with no unit stated here. containerCornerRadius is
 * null when the key is absent, and layoutConfigData defaults to a fresh LayoutConfigData, so it is
 * never null.
 */
class Type6TimerConfigData(
    @Expose
    @SerializedName("hours_container_title")
    val hoursTitle: TextData? = null,
    @Expose
    @SerializedName("hours_container_content")
    val hoursContent: TextData? = null,
    @Expose
    @SerializedName("mins_container_title")
    val minsTitle: TextData? = null,
    @Expose
    @SerializedName("mins_container_content")
    val minsContent: TextData? = null,
    @Expose
    @SerializedName("seconds_container_title")
    val secondsTitle: TextData? = null,
    @Expose
    @SerializedName("seconds_container_content")
    val secondsContent: TextData? = null,
    @Expose
    @SerializedName("timer_duration")
    val duration: Long? = null,
    @Expose
    @SerializedName("separator")
    val separator: TextData? = null,
    @Expose
    @SerializedName("end_state")
    val endState: TimerEndState? = null,
    @Expose
    @SerializedName("container_corner_radius")
    val containerCornerRadius: Float? = null,
    @Expose
    @SerializedName("container_bg_color")
    val containerBgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var localTimerData: LocalTimerData? = null,
) : BaseTrackingData() {
    /**
     * Checks identity, then type, then each field with ==. localTimerData defers to
     * LocalTimerData.equals, so two configs that differ only in their local hour, minute or second
     * texts are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Type6TimerConfigData) return false

        if (hoursTitle != other.hoursTitle) return false
        if (hoursContent != other.hoursContent) return false
        if (minsTitle != other.minsTitle) return false
        if (minsContent != other.minsContent) return false
        if (secondsTitle != other.secondsTitle) return false
        if (secondsContent != other.secondsContent) return false
        // == on Long? compares values, so two boxed durations of 60 are equal even when they are
        // different objects.
        if (duration != other.duration) return false
        if (separator != other.separator) return false
        if (endState != other.endState) return false
        if (containerCornerRadius != other.containerCornerRadius) return false
        if (containerBgColor != other.containerBgColor) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (localTimerData != other.localTimerData) return false

        return true
    }

    /**
     * Folds the fields in equals order with factor 31, 0 for null and layoutConfigData unguarded.
     * For example, with only duration = 5 and layoutConfigData of hash L, the steps give 5, 155,
     * 4805, 148955, 4617605 and then 143145755 + L. A final multiply by 31, with Int wrap-around,
     * accounts for the null localTimerData.
     */
    override fun hashCode(): Int {
        var result = hoursTitle?.hashCode() ?: 0
        result = 31 * result + (hoursContent?.hashCode() ?: 0)
        result = 31 * result + (minsTitle?.hashCode() ?: 0)
        result = 31 * result + (minsContent?.hashCode() ?: 0)
        result = 31 * result + (secondsTitle?.hashCode() ?: 0)
        result = 31 * result + (secondsContent?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        result = 31 * result + (endState?.hashCode() ?: 0)
        result = 31 * result + (containerCornerRadius?.hashCode() ?: 0)
        result = 31 * result + (containerBgColor?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (localTimerData?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels separator as separatorData and endState as timerEndState, so the log text differs
     * from the property names.
     */
    override fun toString(): String {
        return "Type6TimerConfigData(hoursTitle=$hoursTitle, hoursContent=$hoursContent, minsTitle=$minsTitle, " +
                "minsContent=$minsContent, secondsTitle=$secondsTitle, secondsContent=$secondsContent, " +
                "duration=$duration, separatorData=$separator, timerEndState=$endState, " +
                "containerCornerRadius=$containerCornerRadius, containerBgColor=$containerBgColor, " +
                "layoutConfigData=$layoutConfigData, " +
                "localTimerData=$localTimerData)"
    }
}
