/*
 * Posts a review request through the shared repository base and turns the reply into either the
 * parsed inner response body or the error the base handed back.
 */
package com.elsavo.app.v2.rating

import app.model2.SubmitReviewRequestPOJO as SubmitReviewRequest
import app.model2.SubmitReviewResponse
import app.model2.SubmitReviewResponseBody
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPError
import kotlinx.coroutines.CoroutineScope

/**
 * Repository for submitting ratings.
 */
class HPRatingRepository(
    scope: CoroutineScope
) : BaseHPRepository(scope) {

    /**
     * Submits a review.
     * @return the parsed response body on success, otherwise the request error.
     */
    suspend fun submitReview(
        submitReviewRequest: SubmitReviewRequest
    ): Pair<SubmitReviewResponseBody?, HPError?> {
        val endpoint = ApiEndpoints.LoginEndpoint.getSubmitReviewUrl()

        val httpResult = doPost(
            url = endpoint,
            body = submitReviewRequest
        )

        // A non-null first value from doPost counts as success: its text is parsed as a
        // SubmitReviewResponse and only the nested response field is returned, so callers never
        // see the wrapper; a malformed body makes Gson throw rather than return an error pair.
        return if (httpResult.first != null) {
            val responseBody = Gson().fromJson(httpResult.first as String, SubmitReviewResponse::class.java).response
            Pair(responseBody, null)
        } else {
            Pair(null, httpResult.second)
        }
    }
}
