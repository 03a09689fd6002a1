/*
 * Builds a request body of order ids and a payment method, sends it as a PUT to the order-payments
 * endpoint, and maps the reply into an HPResponse. A successful body is turned back into JSON with
 * the shared parser and read as PaymentDetailsPOJO. An error body is read as HPError and stamped
 * with the status details. Any other exception becomes an HPError through NetworkErrorMapper. The
 * scope passed to the class goes only to BaseHPRepository.
 */
package com.elsavo.app.v2.paymentv2

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.PaymentDetailsPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ZaltaVanV2Repository(scope: CoroutineScope) : BaseHPRepository(scope) {

    /**
     * Sends the order ids and chosen payment method as a PUT and throws only when cancelled: every
     * other outcome returns an HPResponse with either data or responseError.
     */
    suspend fun updateOrderPaymentDetail(
        orderIDList: List<Int>?,
        paymentMethodIdStr: String?,
        paymentMethodType: String?,
        payNowKey: String?,
        payNow: Boolean?
    ): HPResponse<PaymentDetailsPOJO> {
        val endPoint = NetworkConstants.Endpoints.orderPaymentsInfo

        // Null arguments become an empty list or empty strings, so these three keys are always
        // sent. The pay-now flag is added only when payNowKey is non-null, with that value as its
        // key name and false as the default; for example, payNowKey "X" with payNow null adds "X":
        // false.
        val body = HashMap<String, Any?>().apply {
            put("OrderIds", orderIDList ?: emptyList<Int>())
            payNowKey?.let { put(it, payNow ?: false) }
            put("PaymentMethodIdStr", paymentMethodIdStr ?: "")
            put("PaymentMethodType", paymentMethodType ?: "")
        }

        return try {
            // Query params and headers are passed as empty maps, so the body map is the whole
            // payload.
            val response: Response<Any> = ApiServiceProvider.getApiService().put(
                url = endPoint,
                params = hashMapOf(),
                body = body,
                headers = hashMapOf()
            )
            if (response.isSuccessful) {
                // Re-serialize the body and parse it into the expected type; a parse failure is rethrown to the outer catch
                val json = HPNetworkUtil.parser.toJson(response.body())
                HPResponse(
                    data = try {
                        HPNetworkUtil.parser.fromJson<PaymentDetailsPOJO?>(
                            json,
                            object : TypeToken<PaymentDetailsPOJO?>() {
                            }.getType()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // The rethrow lands in the outer generic catch, which returns an error
                        // from NetworkErrorMapper with null headers.
                        throw e
                    },
                    error = null,
                    headers = HeaderUtils.headersToMap(response.headers())
                )
            } else {
                var hpError: HPError?
                val errorBodyStr: String? = response.errorBody()?.string()
                // A blank HPError is used when there is no error body or when parsing yields null.
                hpError = errorBodyStr?.let {
                    HPNetworkUtil.parser.fromJson(it, HPError::class.java)
                } ?: HPError()
                with(hpError) {
                    // These fields are overwritten whatever the body held; for example, a 404
                    // gives errorCodeInt 404 and errorCode from
                    // NetworkErrorMapper.toErrorCode(404).
                    errorCode = NetworkErrorMapper.toErrorCode(response.code())
                    requestType = endPoint
                    errorCodeInt = response.code()
                }
                HPResponse(
                    data = null,
                    error = hpError,
                    headers = HeaderUtils.headersToMap(response.headers())
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into an
            // error response by the catch below.
            throw e
        } catch (e: Exception) {
            HPResponse(
                data = null,
                error = NetworkErrorMapper.toHPError(endPoint, e),
                headers = null
            )
        }
    }
}
