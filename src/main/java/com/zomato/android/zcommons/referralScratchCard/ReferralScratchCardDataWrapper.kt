/*
 * Gson-mapped response envelope for scratch-card reward calls, carrying a status, a message, a
 * count and the parsed payload, made Serializable so it can be passed through Android bundles.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key "response" is read into data, so the Kotlin name differs from the wire name; every
 * field defaults to null when its key is absent.
 */
data class ReferralScratchCardDataWrapper (

        @Expose
        @SerializedName("status")
        val status: String? = null,

        @Expose
        @SerializedName("message")
        val message: String? = null,

        @Expose
        @SerializedName("has_total")
        val hasTotal: Int? = null,

        @Expose
        @SerializedName("response")
        val data: ReferralScratchCardData? = null) : Serializable
