/*
 * Holds a reason id and rating type under Gson keys ReasonId and RatingType.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class SubmitReviewReasonRequest(
    @SerializedName("ReasonId")
    val reasonId: Int?,
    @SerializedName("RatingType")
    val ratingType: String?
)
