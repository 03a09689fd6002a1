/*
 * Fetches the drawer data for the signed-in user in one suspending call and returns the inner
 * response, or null. The request is sent only when an auth token and an outlet id are stored. The
 * body is re-serialized and parsed into DrawerDataPojo. An HTTP error, a parse failure or an
 * exception is logged and ends as null.
 */
package app.elsavo.utilities

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken as TypeReference
import app.model2.DrawerDataPojo
import app.model2.DrawerDataResponse
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import app.networking.ApiClient
import app.networking.ApiEndpoints

/**
 * Fetches the drawer data from the API; returns null when the user is not signed in
 * or the request fails.
 */
object DrawerDataTask {
    suspend fun fetchDrawerData(): DrawerDataResponse? {
        val authToken = AppPreferences.userAuthToken
        val userOutletId = AppPreferences.userOutletId
        // A blank token counts as signed out, so no request is sent.
        if (authToken == null || authToken.isBlank() || userOutletId == null) {
            return null
        }
        return try {
            val requestType = ApiEndpoints.LoginEndpoint.drawerData()
            val params = HashMap<String, Any>()
            // Headers on the shared client are rebuilt from the current state before the request.
            ApiClient.headers = RequestHeaders.buildHeaders()
            val hpResponse = try {
                val response = ApiClient
                        .apiService
                        .get<Any>(requestType, params)
                if (response.isSuccessful) {
                    // The body is turned back into JSON so that it can be parsed as
                    // DrawerDataPojo. A parse failure gives null data, and so a null result.
                    val json = Gson().toJson(response.body())
                    HpResponse<Any>(parseJson<DrawerDataPojo>(json), null, toSingleValueMap(response.headers()))
                } else {
                    val parsedError = response.errorBody()?.string()?.let {
                        Gson().fromJson(it, RequestError::class.java)
                    } ?: RequestError()
                    parsedError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    parsedError.requestType = requestType
                    HpResponse<Any>(null, parsedError, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                HpResponse<Any>(null, NetworkErrorMapper.errorResponse(requestType, e), null)
            }
            // Runs for every outcome; on success the error passed in is null.
            NetworkErrorMapper.logFailure(requestType, hpResponse.hpError)
            (hpResponse.data as DrawerDataPojo?)?.response
        } catch (ignored: Exception) {
            null
        }
    }

    // Parses the JSON text into T; yields null when Gson cannot parse it.
    private inline fun <reified T : Any> parseJson(json: String?): T? {
        // String types skip parsing and get the raw text back.
        return if (T::class == String::class) {
            json as T
        } else {
            try {
                Gson().fromJson<T>(json, object : TypeReference<T>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }
}
