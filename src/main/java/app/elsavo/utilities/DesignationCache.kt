/*
 * Keeps the list of designation names in memory and in shared preferences. It reads the stored
 * JSON first and fetches from the network when nothing is stored. getDesignations returns at once,
 * so on a cold start it returns null while refreshDesignations runs in the background. A later
 * call sees the list once that coroutine has written it. The request sends no parameters, and both
 * copies are replaced only when the response carries data.
 */
package app.elsavo.utilities

import android.content.Context
import com.google.gson.Gson
import app.core.AppContext
import com.google.gson.reflect.TypeToken as TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model2.DesignationsResponse
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import app.networking.ApiClient
import app.networking.ApiEndpoints

object DesignationCache {
    /**
     * Volatile so that the list written by the background coroutine is visible to callers on other
     * threads.
     */
    @Volatile
    private var designations: List<String>? = null
    
    /**
     * Parse failures are swallowed, leaving the list unchanged.
     */
    private fun loadDesignationsFromPrefs(): Unit {
        val designationsJson = AppContext.application
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                .getString("designationsData", "")
        try {
            val response = Gson().fromJson(designationsJson, DesignationsResponse::class.java)
            designations = response.designations
        } catch (e: Exception) { }
    }

    fun getDesignations(): List<String>? {
        if (designations == null) {
            loadDesignationsFromPrefs()
        }
        // Starts an asynchronous fetch but still returns null for this call. Every call made while
        // the list is null launches another request.
        if (designations == null) {
            refreshDesignations()
        }
        return designations
    }
    
    fun refreshDesignations(): Unit {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val requestType = ApiEndpoints.LoginEndpoint.designations()
                val params = HashMap<String, Any>()
                // Headers are set on the shared client before each request.
                ApiClient.headers = RequestHeaders.buildHeaders()
                val hpResponse = try {
                    val response = ApiClient.apiService.get<Any>(requestType, params)
                    if (response.isSuccessful) {
                        // The body is turned back into JSON so that it can be parsed as
                        // DesignationsResponse. A parse failure gives null data.
                        val json = Gson().toJson(response.body())
                        HpResponse<Any>(parseJson<DesignationsResponse>(json), null, toSingleValueMap(response.headers()))
                    } else {
                        // Without an error body, a default RequestError is used, then filled in
                        // from the status code and the endpoint.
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
                NetworkErrorMapper.logFailure(requestType, hpResponse.hpError)
                // Failed or unparseable responses leave both the stored JSON and the in-memory
                // list as they were.
                if (hpResponse.isDataPresent) {
                    val data = Gson().toJson(hpResponse.data)
                    AppContext.application
                            .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                            .edit()
                            ?.putString("designationsData", data)
                            ?.apply()
                    val designationsResponse = hpResponse.data as DesignationsResponse?
                    designations = designationsResponse?.designations
                }
            } catch (ignored: Exception) {
            }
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
