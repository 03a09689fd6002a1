/*
 * Polling configuration parsed by Gson: a poll-required flag read as an Int and a delay read from
 * either poll_delay or polling_time, layered on ApiActionDataWithState.
 */
package com.zomato.android.zcommons.data.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import java.io.Serializable

class PollDataConfig (
        @SerializedName("poll_required")
        @Expose
        private val pollRequired: Int?  = null,

        @SerializedName(value = "poll_delay", alternate = ["polling_time"])
        @Expose
        private val pollDelay: Long?  = null
) : ApiActionDataWithState(), Serializable {
    /**
     * Equality looks only at pollRequired and pollDelay; the inherited api and state fields play
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollDataConfig) return false

        if (pollRequired != other.pollRequired) return false
        if (pollDelay != other.pollDelay) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal instances hash alike; with both null the
     * result is 0.
     */
    override fun hashCode(): Int {

        var result = pollRequired?.hashCode() ?: 0
        result = 31 * result + (pollDelay?.hashCode() ?: 0)
        return result
    }

    /**
     * The label pollDelayInSeconds prints the pollDelay value as stored.
     */
    override fun toString(): String {
        return "PollDataConfig(pollRequired=$pollRequired, pollDelayInSeconds=$pollDelay)"
    }
}
