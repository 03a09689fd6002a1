/*
 * Holds four network calls for credit onboarding: requesting an OTP, posting it for validation,
 * and fetching credit plans and onboarding data. The three GET methods follow one pattern. They
 * call the service and, on success, convert the body back to JSON and parse it into the target
 * type. Otherwise they build an HPError from the error body and the status code. If anything
 * throws, the result is an error from NetworkErrorMapper with no headers. The OTP request and the
 * OTP validation both use Endpoints.otpAlternate with the source "enable_credit": the request is a
 * GET and the validation a POST through the base class's doPost.
 */
package com.elsavo.app.v2.creditonboarding

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditOnboardOTPPOJO
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.CreditOtpValidationResponsePojo
import com.elsavo.app.v2.beans.CreditPlansPOJO
import com.elsavo.app.v2.beans.PostOtpRequestBody
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints

class HPCreditOnboardingRepository : BaseHPRepository() {

    /**
     * The result carries the data, a null error and the headers on success. The data can still be
     * null when parsing fails, so callers must check it as well as the error.
     */
    suspend fun getOTPForCreditValidation(): HPResponse<CreditOnboardOTPPOJO> {
        val url = Endpoints.otpAlternate
        val map = hashMapOf<String, Any>("source" to "enable_credit")
        val errorMapper = NetworkErrorMapper
        return try {
            val response = ApiServiceProvider.getService().get(url, map, HashMap<String, String>())
            if (response.isSuccessful) {
                // The body goes through the shared parser and back so that it can be read as the
                // concrete type given by the TypeToken.
                val json = HPNetworkUtil.parser.toJson(response.body())
                val data: CreditOnboardOTPPOJO? = try {
                    HPNetworkUtil.parser.fromJson<CreditOnboardOTPPOJO>(
                        json,
                        object : TypeToken<CreditOnboardOTPPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    // A parse failure is only logged, so the method still returns a success
                    // response with null data and the real headers.
                    e.printStackTrace()
                    null
                }
                // This return leaves the whole function, so the error handling below only runs for
                // unsuccessful responses.
                return HPResponse(data, null, HeaderUtils.toMap(response.headers()))
            }
            val errorJson = response.errorBody()?.string()
            // An empty error is used when the body is missing or parses to null
            val error = (if (errorJson != null) HPNetworkUtil.parser.fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            // The message comes from the status code mapping and replaces any message parsed from
            // the server's body. The url and status code are also set here, so every error carries
            // them.
            error.errorMessage = errorMapper.getErrorMessage(response.code())
            error.url = url
            error.statusCode = response.code()
            HPResponse(null, error, HeaderUtils.toMap(response.headers()))
        } catch (e: Exception) {
            // This catches exceptions from the request itself and from parsing the error body.
            // Headers are null here, unlike on the non-success path above.
            HPResponse(null, errorMapper.getError(url, e), null)
        }
    }

    /**
     * A non-null first element of doPost's pair is parsed as the validation result. Otherwise the
     * pair's error is passed on. A parse exception is not caught here and reaches the caller.
     */
    suspend fun doPostOtpForCreditValidation(body:PostOtpRequestBody): Pair<CreditOtpValidationResponsePojo?, HPError?> {
        val map = hashMapOf<String, String> ("source" to "enable_credit")
        val response = doPost(Endpoints.otpAlternate, map, body)
        return if(response.first != null){
            val posJo = HPNetworkUtil.parser.fromJson(response.first, CreditOtpValidationResponsePojo::class.java)
            Pair(posJo, null)
        } else
            Pair(null, response.second)
    }

    /**
     * Uses the same flow as the OTP request, with an empty query map and no extra headers.
     */
    suspend fun fetchPlansData(): HPResponse<CreditPlansPOJO> {
        val url = Endpoints.creditPlans
        val map = HashMap<String, Any>()
        val errorMapper = NetworkErrorMapper
        return try {
            val response = ApiServiceProvider.getService().get(url, map, HashMap<String, String>())
            if (response.isSuccessful) {
                val json = HPNetworkUtil.parser.toJson(response.body())
                val data: CreditPlansPOJO? = try {
                    HPNetworkUtil.parser.fromJson<CreditPlansPOJO>(
                        json,
                        object : TypeToken<CreditPlansPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                return HPResponse(data, null, HeaderUtils.toMap(response.headers()))
            }
            val errorJson = response.errorBody()?.string()
            // An empty error is used when the body is missing or parses to null
            val error = (if (errorJson != null) HPNetworkUtil.parser.fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            error.errorMessage = errorMapper.getErrorMessage(response.code())
            error.url = url
            error.statusCode = response.code()
            HPResponse(null, error, HeaderUtils.toMap(response.headers()))
        } catch (e: Exception) {
            HPResponse(null, errorMapper.getError(url, e), null)
        }
    }

    /**
     * Follows the same success, error-body and exception paths as fetchPlansData, but against
     * Endpoints.creditOnboard.
     */
    suspend fun fetchCreditOnboardingData(): HPResponse<CreditOnboardPOJO> {
        val url = Endpoints.creditOnboard
        val map = HashMap<String, Any>()
        val errorMapper = NetworkErrorMapper
        return try {
            val response = ApiServiceProvider.getService().get(url, map, HashMap<String, String>())
            if (response.isSuccessful) {
                val json = HPNetworkUtil.parser.toJson(response.body())
                val data: CreditOnboardPOJO? = try {
                    HPNetworkUtil.parser.fromJson<CreditOnboardPOJO>(
                        json,
                        object : TypeToken<CreditOnboardPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                return HPResponse(data, null, HeaderUtils.toMap(response.headers()))
            }
            val errorJson = response.errorBody()?.string()
            // An empty error is used when the body is missing or parses to null
            val error = (if (errorJson != null) HPNetworkUtil.parser.fromJson(errorJson, HPError::class.java) else null)
                ?: HPError()
            error.errorMessage = errorMapper.getErrorMessage(response.code())
            error.url = url
            error.statusCode = response.code()
            HPResponse(null, error, HeaderUtils.toMap(response.headers()))
        } catch (e: Exception) {
            HPResponse(null, errorMapper.getError(url, e), null)
        }
    }
}
