/*
 * Sends a credit payment of the given amount to the credit-payment endpoint and turns the HTTP
 * outcome into an HPResponse, then into a pair of response data or HPError. Success bodies are
 * converted to JSON and parsed as CreditPaymentResponsePOJO, error bodies are parsed as HPError,
 * and thrown exceptions are mapped to HPError by NetworkErrorMapper.
 */
package com.elsavo.app.v2.popup.creditpaymentbottomsheet

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditPaymentResponse
import com.elsavo.app.v2.beans.CreditPaymentResponsePOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import kotlinx.coroutines.CoroutineScope

class HPCreditPaymentBottomSheetRepository(scope: CoroutineScope ) :BaseHPRepository(scope) {

    suspend fun makeCreditPayment(amount: Double): Pair<CreditPaymentResponse?, HPError?> {
        val url = Endpoints.creditPayment
        // The amount goes in the body under "Amount"; the query params and extra headers are sent
        // empty.
        val body: HashMap<String, Any> = hashMapOf("Amount" to amount)
        val params: HashMap<String, Any> = HashMap()
        val errorMapper = NetworkErrorMapper
        val response: HPResponse<CreditPaymentResponsePOJO> = try {
            val apiResponse = ApiServiceProvider.service().post(url, params, body, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                // Re-serialize the body and parse it into the expected POJO type
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                // A parse failure here is only printed, so a successful HTTP call can still carry
                // null data.
                val data: CreditPaymentResponsePOJO? = try {
                    HPNetworkUtil.gson.fromJson<CreditPaymentResponsePOJO>(
                        json,
                        object : TypeToken<CreditPaymentResponsePOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
            } else {
                val errorJson = apiResponse.errorBody()?.string()
                // A missing error body or a null parse result falls back to a fresh HPError, while
                // malformed JSON throws into the outer catch.
                val error = (if (errorJson != null) {
                    HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                // The message always comes from the status code, replacing any message parsed from
                // the server body.
                error.errorMessage = errorMapper.getErrorMessage(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            // No headers are available here, so the header map is null.
            HPResponse(null, errorMapper.toHPError(url, e), null)
        }
        return if (response.isSuccess()) {
            Pair(response.data?.data, null)
        } else {
            Pair(null, response.error)
        }
    }

}
