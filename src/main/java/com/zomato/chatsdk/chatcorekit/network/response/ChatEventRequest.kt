package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A feedback (CSAT) submission: the conversation and feedback it answers, the rating picked and
 * the answers to the rating's questions.
 */
class ChatEventRequest(
    @Expose @SerializedName("conversation_id") val conversationId: String? = null,
    @Expose @SerializedName("feedback_id") val feedbackId: String? = null,
    @Expose @SerializedName("rating_id") val ratingId: Int? = null,
    @Expose @SerializedName("rating_value") val ratingValue: String? = null,
    @Expose @SerializedName("answers") val answers: List<FeedbackAnswer>? = null
) : Serializable

/** An answer to one of a rating's questions: the options picked, or the text typed. */
class FeedbackAnswer(
    @Expose @SerializedName("question_id") val questionId: Int? = null,
    @Expose @SerializedName("option_ids") val optionIds: List<Int>? = null,
    @Expose @SerializedName("text") val text: String? = null
) : Serializable
