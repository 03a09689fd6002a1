/*
 * Fetches the FAQ endpoint and parses the JSON body with Gson, returning the parsed response or
 * the converted request error as a pair.
 */
package com.elsavo.app.v2.faq

import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toRequestError
import app.model2.FaqPOJO as FaqResponse
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class HPFaqRepository(scope: CoroutineScope): BaseHPRepository(scope) {
    suspend fun getFAQData() : Pair<FaqResponse?, RequestError?> {
        val result = doGet(NetworkConstants.Endpoints.faqs)
        val returnedData = result.first
        // Only a non-null body is parsed; otherwise the error half is converted, and if that error
        // is also null, both halves are null.
        return if (returnedData != null) {
            val response = Gson().fromJson(returnedData, FaqResponse::class.java)
            Pair(response, null)
        } else {
            Pair(null, result.second?.toRequestError())
        }
    }
}
