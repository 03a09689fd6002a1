package com.elsavo.app.v2.faq

import app.elsavo.utilities.RequestError
import app.model2.FaqResponse
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class HPFaqRepository(scope: CoroutineScope): BaseHPRepository(scope) {
    /**
     * Returns the parsed response when the request returns a body; otherwise it returns the
     * request's error in the second slot.
     */
    suspend fun getFAQData() : Pair<FaqResponse?, RequestError?> {
        val result = doGet(ApiEndpoints.LoginEndpoint.url())
        val returnedData = result.first
        return if (returnedData != null) {
            // Gson throws on a malformed body, and that exception is not caught here.
            val response = Gson().fromJson(returnedData, FaqResponse::class.java)
            Pair(response, null)
        } else {
            Pair(null, result.second)
        }
    }
}
