/*
 * Fetches referral details with a GET through BaseHPRepository's doGet, passing the outlet name
 * and id as parameters, and parses the returned body with Gson into a ReferralResponse.
 */
package com.elsavo.app.referral

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope
import app.model2.ReferralResponse
import app.elsavo.utilities.toRequestError
import com.elsavo.network.NetworkConstants
import app.elsavo.utilities.RequestError
import java.util.HashMap
import java.util.concurrent.CancellationException

/**
 * Repository for the referral details API.
 */
class HPReferralRepository(scope: CoroutineScope) :
    BaseHPRepository(scope) {

    @Throws(CancellationException::class)
    suspend fun fetchReferralDetails(
        outletName: String?,
        outletId: String?
    ): Pair<ReferralResponse?, RequestError?> {
        val url = NetworkConstants.Endpoints.referralDetails
        val params = HashMap<String, Any?>().apply {
            this["outletName"] = outletName
            this["outletId"] = outletId
        }
        // The cast only changes the static type; entries whose value is null stay in the map.
        val resultString = doGet(url, params as Map<String, Any>)
        // A body wins over an error: the second value becomes a RequestError only when no body
        // came back, and both results may be null.
        if (resultString.first != null) {
            return Pair(Gson().fromJson(
                    resultString.first,
                    ReferralResponse::class.java
                ), null)
        }
        return Pair(null, resultString.second?.toRequestError())
    }
}
