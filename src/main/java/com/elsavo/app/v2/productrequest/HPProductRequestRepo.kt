/*
 * Sends a product request as a POST to the requestProduct endpoint and wraps every outcome in an
 * HPResponse instead of throwing. A successful response carries a JsonObject and the response
 * headers. An HTTP error carries an HPError stamped with status details and the headers. Any
 * exception becomes a mapped error with null headers.
 */
package com.elsavo.app.v2.productrequest

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import app.elsavo.utilities.toMap
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

class HPProductRequestRepo : BaseHPRepository() {
    
    // 1. Submit Product Request
    suspend fun submitProductRequest(
        source: String,
        keyword: String,
        comments: String?
    ): HPResponse<JsonObject> {
        val url = NetworkConstants.Endpoints.requestProduct
        // Keyword and Source are always sent. Comments is left out when it is null, empty or
        // whitespace only, so "  " is not sent.
        val postData = HashMap<String, Any>().apply {
            put("Keyword", keyword)
            put("Source", source)
            if (!comments.isNullOrBlank()) {
                put("Comments", comments)
            }
        }
        return try {
            val response = ApiServiceProvider.getService().post(
                url,
                HashMap(),
                postData,
                HashMap()
            )
            if (response.isSuccessful) {
                // The body is serialized back to a JSON string and parsed again so the caller
                // receives a Gson JsonObject whatever type the service returned.
                val dataString = HPNetworkUtil.parser.toJson(response.body())
                // A body that fails to parse yields an empty result instead of an error
                val parsed: JsonObject? = try {
                    HPNetworkUtil.parser.fromJson<JsonObject>(dataString, object : TypeToken<JsonObject>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(parsed, null, response.headers().toMap())
            } else {
                val errorBodyString = response.errorBody()?.string()
                // A missing error body, or one that parses to null, falls back to a default
                // HPError. A malformed body throws, and the outer catch handles it.
                val error = if (errorBodyString != null) {
                    HPNetworkUtil.parser.fromJson(errorBodyString, HPError::class.java) ?: HPError()
                } else {
                    HPError()
                }
                // The status is recorded twice: once mapped to an error code and once as the raw
                // number. For example, a 404 keeps errorCodeInt = 404. The endpoint URL is stored
                // as requestType.
                error.apply { errorCode = NetworkErrorMapper.toErrorCode(response.code()); requestType = url; errorCodeInt = response.code() }
                HPResponse(null, error, response.headers().toMap())
            }
        } catch (e: Exception) {
            // This catches failures from the call itself and from parsing an error body. The
            // response headers are not available here, so null is passed.
            HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
        }
    }
}
