package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The feedback (CSAT) form of a conversation: the form, and whether it asks for a rating (else it
 * only shows the feedback's status).
 */
class CsatFormResponse(
    @Expose @SerializedName("feedback") val feedback: FeedbackData? = null,
    @Expose @SerializedName("show_rating") val showRating: Boolean? = null
) : Serializable
