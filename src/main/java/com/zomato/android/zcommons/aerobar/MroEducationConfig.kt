/*
 * Holds the limits and timing for MRO education. These are overall and per-session impression
 * caps, an impression action, and an initial open delay and open duration whose JSON keys are
 * marked in milliseconds. Only the two caps are public.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

class MroEducationConfig(
    @SerializedName("global_max_impression_count") @Expose val globalMaxImpressionCount: Int? = null,
    @SerializedName("session_max_impression_count") @Expose val sessionMaxImpressionCount: Int? = null,
    @SerializedName("impression_action") @Expose private val impressionActionData: ActionItemData? = null,
    @SerializedName("initial_ui_data_open_delay_millisec") @Expose private val initalAnimationOpenDelay: Int? = null,
    @SerializedName("ui_data_open_duration_millisec") @Expose private val animationOpenDuration: Int? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MroEducationConfig) return false

        if (globalMaxImpressionCount != other.globalMaxImpressionCount) return false
        if (sessionMaxImpressionCount != other.sessionMaxImpressionCount) return false
        if (impressionActionData != other.impressionActionData) return false
        if (initalAnimationOpenDelay != other.initalAnimationOpenDelay) return false
        if (animationOpenDuration != other.animationOpenDuration) return false

        return true
    }

    override fun hashCode(): Int {
        // The Int fields feed in their own values rather than a hash, with null taken as 0. For
        // global 3, session 1 and the rest null, the fold steps through 3, 94, 2914, 90334 and
        // ends at 2800354. A null count and a count of 0 therefore hash alike, though equals tells
        // them apart.
        var result = globalMaxImpressionCount ?: 0
        result = 31 * result + (sessionMaxImpressionCount ?: 0)
        result = 31 * result + (impressionActionData?.hashCode() ?: 0)
        result = 31 * result + (initalAnimationOpenDelay ?: 0)
        result = 31 * result + (animationOpenDuration ?: 0)
        return result
    }

    override fun toString(): String {
        return "MroEducationConfig(globalMaxImpressionCount=$globalMaxImpressionCount, sessionMaxImpressionCount=$sessionMaxImpressionCount, impressionActionData=$impressionActionData, initalAnimationOpenDelay=$initalAnimationOpenDelay, animationOpenDuration=$animationOpenDuration)"
    }
}
