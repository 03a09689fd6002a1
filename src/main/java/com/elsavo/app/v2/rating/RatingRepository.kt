package com.elsavo.app.v2.rating

import app.model2.SubmitReviewRequestPOJO
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a filled-in rating form to the server's rating endpoint.
 */
class RatingRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /**
     * Returns the raw reply with a null error when the server accepts the rating, otherwise a null
     * reply and the error.
     */
    suspend fun submitRating(request: SubmitReviewRequestPOJO): Pair<String?, HPError?> =
        doPost(NetworkConstants.Endpoints.rating, body = request)
}
