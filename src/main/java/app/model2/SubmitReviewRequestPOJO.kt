/*
 * Describes the body of a review submission, with each property serialized by Gson under the key
 * given in its SerializedName annotation.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable but have no defaults, so each must be passed explicitly. Under
 * Gson's default settings, null properties are left out of the JSON.
 */
data class SubmitReviewRequestPOJO(@field:SerializedName("OrderId")
                                   val orderId: Int?,

                                   @field:SerializedName("OrderRating")
                                   val orderRating: Int?,

                                   @field:SerializedName("Comment")
                                   val commentStr: String?,

                                   @field:SerializedName("Reasons")
                                   val reasons: List<SubmitReviewReasonRequest>?,

                                   @field:SerializedName("Source")
                                   val source: String?
)
