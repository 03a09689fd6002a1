/*
 * Holds rate limiting settings from JSON: a flag that turns limiting on, a maximum request count,
 * a time frame and a delay, each null when its key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field can be null on its own, so a reader may get the flag set with no count or time frame
 * and must handle that case.
 */
data class RateLimitingConfig (@SerializedName("allow_rate_limiting") @Expose val allowRateLimiting: Boolean? = null,
                               @SerializedName("max_requests") @Expose val maxRequests: Int? = null,
                               @SerializedName("time_frame") @Expose val timeFrame: Long? = null,
                               @SerializedName("delay") @Expose val delay: Long? = null) : Serializable
