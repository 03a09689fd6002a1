/*
 * Fetches the walkthrough content over HTTP and wraps every outcome in an HpResponse. A success
 * carries the parsed data and the response headers, and an HTTP failure carries a RequestError
 * built from the error body and status code. An exception carries NetworkErrorMapper's error and
 * no headers. Shared request headers are set on ApiClient before the call, and every outcome is
 * passed to logFailure before it returns.
 */
package app.login

import app.elsavo.utilities.RequestError
import app.elsavo.utilities.toSingleValueMap
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.google.gson.reflect.TypeToken as TypeReference
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import app.model2.WalkthroughResponse2
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

class AuthenticationRepository : BaseHPRepository() {

    suspend fun getWalkThroughData(): HpResponse<WalkthroughResponse2> {
        val requestType = ApiEndpoints.LoginEndpoint.walkthroughUrl()
        val params = HashMap<String, Any>()
        val headerMap = RequestHeaders.buildHeaders()
        // Assigned on the shared client before the request so that the call below is sent with
        // these headers.
        ApiClient.headers = headerMap

        val hpResponse: HpResponse<WalkthroughResponse2> = try {
            // The body comes back untyped, so it is turned into JSON below and parsed again into
            // the typed response.
            val response = ApiClient.apiService.get<Any>(requestType, params)
            if (response.isSuccessful) {
                val body = Gson().toJson(response.body())
                val data: WalkthroughResponse2? = when (WalkthroughResponse2::class) {

                    String::class -> body as WalkthroughResponse2

                    // A body that fails to parse throws and ends in the outer catch.
                    else -> Gson().fromJson<WalkthroughResponse2>(body, WalkthroughTypeToken().type)

                }

                HpResponse(data, null, toSingleValueMap(response.headers()))
            } else {
                // Null when the server sent no error body, which falls through to a default
                // RequestError.
                val errorBody = response.errorBody()?.string()
                val requestError = if (errorBody != null) {
                    // The elvis covers the null that Gson returns for an empty body string.
                    Gson().fromJson(errorBody, RequestError::class.java) ?: RequestError()
                } else {
                    RequestError()
                }

                requestError.apply {
                    // The error code always comes from the HTTP status, overriding any code parsed
                    // from the body.
                    errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    this.requestType = requestType
                }
                HpResponse(
                    null, requestError, toSingleValueMap(response.headers())
                )
            }
        } catch (exception: Exception) {

            // Any exception in the request or the parsing ends here, with null headers.
            val errorResponse = NetworkErrorMapper.errorResponse(requestType, exception)
            HpResponse<WalkthroughResponse2>(null, errorResponse, null)
        }

        // Runs on every outcome; on success hpError is null.
        NetworkErrorMapper.logFailure(requestType, hpResponse.hpError)
        return hpResponse
    }

    /**
     * The subclass captures WalkthroughResponse2 as the target type for fromJson above.
     */
    private class WalkthroughTypeToken : TypeReference<WalkthroughResponse2>()
}
