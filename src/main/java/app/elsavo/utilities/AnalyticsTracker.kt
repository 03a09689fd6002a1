/*
 * Sends tracking payloads to the backend as fire-and-forget POSTs and forwards named analytics
 * events to ElsaVoManager and CleverTapTracker. actionTracking and tracking share one flow and
 * differ only in endpoint. Each launches on GlobalScope with Dispatchers.IO and a handler that
 * discards exceptions, rebuilds the shared ApiClient.headers and posts. It then folds a success,
 * an HTTP error or an exception into a NetworkResponse and hands its hpError to
 * NetworkErrorMapper.logFailure. Callers get no result back. logEvent builds an AnalyticsEvent and
 * dispatches it synchronously on the caller's thread.
 */
package app.elsavo.utilities

import app.analytics.CleverTapTracker
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.HpResponse as NetworkResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import com.google.gson.JsonObject

object AnalyticsTracker {
    private val ioDispatcher = GlobalScope
    private val trackingScope = Dispatchers.IO

    // Failures of fire-and-forget tracking calls are ignored
    private val exceptionHandler =
        CoroutineExceptionHandler { _, _ -> }

    private fun dispatchEvent(event: AnalyticsEvent) {
        ElsaVoManager.trackEvent(event)
        CleverTapTracker.pushEvent(event)
    }

    fun actionTracking(trackingParams: Any) {
        // The coroutine is tied to no lifecycle, so the request keeps running after the caller
        // goes away.
        ioDispatcher.launch(trackingScope + exceptionHandler) {
            val url = ApiEndpoints.LoginEndpoint.actionTrackingUrl()
            val headers: Map<String, Any> = hashMapOf()
            // ApiClient.headers is global state, overwritten with freshly built headers on every
            // call; the local headers map passed to post is empty.
            ApiClient.headers = RequestHeaders.buildHeaders()

            val networkResponse = try {
                val response = ApiClient.apiService.post<Any>(url, headers, trackingParams)
                if (response.isSuccessful) {
                    val responseData = try {
                        // The body is written back to JSON and read as a string-to-string map. A
                        // body that does not fit, such as one with nested objects, makes parsing
                        // throw. responseData is then null, while the response still counts as a
                        // success.
                        Gson().fromJson<LinkedTreeMap<String, String>>(
                            Gson().toJson(response.body()),
                            object : TypeToken<LinkedTreeMap<String, String>>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                    NetworkResponse(
                        responseData,
                        null,
                        toSingleValueMap(response.headers())
                    )
                } else {
                    // An absent error body yields a blank RequestError. A body that is not valid
                    // RequestError JSON throws, and the outer catch turns it into
                    // NetworkErrorMapper.errorResponse instead.
                    val error = response.errorBody()?.string()?.let {
                        Gson().fromJson(it, RequestError::class.java)
                    } ?: RequestError()

                    error.apply {
                        // The HTTP status is mapped to an error type and the URL is recorded on
                        // the error.
                        errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                        requestType = url
                    }

                    NetworkResponse(
                        null,
                        error,
                        toSingleValueMap(response.headers())
                    )
                }
            } catch (e: Exception) {
                // Network and parsing exceptions land here, with no response headers available.
                NetworkResponse(
                    null,
                    NetworkErrorMapper.errorResponse(url, e),
                    null
                )
            }
            // Reached on every outcome, success included.
            NetworkErrorMapper.logFailure(url, networkResponse.hpError)
        }
    }

    fun actionTrackingJson(trackingParams: String) {
        try {
            // Malformed JSON is dropped: no request is sent and no error is reported.
            val trackingParamsObj = Gson().fromJson(trackingParams, JsonObject::class.java)
            actionTracking(trackingParamsObj)
        }catch (e:Exception){

        }
    }

    /**
     * Same flow as actionTracking, posting to trackingUrl instead.
     */
    fun tracking(modifiedMap: Any) {
        ioDispatcher.launch(trackingScope + exceptionHandler) {
            val url = ApiEndpoints.LoginEndpoint.trackingUrl()
            val headers: Map<String, Any> = hashMapOf()
            ApiClient.headers = RequestHeaders.buildHeaders()

            val networkResponse = try {
                val response = ApiClient.apiService.post<Any>(url, headers, modifiedMap)
                if (response.isSuccessful) {
                    val responseData = try {
                        Gson().fromJson<LinkedTreeMap<String, String>>(
                            Gson().toJson(response.body()),
                            object : TypeToken<LinkedTreeMap<String, String>>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                    NetworkResponse(
                        responseData,
                        null,
                        toSingleValueMap(response.headers())
                    )
                } else {
                    val error = response.errorBody()?.string()?.let {
                        Gson().fromJson(it, RequestError::class.java)
                    } ?: RequestError()

                    error.apply {
                        errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                        requestType = url
                    }

                    NetworkResponse(
                        null,
                        error,
                        toSingleValueMap(response.headers())
                    )
                }
            } catch (e: Exception) {
                NetworkResponse(
                    null,
                    NetworkErrorMapper.errorResponse(url, e),
                    null
                )
            }
            NetworkErrorMapper.logFailure(url, networkResponse.hpError)
        }
    }

    fun logEvent(
        eventName: String,
        views: Array<String>? = null,
        attributes: Map<String, Any>? = null,
        logCleverTap: Boolean = true,
        logFireBase: Boolean = true,
        logInternal: Boolean = false
    ) {
        // The spread copies views into a new array, so later changes to the caller's array do not
        // reach the event; null becomes an empty array.
        val event = AnalyticsEvent(
            eventName,
            arrayOf(*(views ?: arrayOf())),
            attributes,
            logCleverTap,
            logFireBase,
            logInternal
        )
        dispatchEvent(event)
    }

    /**
     * dispatchEvent hands every event to both trackers; the three logging flags are not checked
     * here and only travel with the event.
     */
    class AnalyticsEvent(
        val eventName: String,
        var jumboValues: Array<String>,
        var params: Map<String, Any>?,
        var shouldLogToCleverTap: Boolean,
        var shouldLogToFireBase: Boolean,
        val shouldLogInternally: Boolean
    )
}
