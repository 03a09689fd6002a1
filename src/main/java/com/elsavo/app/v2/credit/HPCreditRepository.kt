/*
 * Wraps two GET calls for credit data behind suspend functions. Each call builds a query-parameter
 * map and sends it through the shared API service with an empty header map. On success, the
 * untyped body is converted back to JSON and parsed into a concrete bean with a Gson TypeToken
 * subclass. A non-success status becomes an HPError carrying a mapped code, the raw status and the
 * endpoint, while thrown exceptions are mapped by NetworkErrorMapper. The page fetch returns the
 * full HPResponse with headers, but the details lookup reduces everything to the inner response
 * object or null.
 */
package com.elsavo.app.v2.credit

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditPOJO
import com.elsavo.app.v2.beans.CreditTransactionDetails
import com.elsavo.app.v2.beans.CreditTransactionDetailsResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Repository for Credit module (HPCredit).
 * Requests run on the caller's coroutine. Filters by Date
 * and fetches Response with Header.
 */
class HPCreditRepository(scope: CoroutineScope) : BaseHPRepository() {

    /**
     * Fetches credit data and transactions for the given page and optional date range.
     *
     * @param pageNo   Page number for pagination.
     * @param startDate Start date, or null to omit.
     * @param endDate   End date, or null to omit.
     * @return [HPResponse] with [CreditPOJO] (data) or [HPError] (error).
     */
    suspend fun fetchCreditDataAndTransactions(
        pageNo: Int,
        startDate: String?,
        endDate: String?
    ): HPResponse<CreditPOJO> {
        val url = NetworkConstants.Endpoints.creditTransactions
        // PageNo is always sent, while a null date leaves its key out of the map instead of
        // sending it empty.
        val params = HashMap<String, Any>().apply {
            put("PageNo", pageNo)
            startDate?.let { put("StartDate", it) }
            endDate?.let { put("EndDate", it) }
        }
        return try {
            val response = ApiServiceProvider.service().get(url, params, HashMap<String, String>())
            if (response.isSuccessful) {
                // A body that fails to parse is logged and yields null data with no error, so the
                // caller sees both fields null.
                val pojo = response.body()?.let { HPNetworkUtil.gson.toJson(it) }?.let { json ->
                    try {
                        HPNetworkUtil.gson.fromJson<CreditPOJO>(json, FetchCreditDataTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                HPResponse(pojo, null, ResponseParser.toMap(response.headers()))
            } else {
                // An error body that is not valid JSON throws here and ends up in the outer catch,
                // which maps it as an exception instead of an HTTP error.
                val err = response.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                err.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
                err.requestType = url
                // Both the mapped code and the raw status are kept, so for example a 404 also
                // stores errorCodeInt 404.
                err.errorCodeInt = response.code()
                HPResponse(null, err, ResponseParser.toMap(response.headers()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // No HTTP response exists on this path, so headers are null.
            HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
        }
    }

    /**
     * Fetches details for a single transaction.
     *
     * @param transactionId The transaction ID.
     * @return The [CreditTransactionDetails], or null if none could be loaded.
     */
    suspend fun getTransactionDetails(transactionId: Int): CreditTransactionDetails? {
        val url = NetworkConstants.Endpoints.creditTransactionDetails
        val params = HashMap<String, Any>().apply { put("transactionId", transactionId) }
        val response: HPResponse<CreditTransactionDetailsResponse> = try {
            val httpResponse = ApiServiceProvider.service().get(url, params, HashMap<String, String>())
            if (httpResponse.isSuccessful) {
                HPResponse(
                    httpResponse.body()?.let { HPNetworkUtil.gson.toJson(it) }?.let { body ->
                        try {
                            HPNetworkUtil.gson.fromJson<CreditTransactionDetailsResponse>(body, TransactionDetailsTypeToken().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    },
                    null,
                    ResponseParser.toMap(httpResponse.headers())
                )
            } else {
                val err = httpResponse.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                err.errorCode = NetworkErrorMapper.mapErrorCode(httpResponse.code())
                err.requestType = url
                err.errorCodeInt = httpResponse.code()
                HPResponse(null, err, ResponseParser.toMap(httpResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
        }
        // Only a successful, parsable body reaches the caller; HTTP errors, parse failures and
        // exceptions all return null.
        return response.data?.response
    }
}
