/*
 * Fetches the outlets list through the base repository's GET and returns either the parsed
 * OutletsResponse with a null error, or a null body with the converted error.
 */
package com.elsavo.app.user

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope
import app.model2.OutletsResponse
import app.elsavo.utilities.toRequestError
import com.elsavo.network.NetworkConstants
import app.elsavo.utilities.RequestError

class UserProfileRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun fetchOutlets(): Pair<OutletsResponse?, RequestError?> {
        val url = NetworkConstants.Endpoints.outlets
        val result = doGet(url)
        // Parse the body on success, otherwise pass the error through
        return if (result.first != null) {
            // The success value is cast to String, so doGet must return the raw JSON text here; a
            // new Gson instance is built on every call.
            Pair(Gson().fromJson(result.first as String, OutletsResponse::class.java), null)
        } else {
            Pair(null, result.second?.toRequestError())
        }
    }
}
