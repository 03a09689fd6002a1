/*
 * Sends the API request behind a tapped chat action and then runs the success or failure actions
 * tied to its result. triggerNetworkCall resolves the URL, may cancel an earlier call with the
 * same action id, and asks createCall to choose the request shape from the encoding type, post
 * body, postback params and form flag. It then enqueues the call. Each response body is parsed
 * again as APICallMultiActionResponse, and a "failed" status or a null body takes the failure
 * path. The activeCalls map is the only state shared across calls: entries are written before
 * enqueue and removed by releaseCall from both callbacks.
 */
package com.zomato.chatsdk.chatcorekit.network.helpers

import android.app.Activity
import android.content.Context

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.enums.ChatEventType
import com.zomato.chatsdk.chatcorekit.network.interfaces.ChatAPICallOnTapService
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ActionDispatcher
import com.zomato.chatsdk.chatcorekit.utils.GsonHolder
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

import java.lang.ref.WeakReference
import java.lang.reflect.Type

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

object ChatAPICallOnTapHelper {
    // Calls in flight keyed by action id, so that a newer call can cancel the previous one
    private val activeCalls = HashMap<String, Call<Any?>?>()

    private fun releaseCall(key: String, call: Call<Any?>?) {
        // Entries are removed only by identity. If call A was stored and then replaced by call B
        // under the same key, A's late callback finds B in the map and leaves it there.
        if (call != null && activeCalls[key] === call) {
            activeCalls.remove(key)
        }
    }

    /**
     * Later writes override earlier ones: postback_params first, then postBody keys, then
     * custom_data, then extraParams. A postBody of {"postback_params":"y"} replaces the
     * postbackParams value, and an extraParams entry with the same key replaces both.
     */
    private fun buildRequestParams(
        postBody: String?,
        postbackParams: String?,
        customData: String?,
        tag: String?,
        extraParams: HashMap<String, String>?
    ): HashMap<String?, Any?> {
        val params = HashMap<String?, Any?>()
        params["postback_params"] = postbackParams
        parseObjectMap(postBody, tag).forEach { (key, value) ->
            params[key] = value
        }
        if (customData != null) {
            try {
                // custom_data is parsed so that it is sent as nested JSON rather than as a quoted
                // string. Malformed input is tracked and the key is left out.
                val jsonCustomData: JsonElement? = JsonParser().parse(customData)
                params["custom_data"] = jsonCustomData
            } catch (e: JsonSyntaxException) {
                AnalyticsTracker2.trackException(e)
            }
        }
        extraParams?.forEach { (key, value) ->
            params[key] = value
        }
        return params
    }


    /**
     * The first matching branch wins. The remaining else-if conditions cover every null
     * combination of postBody and postParams, so null is returned only after a caught exception.
     */
    private fun createCall(
        tag: String?,
        service: ChatAPICallOnTapService,
        url: String?,
        postBody: String?,
        postParams: String?,
        forceForm: Boolean,
        customData: String?,
        extraParams: HashMap<String, String>?,
        encodingType: String?,
        type: String?,
        shouldEnableAllParams: Boolean?
    ): Call<Any?>? {
        try {
            // For forceGet, postParams is parsed as a flat string map and sent as the GET
            // parameters. postBody, customData and extraParams are not used.
            if(type == "forceGet"){
                return service.callGetApiOnTap(url, HashMap<String?, String?>(parseStringMap(postParams,tag,url)))
            }
            else if (encodingType == "application/json" && shouldEnableAllParams == true) {
                return service.callApiOnTap(
                    url,
                    buildRequestParams(
                        postBody = postBody,
                        postbackParams = postParams,
                        customData = customData,
                        tag = tag,
                        extraParams = extraParams
                    )
                )
            } else if (forceForm && postParams != null) {
                // When postParams is present in form mode, postBody is not sent.
                val formBuilder = FormBody.Builder()
                formBuilder.add("postback_params", postParams)
                extraParams?.forEach { (key, value) ->
                    formBuilder.add(key, value)
                }
                return service.callApiOnTapForm(url, formBuilder.build())

            } else if (forceForm && postBody != null) {

                val formBuilder = FormBody.Builder()

                // postBody must be a flat JSON object of strings. If it fails to parse, the form
                // still goes out with only the extraParams, and trackEmptyParams records the
                // failure.
                parseStringMap(postBody,tag,url).forEach { (key, value) ->
                    formBuilder.add(key, value)
                }

                extraParams?.forEach { (key, value) ->
                    formBuilder.add(key, value)
                }

                return service.callApiOnTapForm(url, formBuilder.build())

            } else if (forceForm) {

                // With neither body nor params, the form carries only extraParams and may be
                // empty.
                val formBuilder = FormBody.Builder()

                extraParams?.forEach { (key, value) ->
                    formBuilder.add(key, value)
                }

                return service.callApiOnTapForm(url, formBuilder.build())
            } else if (postParams != null && postBody == null) {

                // On this path, extraParams are not added to the request.
                val params: HashMap<String?, Any?> = HashMap()
                params["postback_params"] = postParams

                if (customData != null) {
                    try {
                        val json_custom_data: JsonElement? = JsonParser().parse(customData)
                        params["custom_data"] = json_custom_data
                    } catch (e: JsonSyntaxException) {
                        AnalyticsTracker2.trackException(e)
                    }
                }

                return service.callApiOnTap(url, params)

            } else if (postBody != null && postParams == null) {

                // form-data encoding sends postBody as a string form. customData and extraParams
                // are not included.
                if (encodingType == "application/form-data") {
                    val map = parseStringMap(postBody, tag, url)
                    return service.callApiOnTapForm(url, buildFormBody(map))
                }
                // JSONObject throws if postBody is not a JSON object. The outer catch then returns
                // null and no request is made. On this path custom_data is put as a raw string,
                // not as parsed JSON.
                val json = JSONObject(postBody)

                if (customData != null) {
                    json.put("custom_data", customData)
                }

                extraParams?.forEach { (key, value) ->
                    json.put(key, value)
                }

                val jsonBody = json.toString()
                val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                return service.callApiOnTapWithJSonContent(url, requestBody)

            } else if (postBody != null && postParams != null) {

                // postBody entries can overwrite postback_params. extraParams are not added on
                // this path.
                val params: HashMap<String?, Any?> = HashMap()
                params["postback_params"] = postParams

                parseStringMap(postBody,tag,url).forEach { (key, value) ->
                    params[key] = value
                }

                if (customData != null) {
                    try {
                        val json_custom_data: JsonElement? = JsonParser().parse(customData)
                        params["custom_data"] = json_custom_data
                    } catch (e: JsonSyntaxException) {
                        AnalyticsTracker2.trackException(e)
                    }
                }

                return service.callApiOnTap(url, params)

            } else if (postParams == null && postBody == null) {

                // If extraParams is also null, this sends an empty parameter map.
                val params = HashMap<String?, Any?>()

                extraParams?.forEach { (key, value) ->
                    params[key] = value
                }

                return service.callApiOnTap(url, params)
            }
        } catch (e: Exception) {
            // On a null return, triggerNetworkCall skips enqueue. listener.onStarted has already
            // fired, but no success or failure callback follows.
            AnalyticsTracker2.trackException(e)
        }
        return null
    }


    /**
     * The base URL is read on every access. A missing CHAT config gives "", so a relative URL is
     * then used unchanged.
     */
    private val baseUrl: String
        get() = NetworkConfigHolder.getBaseUrl("CHAT") ?: ""


    private fun resolveUrl(url: String?): String {

        if (url == null) {
            return ""
        }

        // Urls not on a zomato.com host are treated as relative to the chat base url
        val host = url.toHttpUrlOrNull()?.host
        return if (host != null && host.endsWith(".zomato.com")) {
            url
        } else {
            baseUrl + url
        }
    }

    private fun buildFormBody(map: Map<String, String>): FormBody {

        val formBuilder = FormBody.Builder()

        map.keys?.forEach { it ->
            formBuilder.add(
                it,
                map[it].toString()
            )
        }


        return formBuilder.build()
    }

    /**
     * Uses the shared GsonHolder instance. A null input returns an empty map without tracking. A
     * parse failure returns an empty map after logging the exception and an empty-params event.
     */
    private fun parseStringMap(
        json: String?,
        tag: String?,
        url: String?
    ): Map<String, String> {
        return try {
            if (json != null) {
                val type: Type = object : TypeToken<Map<String, String>>() {}.type
                GsonHolder.gson
                    .fromJson<Map<String, String>>(json, type)
            } else emptyMap()
        } catch (e: Exception) {
            AnalyticsTracker2.trackException(e)
            trackEmptyParams(tag, json, url)
            emptyMap()
        }
    }

    /**
     * Uses the tag-specific Gson. A parse failure returns an empty map with no empty-params event.
     */
    private fun parseObjectMap(
        json: String?,
        tag: String?
    ): Map<String, Any?> {
        return try {
            if (json != null) {
                val type: Type = object : TypeToken<Map<String, Any?>>() {}.type
                BaseGsonParser.getGson(tag)
                    .fromJson<Map<String, Any?>>(json, type)
            } else emptyMap()
        } catch (e: Exception) {
            AnalyticsTracker2.trackException(e)
            emptyMap()
        }
    }

    private fun trackEmptyParams(
        tag: String?,
        json: String?,
        url: String?
    ) {
        // Records the URL, the raw JSON that failed to parse and the tag, so that requests sent
        // without their params can be traced.
        AnalyticsTracker2.trackEvent(
            ChatEventType.API_ACTION_DATA_EMPTY_PARAMS_EVENT_NAME,
                mapOf(
                    "var1" to (url ?: ""),
                    "var2" to (json ?: ""),
                    "var4" to (tag ?: "")
                )
            )
    }

    /**
     * Steps run in this order: resolve the URL, cancel and drop any earlier call under the key,
     * build the call, register it, call onStarted, enqueue. skipSingleAction defaults to true, so
     * the response's single successAction runs only if a caller passes false.
     */
    fun triggerNetworkCall(
        tag: String,
        data: ApiCallActionData?,
        callback: NetworkCallback<Any>? = null,
        forceForm: Boolean = false,
        activityRef: WeakReference<Activity?>? = null,
        context: Context? = null,
        listener: ActionSourceData? = null,
        skipActionList: Boolean? = false,
        skipMainAction: Boolean? = false,
        skipSingleAction: Boolean? = true,
        marker: ActionMarker? = null
    ) {

        // A null data returns before onStarted, so the listener receives no callback at all.
        if (data == null) {
            return
        }


        // The callback is held weakly, so a pending request does not keep the caller's callback
        // reachable through this reference.
        val callbackRef = WeakReference<NetworkCallback<Any>?>(callback)

        val url = resolveUrl(data.url)


        // Every action without an id shares the key "". With the cancel flag set, such actions
        // cancel one another.
        val callKey = data.id ?: ""
        // Cancelling causes the earlier call's onFailureImpl to run. That call's releaseCall then
        // finds nothing to remove, because the entry is already gone or replaced.
        if (data.shouldCancelPreviousCall == true) {
            activeCalls[callKey]?.cancel()
            activeCalls.remove(callKey)
        }

        val service = RetrofitHelper.getService(
            ChatAPICallOnTapService::class.java,
            "CHAT"
        )

        val call =
            createCall(
                tag = tag,
                service = service,
                url = url,
                postBody = data.postBody,
                postParams = data.postParams,
                forceForm = forceForm || data.requestEncodingType == "application/x-www-form-urlencoded",
                customData = data.customData,
                extraParams = data.extraParams,
                encodingType = data.requestEncodingType,
                type = data.type,
                shouldEnableAllParams = data.shouldEnableAllParams
            )

        val trackedCall = call
        // Calls are registered only when the flag is set, so for other calls releaseCall has
        // nothing to remove.
        if (data.shouldCancelPreviousCall == true) {
            activeCalls[callKey] = call
        }

        listener?.onStarted()

        call?.enqueue(object : APICallback<Any?>() {


            override fun onResponseImpl(call: Call<Any?>?, response: Response<Any?>?) { // network response received
                releaseCall(callKey, trackedCall)

                val finalCallback = callbackRef.get() ?: WeakReference(callback).get()

                if (response == null) {
                    finalCallback?.onFailure(null)
                    return
                }


                // The body is turned into a tree and parsed again. If the body is not a JSON
                // object, for example an array, asJsonObject throws, the error is tracked and
                // resObj becomes null.
                val resObj: APICallMultiActionResponse? = response.body()?.let {
                    val responseType = object : TypeToken<APICallMultiActionResponse>() {}.type
                    try {
                        val gson = GsonHolder.gson
                        gson.fromJson<APICallMultiActionResponse>(gson.toJsonTree(it).asJsonObject, responseType)
                    } catch (e: Exception) {
                        AnalyticsTracker2.trackException(e)
                        null
                    }
                }

                // A non-null body whose parse failed still counts as success, and
                // listener.onSuccess then receives null.
                val processedBody =
                    if ("failed" == resObj?.status) null else response.body()

                if (processedBody != null) {


                    listener?.onSuccess(resObj)

                    // Action precedence: if data.successAction is set, let returns Unit even when
                    // it is skipped, so the response actions are never considered. A non-null
                    // successActionList, even an empty one, likewise blocks resObj.successAction.
                    data.successAction?.let {
                        if ( skipMainAction != true) {
                            ActionDispatcher.instance().handleAction(context, it)
                        }
                    } ?: run {
                        resObj?.successActionList?.forEach {
                            if ( skipActionList != true) {
                                ActionDispatcher.instance().handleAction(context, it)
                            }
                        } ?: run {
                            resObj?.successAction?.let {
                                if ( skipSingleAction != true) {
                                    ActionDispatcher.instance().handleAction(context, it)
                                }
                            }
                        }

                    }
                    finalCallback?.onSuccess(processedBody)


                } else {

                    // The failure path has no single-action fallback. It runs data.failureAction
                    // or, only when that is null, the response's failureActionList.
                    listener?.onFailure(resObj)

                    data.failureAction?.let {
                        if ( skipMainAction != true) {
                            ActionDispatcher.instance().handleAction(context, it)
                        }
                    } ?: resObj?.failureActionList?.forEach {
                        if ( skipActionList != true) {
                            ActionDispatcher.instance().handleAction(context, it)
                        }
                    }

                    // If the response carries no message, this is a Throwable with a null message.
                    finalCallback?.onFailure(Throwable(resObj?.message))
                }
            }


            override fun onFailureImpl(call: Call<Any?>?, throwable: Throwable?) { // network Response failed or network error
                releaseCall(callKey, trackedCall)
                // Trace: a cause message of "HTTP 404" gives substring "404", so code is 404. A
                // null cause or message skips substring, so code becomes 0. A message of "ab"
                // makes the start index -1, and the thrown exception leaves code null. So does
                // "HTTP 4xx", whose toInt fails.
                var code: Int? = null
                try {
                    // The status code is read from the last three characters of the cause's message
                    code = (throwable?.cause?.message?.substring(
                        throwable?.cause?.message?.lastIndex?.minus(2) ?: 0
                    ))?.toInt() ?: 0
                } catch (ignore: Exception) {
                }

                if (code != null) {
                    listener?.onFailure(ApiCallActionResponse().apply {
                        errorCode = code
                    })
                } else {
                    listener?.onFailure(null)
                }

                // Unlike the response path, no response action lists are available here.
                // data.failureAction is handed to the dispatcher even when it is null, and this
                // also happens for cancelled calls.
                if ( skipMainAction != true) {
                    ActionDispatcher.instance().handleAction(context, data.failureAction)
                }

                // A cancelled call never reaches the callback's onFailure. The listener and
                // failureAction above still run for it.
                if (call == null || !call.isCanceled) {
                    // Only the weak reference is read here, with no fallback to the captured
                    // callback.
                    callbackRef.get()?.onFailure(null)
                }


            }

        })

    }
}
