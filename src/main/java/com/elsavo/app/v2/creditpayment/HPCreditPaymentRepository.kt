/*
 * Calls the credit payment endpoints and converts their replies into app-side results.
 * getCreditDueDetails sends a GET with query params and returns an HPResponse holding either the
 * parsed details or an HPError. makeCreditPayment POSTs a body and flattens its HPResponse into a
 * Pair of data or error. Both convert the response body to JSON with the shared Gson instance and
 * parse it into the target POJO, build errors from the error body plus the HTTP status, and map
 * any thrown exception to an HPError instead of letting it escape.
 */
package com.elsavo.app.v2.creditpayment

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditPaymentDetailsPOJO
import com.elsavo.app.v2.beans.CreditPaymentResponse
import com.elsavo.app.v2.beans.CreditPaymentResponsePOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/**
 * Repository implementation for Credit Payment functionality
 * Handles data operations and API communication
 */
class HPCreditPaymentRepository constructor(coroutineScope: CoroutineScope) : BaseHPRepository() {
    
    /**
     * Fetch credit due details from API
     */
    suspend fun getCreditDueDetails(
        amount: Double?,
        payInstrumentId: String?,
        payInstrumentType: String?,
        isEdited: Boolean,
        index: Int?
    ): HPResponse<CreditPaymentDetailsPOJO> {
        return try {
            val url = NetworkConstants.Endpoints.creditPaymentsV2Details
            val request = HashMap<String, Any>().apply {
                // Null inputs are sent as empty strings and a null index as -1, so every key is
                // always present. For example, amount 1500.0 goes out as "1500.0".
                put("amount", amount?.toString().orEmpty())
                put("paymentInstrumentId", payInstrumentId.orEmpty())
                put("paymentInstrumentType", payInstrumentType.orEmpty())
                put("isEdited", isEdited)
                put("index", index ?: -1)
            }

            val response = ApiServiceProvider.service().get(
                url,
                params = request,
                headers = HashMap()
            )

            if (response.isSuccessful) {
                // The body is written to JSON and read back as CreditPaymentDetailsPOJO. A parse
                // failure is only printed, and the result is a success response whose data is
                // null.
                val json = HPNetworkUtil.gson.toJson(response.body())
                val pojo: CreditPaymentDetailsPOJO? = try {
                    HPNetworkUtil.gson.fromJson<CreditPaymentDetailsPOJO>(
                        json,
                        object : TypeToken<CreditPaymentDetailsPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse<CreditPaymentDetailsPOJO>(pojo, null, HeaderUtils.toMap(response.headers()))
            } else {
                val errorMsg = response.errorBody()?.string()
                // The error body is parsed as HPError when present, with a fresh HPError used when
                // it is absent or parses to null. Malformed error JSON throws and lands in the
                // outer catch instead.
                val error = (if (errorMsg != null)
                    HPNetworkUtil.gson.fromJson(errorMsg, HPError::class.java)
                else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                error.requestType = url
                error.errorCodeInt = response.code()
                HPResponse<CreditPaymentDetailsPOJO>(null, error, HeaderUtils.toMap(response.headers()))
            }
        } catch (e: Exception) {
            // Any exception, network failures included, becomes an HPError with no headers, so
            // callers get a response value rather than a throw.
            val error = NetworkErrorMapper.mapException(NetworkConstants.Endpoints.creditPaymentsV2Details, e)
            HPResponse<CreditPaymentDetailsPOJO>(null, error, null)
        }
    }
    
    /**
     * Make credit payment
     */
    suspend fun makeCreditPayment(
        amount: Double?,
        payInstrumentId: String?,
        payInstrumentType: String?
    ): Pair<CreditPaymentResponse?, HPError?> {
        val response: HPResponse<CreditPaymentResponsePOJO> = try {
            val url = NetworkConstants.Endpoints.creditPayment
            val request = HashMap<String, Any>().apply {
                // Unlike the details call, a null amount is sent as 0.0 and the id is sent as an
                // Int. An id that is null or not numeric becomes an empty string, so "42" goes as
                // 42 and "ab" as "".
                put("Amount", amount ?: 0.0)
                put("PaymentMethodId", payInstrumentId?.toIntOrNull() ?: "")
                put("PaymentMethodType", payInstrumentType.orEmpty())
            }

            // Payment fields travel in the JSON body, and the query params are left empty.
            val apiResponse = ApiServiceProvider.service().post(
                url,
                params = HashMap<String, Any>(),
                body = request,
                headers = HashMap()
            )

            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                val pojo: CreditPaymentResponsePOJO? = try {
                    HPNetworkUtil.gson.fromJson<CreditPaymentResponsePOJO>(
                        json,
                        object : TypeToken<CreditPaymentResponsePOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure here returns at once with a mapped error, while
                    // getCreditDueDetails carries on with null data.
                    return Pair(null, NetworkErrorMapper.mapException(url, e))
                }
                HPResponse<CreditPaymentResponsePOJO>(pojo, null, HeaderUtils.toMap(apiResponse.headers()))
            } else {
                val errorMsg = apiResponse.errorBody()?.string()
                val error = (if (errorMsg != null)
                    HPNetworkUtil.gson.fromJson(errorMsg, HPError::class.java)
                else null) ?: HPError()
                error.errorCode = NetworkErrorMapper.mapErrorCode(apiResponse.code())
                error.requestType = url
                error.errorCodeInt = apiResponse.code()
                HPResponse<CreditPaymentResponsePOJO>(null, error, HeaderUtils.toMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            val error = NetworkErrorMapper.mapException(NetworkConstants.Endpoints.creditPayment, e)
            HPResponse<CreditPaymentResponsePOJO>(null, error, null)
        }

        // On success only the POJO's inner data is returned, and otherwise only the error. The
        // response headers are dropped in both cases.
        return if (response.isSuccess()) {
            Pair(response.data?.data, null)
        } else {
            Pair(null, response.error)
        }
    }
}
