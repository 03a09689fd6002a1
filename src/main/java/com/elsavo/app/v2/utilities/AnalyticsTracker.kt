/*
 * Records app analytics in two ways. It hands tracking events to ElsaVoManager, which may also
 * save them through LocalAnalytics, and it makes fire-and-forget POSTs to tracking endpoints from
 * coroutines started on GlobalScope with the IO dispatcher. The JSON-string entry points parse the
 * payload, pass it to a network call or to the click handler, and then log an internal "ACTION"
 * event that carries the raw string. handleClickTracking chooses between a server POST and a
 * locally built "elsavo_clicks" row, based on a config flag and the payload's server_call_required
 * field. The impression and MQTT helpers fill an ImpressionData with session, device and app
 * fields, flatten it to a map and send it as a row event.
 */
package com.elsavo.app.v2.utilities

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.model.KeyboardUtils
import com.elsavo.app.v2.analytics.LocalAnalytics
import com.elsavo.app.v2.beans.AppTracking
import com.elsavo.app.v2.beans.ImpressionData
import com.elsavo.app.v2.beans.UserInfoTrackingData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A singleton, so the scope, dispatcher and exception handler below are shared by every call that
 * launches a coroutine.
 */
object AnalyticsTracker {

    /**
     * Used in two shapes here: a named event with eventValue (trackEvent, trackEventInternal), or
     * an empty eventName whose eventNameField holds a table name and whose values hold the row
     * (click, impression and MQTT rows). Of the flags, only isLocal is read in this class, by
     * sendEvent.
     */
    class TrackingEvent(
        val eventName: String,
        val jumboValues: Array<String>,
        val values: Map<String, Any?>? = null,
        val sendToServer: Boolean = true,
        val isLogged: Boolean = true,
        val isLocal: Boolean = false,
        val eventNameField: String? = null,
        val eventValue: String? = null
    )

    /**
     * Built only by reportError and passed to ElsaVoManager. Because detail is private, code
     * outside this class cannot read it back.
     */
    class ErrorMetric(
        val name: String?,
        val code: Int? = null,
        val message: String? = null,
        private val detail: String? = null,
        val endpoint: String? = null
    )

    /**
     * Coroutines launched here are not tied to any lifecycle, so a request keeps running after its
     * caller is gone.
     */
    private val scope = GlobalScope
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Each launch adds this to its context. Without it, an uncaught throwable in a GlobalScope
     * launch would reach the thread's default uncaught-exception handler, which crashes the app on
     * Android.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of tracking calls are ignored
        }
    }

    /**
     * Reads the signed-in user and the config at call time. Every field is nullable and comes out
     * null when no user is signed in or no config has been loaded. Only handleClickTracking uses
     * it.
     */
    private fun createUserInfoData(): UserInfoTrackingData {
        val user = UserSession.getSignedInUser()
        val config = GetConfigTask.getConfig()
        return UserInfoTrackingData(
            outletId = user?.outletDetails?.id,
            accountId = user?.outletDetails?.accountId,
            warehouseCode = user?.outletDetails?.warehouseCode,
            outletStatus = user?.outletDetails?.outletTrackingStatus,
            appMode = config?.appModeTrackingValue,
            appVersion = "10.5.0.0",
            appSource = ElsaVoManager.appMode
        )
    }

    /**
     * Always forwards to ElsaVoManager, and also saves locally when isLocal is set. Callers that
     * go straight to addTrackingEvent skip the local check.
     */
    private fun sendEvent(event: TrackingEvent) {
        ElsaVoManager.addTrackingEvent(event)

        if (event.isLocal) {
            LocalAnalytics.save(event)
        }
    }

    /**
     * Returns at once. The POST to the open-tracking endpoint runs on the IO dispatcher, with
     * empty query params and headers and with trackingParams as the body.
     */
    fun actionOpenTracking(trackingParams: Any) {
        scope.launch(dispatcher + exceptionHandler) {
            val endpoint = NetworkConstants.Endpoints.openTracking
            val params = hashMapOf<String, Any>()

            try {
                val service = ApiServiceProvider.getApiService()
                val headers = hashMapOf<String, String>()
                val response = service.post(endpoint, params, trackingParams, headers)

                if (response.isSuccessful) {
                    // The body is re-serialized and then read back as a string-to-string map. If
                    // that read fails, the result has null data instead of an error.
                    val bodyString = HPNetworkUtil.gson.toJson(response.body())
                    val data: LinkedTreeMap<String, String>? = try {
                        HPNetworkUtil.gson.fromJson(bodyString, object : TypeToken<LinkedTreeMap<String, String>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val responseHeaders = HeaderUtils.headersToMap(response.headers())

                    HPResponse<Any>(data, null, responseHeaders)
                } else {
                    // A non-2xx reply is parsed into HPError, or into a blank HPError when there
                    // is no error body. Its code fields are then overwritten, so a 404 gives
                    // errorCodeInt 404 plus whatever NetworkErrorMapper maps 404 to.
                    val errorString = response.errorBody()?.string()
                    val parsed = errorString?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    parsed.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                    parsed.requestType = endpoint
                    parsed.errorCodeInt = response.code()
                    val responseHeaders = HeaderUtils.headersToMap(response.headers())

                    HPResponse<Any>(null, parsed, responseHeaders)
                }
            } catch (e: Exception) {
                // Catches failures from the service call and also from Gson parsing a malformed
                // error body in the branch above, and maps both through toHPError.
                val parsed = NetworkErrorMapper.toHPError(endpoint, e)
                HPResponse<Any>(null, parsed, null)
            }
        }
    }

    /**
     * Parses with a new Gson instance. If Gson yields null, the `!!` throws and the catch absorbs
     * it, so neither the POST nor the log entry happens.
     */
    fun openTrackingFromJson(trackingParams: String) {
        try {
            val json = Gson().fromJson(trackingParams, JsonObject::class.java)!!
            actionOpenTracking(json)
            // Logged with needToTrack false and needToSaveLogs true, with the raw string as
            // eventValue. If this step throws, the POST launched above still goes ahead.
            trackEventInternal("ACTION", null, null, false, true, false, trackingParams)
        } catch (ignored: Exception) {
            // не прерываем
        }
    }

    /**
     * Same request and response handling as actionOpenTracking, but sent to the consumer-tracking
     * endpoint. handleClickTracking uses it for server-bound clicks.
     */
    fun actionTracking(trackingParams: Any) {
        scope.launch(dispatcher + exceptionHandler) {
            val endpoint = NetworkConstants.Endpoints.consumerTracking
            val params = hashMapOf<String, Any>()

            try {
                val service = ApiServiceProvider.getApiService()
                val headers = hashMapOf<String, String>()
                val response = service.post(endpoint, params, trackingParams, headers)

                if (response.isSuccessful) {
                    val bodyString = HPNetworkUtil.gson.toJson(response.body())
                    val data: LinkedTreeMap<String, String>? = try {
                        HPNetworkUtil.gson.fromJson(bodyString, object : TypeToken<LinkedTreeMap<String, String>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val responseHeaders = HeaderUtils.headersToMap(response.headers())

                    HPResponse<Any>(data, null, responseHeaders)
                } else {
                    val errorString = response.errorBody()?.string()
                    val parsed = errorString?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    parsed.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                    parsed.requestType = endpoint
                    parsed.errorCodeInt = response.code()
                    val responseHeaders = HeaderUtils.headersToMap(response.headers())

                    HPResponse<Any>(null, parsed, responseHeaders)
                }
            } catch (e: Exception) {
                val parsed = NetworkErrorMapper.toHPError(endpoint, e)
                HPResponse<Any>(null, parsed, null)
            }
        }
    }

    /**
     * Unlike openTrackingFromJson, this uses the shared HPNetworkUtil.gson and runs
     * handleClickTracking on the caller's thread before the log entry is written.
     */
    fun actionFromJson(trackingParams: String) {
        try {
            val json = HPNetworkUtil.gson.fromJson(trackingParams, JsonObject::class.java)!!
            handleClickTracking(json)
            trackEventInternal("ACTION", null, null, false, true, false, trackingParams)
        } catch (ignored: Exception) {
            // silently ignore
        }
    }

    /** The names the listing and its product cards use for actionFromJson. */
    fun trackFromJson(trackingParams: String) = actionFromJson(trackingParams)

    /**
     * Another alias of actionFromJson, with the same behavior.
     */
    fun trackPayload(trackingParams: String) = actionFromJson(trackingParams)

    /**
     * Runs the POST in the caller's coroutine and does not launch a new one. Parsing happens
     * outside the try, so a null trackingParams (which Gson turns into null, then the `!!` throws)
     * or malformed JSON throws to the caller.
     */
    suspend fun actionTrackingAwait(trackingParams: String?) {
        val params = HPNetworkUtil.gson.fromJson(trackingParams, JsonObject::class.java)
        val endpoint = NetworkConstants.Endpoints.consumerTracking
        val body: Any = params!!
        val paramsMap = hashMapOf<String, Any>()

        try {
            val service = ApiServiceProvider.getApiService()
            val headers = hashMapOf<String, String>()
            val response = service.post(endpoint, paramsMap, body, headers)

            if (response.isSuccessful) {
                val bodyString = HPNetworkUtil.gson.toJson(response.body())
                val data: LinkedTreeMap<String, String>? = try {
                    HPNetworkUtil.gson.fromJson(bodyString, object : TypeToken<LinkedTreeMap<String, String>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val responseHeaders = HeaderUtils.headersToMap(response.headers())

                HPResponse<Any>(data, null, responseHeaders)
            } else {
                val errorString = response.errorBody()?.string()
                val parsed = errorString?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                parsed.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                parsed.requestType = endpoint
                parsed.errorCodeInt = response.code()
                val responseHeaders = HeaderUtils.headersToMap(response.headers())

                HPResponse<Any>(null, parsed, responseHeaders)
            }
        } catch (e: Exception) {
            val parsed = NetworkErrorMapper.toHPError(endpoint, e)
            HPResponse<Any>(null, parsed, null)
        }
    }

    /**
     * Example: with the jumbo flag on, {"server_call_required":true} goes to actionTracking, while
     * {"id":"x"} gets the user fields merged in and becomes an "elsavo_clicks" row. With the flag
     * off or no config, every payload goes to actionTracking unparsed.
     */
    fun handleClickTracking(trackingParams: Any) {
        val config = GetConfigTask.getConfig()
        if (config?.isAppJumboTrackingEnabled == true) {
            // For a JsonObject, toString gives JSON text. Any other input that is not JSON fails
            // to parse, paramsMap becomes null, and nothing is sent.
            val paramString = trackingParams.toString()
            if (paramString.isEmpty()) return

            var paramsMap: MutableMap<String, Any>?
            try {
                val mapType = object : TypeToken<MutableMap<String, Any>>() {}.type
                paramsMap = GsonProvider.gson.fromJson<MutableMap<String, Any>>(paramString, mapType)
            } catch (e: Exception) {
                paramsMap = null
                e.printStackTrace()
            }

            // A payload of "{}" stops here too, so it is neither posted nor logged as a row.
            if (paramsMap.isNullOrEmpty()) return

            // Only a JSON boolean true matches, because Gson reads it as Boolean. The string
            // "true" leads to the local-row path.
            val serverCallRequired = paramsMap["server_call_required"] == true
            if (serverCallRequired) {
                actionTracking(trackingParams)
            } else {
                val userData = createUserInfoData()
                // User fields are added last, so they overwrite payload keys that have the same
                // names.
                paramsMap.putAll(HPNetworkUtil.toMap(userData))
                // Makes a read-only copy, so later changes to paramsMap cannot reach the queued
                // event.
                val finalMap = paramsMap.toMap()

                // Empty event name with "elsavo_clicks" as the name field routes the map as a
                // row of that table.
                sendEvent(TrackingEvent("", emptyArray(), finalMap, true, true, false, "elsavo_clicks", null))
            }
        } else {
            actionTracking(trackingParams)
        }
    }

    /**
     * Goes straight to ElsaVoManager. Because isLocal is false, this matches what sendEvent would
     * do.
     */
    fun trackEvent(eventName: String, eventValue: String) {
        val event = TrackingEvent(eventName, emptyArray(), null, true, true, false, null, eventValue)
        ElsaVoManager.addTrackingEvent(event)
    }

    /**
     * Only an omitted endpoint takes the default. An explicit null is passed through as null.
     */
    fun reportError(name: String?, code: Int? = null, message: String? = null, detail: String? = null, endpoint: String? = "https://metrics.example/app-error-metrics") {
        ElsaVoManager.addErrorMetric(ErrorMetric(name, code, message, detail, endpoint))
    }

    /**
     * Changes the caller's ImpressionData, setting sessionId, appTracking and appType. needToTrack
     * becomes the event's sendToServer flag.
     */
    fun trackImpression(data: ImpressionData, tableName: String = "hp_app_tracking", needToTrack: Boolean = true) {
        // Include session_id on every impression/tap event
        data.sessionId = SessionTracker.sessionId()

        // Only an action of exactly "IMPRESSION" counts as an impression. Any other value,
        // including null, is recorded as a tap. osVersion comes out like "33 (13)" for SDK 33 and
        // release 13.
        val tracking = AppTracking(
            appType = "ANDROID_APP",
            appVersion = "10.5.0.0",
            osVersion = "${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})",
            deviceName = KeyboardUtils.deviceName(),
            eventType = if (data.action == "IMPRESSION") "EVENT_TYPE_IMPRESSION" else "EVENT_TYPE_TAP"
        )
        data.appTracking = tracking
        data.appType = ElsaVoManager.appMode

        val map = HPNetworkUtil.toMap(data).toMap()

        sendEvent(TrackingEvent("", emptyArray(), map, needToTrack, true, false, tableName, null))
    }

    fun trackMqttEvent(eventName: String, eventValue: String, needToSaveLogs: Boolean = true) {
        // Starts from an empty ImpressionData and puts eventName in elementType and eventValue in
        // metadata.
        val data = ImpressionData()
        data.sessionId = SessionTracker.sessionId()

        val tracking = AppTracking(
            appType = "ANDROID_APP",
            appVersion = "10.5.0.0",
            osVersion = "${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})",
            deviceName = KeyboardUtils.deviceName(),
            eventType = "EVENT_TYPE_MQTT"
        )
        data.appTracking = tracking
        data.appType = ElsaVoManager.appMode
        data.elementType = eventName
        data.metadata = eventValue

        val map = HPNetworkUtil.toMap(data).toMap()

        // The row is always sent to the server, whatever needToSaveLogs is set to.
        sendEvent(TrackingEvent("", emptyArray(), map, true, true, false, "hp_app_tracking", null))

        if (needToSaveLogs) {
            // A second, named copy for the logs only, with sendToServer false.
            ElsaVoManager.addTrackingEvent(TrackingEvent(eventName, emptyArray(), null, false, true, false, null, eventValue))
        }
    }

    /**
     * isVisible works as a once-per-config guard. It is set only after the tag and impression
     * checks pass, so a config without them can still be tracked later once they are filled.
     */
    fun trackWidgetImpression(config: HPWidgetConfig) {
        if (config.isVisible) return

        val trackingTag = config.tag
        if (trackingTag.isNullOrEmpty() || config.impression == null) return

        config.isVisible = true
        val componentType = config.componentType
        val impression = config.impression

        // Example: badgeCount 3 and sortOrder 5 give interPosition 5 and intraPosition 3. With
        // badgeCount null, interPosition is null and intraPosition is 5.
        val impressionData = ImpressionData(
            metadata = impression?.metadata,
            componentType = componentType,
            componentId = impression?.componentId,
            elementType = impression?.componentType,
            componentName = impression?.componentName,
            trackingId = impression?.trackingId,
            pageType = trackingTag,
            interPosition = if (config.badgeCount != null) config.sortOrder else null,
            intraPosition = config.badgeCount ?: config.sortOrder,
            masterTrackingId = impression?.masterTrackingId,
            parentTrackingId = impression?.parentTrackingId
        )

        trackImpression(impressionData)
    }

    /**
     * Launches the POST to the general tracking endpoint and then logs the JSON form of the
     * params. The outer catch only sees synchronous failures in launch or toJson, because failures
     * inside the coroutine go to exceptionHandler.
     */
    fun track(trackingParams: Any) {
        try {
            scope.launch(dispatcher + exceptionHandler) {
                val endpoint = NetworkConstants.Endpoints.tracking
                val params = hashMapOf<String, Any>()

                try {
                    val service = ApiServiceProvider.getApiService()
                    val headers = hashMapOf<String, String>()
                    val response = service.post(endpoint, params, trackingParams, headers)

                    if (response.isSuccessful) {
                        val bodyString = HPNetworkUtil.gson.toJson(response.body())
                        val data: LinkedTreeMap<String, String>? = try {
                            HPNetworkUtil.gson.fromJson(bodyString, object : TypeToken<LinkedTreeMap<String, String>>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        val responseHeaders = HeaderUtils.headersToMap(response.headers())

                        HPResponse<Any>(data, null, responseHeaders)
                    } else {
                        val errorString = response.errorBody()?.string()
                        val parsed = errorString?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                        parsed.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                        parsed.requestType = endpoint
                        parsed.errorCodeInt = response.code()
                        val responseHeaders = HeaderUtils.headersToMap(response.headers())

                        HPResponse<Any>(null, parsed, responseHeaders)
                    }
                } catch (e: Exception) {
                    val parsed = NetworkErrorMapper.toHPError(endpoint, e)
                    HPResponse<Any>(null, parsed, null)
                }
            }
            // Log internal event
            trackEventInternal("ACTION", null, null, false, true, false, JsonUtils.toJson(trackingParams))
        } catch (ignored: Exception) {
            // silently ignore
        }
    }

    /**
     * To save event logs
     */
    fun trackEventInternal(eventName: String, jumboValues: Array<String>? = null, values: Map<String, Any?>? = null, needToTrack: Boolean = true, needToSaveLogs: Boolean = true, trackSelf: Boolean = false, eventValue: String? = null) {
        // jumboValues is copied, with null becoming an empty array, so later writes to the
        // caller's array do not change the event. trackSelf becomes isLocal, which makes sendEvent
        // also save the event through LocalAnalytics.
        val event = TrackingEvent(
            eventName = eventName,
            jumboValues = (jumboValues ?: emptyArray()).copyOf(),
            values = values,
            sendToServer = needToTrack,
            isLogged = needToSaveLogs,
            isLocal = trackSelf,
            eventNameField = null,
            eventValue = eventValue
        )
        sendEvent(event)
    }

}
