/*
 * Sends the HTTP request described by an ApiCallActionData and turns its outcome into follow-up
 * actions and callbacks. performRequest builds the URL, may cancel an earlier call that has the
 * same id, and asks createCall to pick the request shape. That shape is a GET with a parsed map, a
 * JSON map, a form body or a raw JSON body, chosen from the data's params, encoding type and call
 * type. The call is then enqueued, and its result goes to actionSourceData, to
 * ActivityUtils2.handleActionItemData and to the caller's NetworkCallback. requestCallbackList is
 * the only shared state: it maps a request id to its latest cancellable call and is cleared as
 * calls finish.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import java.lang.ref.WeakReference
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

object ClickActionApiOnTapExecutionHelper {
    /**
     * Returns without doing anything when data is null. Otherwise it fires
     * actionSourceData.onStarted before the request goes out, and later fires exactly one of
     * onSuccess or onFailure for a completed call. The failure path reaches the callback only
     * through the weak reference, while the response path falls back to the strong callback
     * parameter captured by the closure.
     */
    fun performRequest(
        commonsKitTag: String,
        data: ApiCallActionData?,
        callback: NetworkCallback<Any>? = null,
        isForm: Boolean = false,
        activity: WeakReference<Activity>? = null,
        contextWeakReference: Context? = null,
        actionSourceData: ActionSourceData? = null,
        shouldCancelPrevious: Boolean? = false,
        shouldSkipSuccessActions: Boolean? = false,
        shouldSkipFailureActions: Boolean? = true,
        actionMarker: ActionMarker? = null,
    ) {
        // A null data means nothing is sent, and neither the callback nor actionSourceData hears
        // anything.
        if (data == null) {
            return
        }
        // To make it memory leak safe
        val weakCallback =
            WeakReference<NetworkCallback<Any>>(callback)
        // Relative URLs get the base URL of the kit prepended
        var finalUrl = ""
        // With a null data.url, finalUrl stays empty and a call is still built with it.
        if (data.url != null) {
            finalUrl =
                if (data.url?.toHttpUrlOrNull()?.host?.endsWith(".service.example") == true) {
                    data.url!!
                } else {
                    CommonsHandlerRegistry.getBaseUrl(commonsKitTag) + data.url
                }
        }
        // Shares one key space with every other request, across all kits.
        val callKey = data.id ?: ""
        // The old call is cancelled before the new one is created, so its own callbacks see
        // isCanceled as true.
        if (data.shouldCancelPreviousCall == true) {
            requestCallbackList.get(callKey)?.cancel()
            requestCallbackList.remove(callKey)
        }
        // createCall returns null when no branch fits or building the call throws. The null is
        // still stored below, enqueue is then skipped, and only onStarted fires.
        var call: Call<Any>? = createCall(
            commonsKitTag,
            RetrofitHelper.createService(
                APIInterface::class.java,
                CommonsHandlerRegistry.getNetworkTag(commonsKitTag) ?: commonsKitTag
            ),
            finalUrl,
            data.postBody,
            data.postParams,
            isForm || data.requestEncodingType == "application/x-www-form-urlencoded",
            data.customData,
            data.extraParams,
            data.requestEncodingType,
            data.type,
            data.shouldEnableAllParams,
        )
        if (data.shouldCancelPreviousCall == true) {
            // Requests without an id all share the "" slot, so they cancel one another. An entry
            // is removed when its call ends, or replaced by a later request with the same id.
            requestCallbackList.put(callKey, call)
        }
        // Runs even when call is null, so a caller can see onStarted with no matching success or
        // failure.
        actionSourceData?.onStarted()
        call?.enqueue(
            object : APICallback<Any>() {
                override fun onFailureImpl(
                    call: Call<Any>?,
                    t1: Throwable?,
                ) {
                    // The identity check stops a call that was already replaced from removing its
                    // successor's entry.
                    if (requestCallbackList[callKey] === call) requestCallbackList.remove(callKey)
                    var errorCode: Int? = null
                    // For a cause message of "HTTP 404", lastIndex is 7 and 7 minus 2 is 5, so
                    // substring(5) gives "404". A missing cause or message gives 0. A message
                    // shorter than three characters makes substring throw, and so does a tail that
                    // is not a number; both give null.
                    try {
                        // The error code is read from the last three characters of the cause's message
                        errorCode =
                            t1?.cause?.message
                                ?.lastIndex
                                ?.minus(2)
                                ?.let { t1.cause?.message?.substring(it)?.toInt() } ?: 0
                    } catch (e: Exception) {
                        // catching the error occurred while converting the errorcode to int
                        errorCode = null
                    }
                    // A parsed code reaches actionSourceData inside an otherwise empty response. A
                    // failed parse passes null instead.
                    errorCode?.let {
                        actionSourceData?.onFailure(
                            ApiCallActionResponse().apply {
                                this.errorCode = it
                            },
                        )
                    } ?: actionSourceData?.onFailure(null)

                    if (shouldSkipSuccessActions != true) {
                        ActivityUtils2.handleActionItemData(
                            commonsKitTag = commonsKitTag,
                            data = data.failureAction,
                            activity = activity?.get(),
                            appContext = contextWeakReference,
                            actionMarker = null,
                        )
                    }
                    // The callback is told only when the call was not cancelled. A superseded call
                    // then stays silent.
                    if (call == null || !call.isCanceled) {
                        weakCallback.get()?.onFailure(null)
                    }
                }

                override fun onResponseImpl(
                    call: Call<Any>?,
                    response: Response<Any>?,
                ) {
                    // The same identity check as in onFailureImpl, so that a superseded call
                    // leaves the newer entry in place.
                    if (requestCallbackList[callKey] === call) requestCallbackList.remove(callKey)
                    // This local shadows the outer weak reference for the rest of the method.
                    var weakCallback = weakCallback.get()
                    // if the weak ref object was dropped, getting it from the outer scope
                    if (weakCallback == null) {
                        weakCallback = callback
                    }
                    // A null response skips actionSourceData and all success and failure actions;
                    // only the callback is told.
                    if (response == null) {
                        weakCallback?.onFailure(null)
                        return
                    }
                    // The body is first turned into a JSON tree, then read as
                    // APICallMultiActionResponse. If that conversion throws, the error is logged
                    // and the result is null.
                    val apiCallMultiActionResponse: APICallMultiActionResponse? =
                        response.body()?.let { body ->
                            try {
                                val gson = GsonProvider.getDefaultGson()
                                val jsonTree = gson.toJsonTree(body)
                                gson
                                    .fromJson<APICallMultiActionResponse>(
                                        jsonTree,
                                        object : TypeToken<APICallMultiActionResponse>() {}.type,
                                    )
                            } catch (e: java.lang.Exception) {
                                val logger = ExceptionLoggerProvider.getExceptionLogger()
                                logger?.logException(e)
                                null
                            }
                        }
                    // A null body skips this block and falls through to the failure handling
                    // below.
                    response.body()?.let {
                        // A "failed" status is handled as a failure even when a body is present
                        if (apiCallMultiActionResponse?.status != "failed") {
                            actionSourceData?.onSuccess(apiCallMultiActionResponse)

                            // Only one source of success actions runs, in this order:
                            // data.successAction, then the response's successActionList, then the
                            // response's single successAction.
                            if (data.successAction != null) {
                                if (shouldSkipSuccessActions != true) {
                                    ActivityUtils2.handleActionItemData(
                                        commonsKitTag = commonsKitTag,
                                        data = data.successAction,
                                        activity = activity?.get(),
                                        appContext = contextWeakReference,
                                        actionMarker = null,
                                    )
                                }
                            } else {
                                if (apiCallMultiActionResponse?.successActionList != null) {
                                    apiCallMultiActionResponse.successActionList?.forEach { action ->
                                        if (shouldSkipSuccessActions != true) {
                                            ActivityUtils2.handleActionItemData(
                                                commonsKitTag = commonsKitTag,
                                                data = action,
                                                activity = activity?.get(),
                                                appContext = contextWeakReference,
                                                actionMarker = null,
                                            )
                                        }
                                    }
                                } else if (apiCallMultiActionResponse?.successAction != null) {
                                    apiCallMultiActionResponse.successAction?.let { actionItemData ->
                                        if (shouldSkipSuccessActions != true) {
                                            ActivityUtils2.handleActionItemData(
                                                commonsKitTag = commonsKitTag,
                                                data = actionItemData,
                                                activity = activity?.get(),
                                                appContext = contextWeakReference,
                                                actionMarker = null,
                                            )
                                        }
                                    }
                                }
                            }
                            // The callback gets the raw body, not the parsed
                            // APICallMultiActionResponse, and the early return keeps the failure
                            // path from running too.
                            weakCallback?.onSuccess(it)
                            return
                        }
                    }

                    // Reached when the body is null or the parsed status is "failed".
                    actionSourceData?.onFailure(apiCallMultiActionResponse)
                    // An action set on the request data takes precedence over any
                    // failureActionList sent in the response.
                    if (data.failureAction != null) {
                        if (shouldSkipSuccessActions != true) {
                            ActivityUtils2.handleActionItemData(
                                commonsKitTag = commonsKitTag,
                                data = data.failureAction,
                                activity = activity?.get(),
                                appContext = contextWeakReference,
                                actionMarker = null,
                            )
                        }
                    } else {
                        apiCallMultiActionResponse?.failureActionList?.let {
                            it.forEach { actionItemData ->
                                if (shouldCancelPrevious != true) {
                                    ActivityUtils2.handleActionItemData(
                                        commonsKitTag = commonsKitTag,
                                        data = actionItemData,
                                        activity = activity?.get(),
                                        appContext = contextWeakReference,
                                        actionMarker = null,
                                    )
                                }
                            }
                        }
                    }

                    // The response message may be null, and then the Throwable carries no message.
                    val exception =
                        Throwable(
                            apiCallMultiActionResponse?.message,
                        )
                    weakCallback?.onFailure(exception)
                }
            },
        )
    }

    /**
     * A HashMap shared by every request. Keys are data.id, or "" when the id is absent, and values
     * are the latest call registered with shouldCancelPreviousCall. The value may be null when
     * createCall failed.
     */
    private val requestCallbackList = HashMap<String, Call<Any>?>()

    /**
     * Table and event name that trackEmptyParams writes to Jumbo when params cannot be parsed.
     */
    private const val APP_DEBUG_EVENTS_TABLE = "app_debug_events"
    private const val API_ACTION_DATA_EMPTY_PARAMS_EVENT_NAME = "API_ACTION_DATA_EMPTY_PARAMS"

    /**
     * The first matching branch wins, so forceGet overrides every encoding flag, and a JSON
     * encoding with shouldEnableAllPostParams overrides isForm. For example, isForm true with
     * postParams "abc" gives a form body holding postback_params=abc plus each extraParams entry.
     * Any exception while building the call is logged and turned into a null call.
     */
    private fun createCall(
        commonsKitTag: String,
        apiInterface: APIInterface,
        finalUrl: String,
        postParamsJson: String?,
        postParams: String?,
        isForm: Boolean,
        customPostParams: String?,
        extraParams: HashMap<String, String>?,
        useContentType: String?,
        actionCallType: String?,
        shouldEnableAllPostParams: Boolean?,
    ): Call<Any>? =
        try {
            if (actionCallType == "forceGet") {
                // Sends the map parsed from postParams, not from postParamsJson. A string that is
                // not a JSON object gives an empty map here.
                apiInterface.callGetApiOnTap(
                    finalUrl,
                    parseJsonParams(postParams, commonsKitTag, finalUrl),
                )
            } else if (useContentType == "application/json" && shouldEnableAllPostParams == true) {
                // Here every source is merged into one map: postback params, parsed JSON params,
                // custom data and extras.
                val requestParams =
                    buildRequestParams(
                        postParamsJson,
                        postParams,
                        customPostParams,
                        commonsKitTag,
                        extraParams,
                    )
                apiInterface.callApiOnTap(finalUrl, requestParams)
            } else if (isForm && postParams != null) {
                val json = FormBody.Builder()
                json.add("postback_params", postParams)
                extraParams?.forEach { entry ->
                    json.add(entry.key, entry.value)
                }
                apiInterface.callApiOnTapForm(finalUrl, json.build())
            } else if (isForm && postParamsJson != null) {
                val json = FormBody.Builder()
                parseJsonParams(postParamsJson, commonsKitTag, finalUrl).forEach { entry ->
                    json.add(entry.key, entry.value)
                }
                extraParams?.forEach { entry ->
                    json.add(entry.key, entry.value)
                }
                apiInterface.callApiOnTapForm(finalUrl, json.build())
            } else if (isForm) {
                val json = FormBody.Builder()
                extraParams?.forEach { entry ->
                    json.add(entry.key, entry.value)
                }
                apiInterface.callApiOnTapForm(finalUrl, json.build())
            } else if (postParams != null && postParamsJson == null) {
                val json = HashMap<String, Any?>()
                json["postback_params"] = postParams
                if (customPostParams != null) {
                    try {
                        json["custom_data"] =
                            JsonParser().parse(customPostParams)
                    } catch (e: JsonSyntaxException) {
                        val logger = ExceptionLoggerProvider.getExceptionLogger()
                        logger?.logException(e)
                    }
                }
                apiInterface.callApiOnTap(finalUrl, json)
            } else if (postParamsJson != null && postParams == null) {
                // The form-data branch sends only the parsed JSON params; customPostParams and
                // extraParams are dropped.
                if (useContentType == "application/form-data") {
                    val json =
                        parseJsonParams(postParamsJson, commonsKitTag, finalUrl).toFormBody()
                    apiInterface.callApiOnTapForm(finalUrl, json)
                } else {
                    // Invalid JSON throws here and reaches the outer catch, giving a null call.
                    // Unlike the map branches, custom_data is added as a plain string rather than
                    // as parsed JSON.
                    val jsonOnject = JSONObject(postParamsJson)
                    if (customPostParams != null) {
                        // A key in extraParams that matches a JSON key or custom_data overwrites
                        // it, since put replaces existing values.
                        jsonOnject.put("custom_data", customPostParams)
                    }
                    extraParams?.forEach { entry ->
                        jsonOnject.put(entry.key, entry.value)
                    }
                    apiInterface.callApiOnTapWithJSonContent(
                        finalUrl,
                        RequestBody.create(
                            "application/json; charset=utf-8".toMediaTypeOrNull(),
                            jsonOnject.toString(),
                        ),
                    )
                }
            } else {
                if (postParamsJson != null && postParams != null) {
                    val requestMap = HashMap<String, Any?>()
                    // A key named postback_params inside postParamsJson overwrites this value,
                    // because the JSON entries are copied afterwards. extraParams are not sent in
                    // this branch.
                    requestMap["postback_params"] = postParams
                    val jsonParams: Map<String, String> =
                        parseJsonParams(postParamsJson, commonsKitTag, finalUrl)
                    for (entry in jsonParams) {
                        requestMap[entry.key] = entry.value
                    }
                    if (customPostParams != null) {
                        try {
                            requestMap["custom_data"] =
                                JsonParser().parse(customPostParams)
                        } catch (e: JsonSyntaxException) {
                            val logger = ExceptionLoggerProvider.getExceptionLogger()
                            logger?.logException(e)
                        }
                    }
                    apiInterface.callApiOnTap(finalUrl, requestMap)
                } else if (postParams == null && postParamsJson == null) {
                    val json = HashMap<String, Any?>()
                    extraParams?.forEach { entry ->
                        json[entry.key] = entry.value
                    }
                    apiInterface.callApiOnTap(finalUrl, json)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            val logger = ExceptionLoggerProvider.getExceptionLogger()
            logger?.logException(e)
            null
        }

    /**
     * Adds one form field per map entry, using each value's string form.
     */
    private fun Map<String, String>.toFormBody(): FormBody {
        val formBody = FormBody.Builder()
        for (key in keys) {
            formBody.add(key, get(key).toString())
        }
        return formBody.build()
    }

    /**
     * A null params gives an empty map and records no event. A parse failure gives an empty map
     * too, but logs the exception and records a debug event through trackEmptyParams. Callers
     * cannot tell the two apart from the result.
     */
    fun parseJsonParams(
        params: String?,
        commonsKitTag: String,
        finalUrl: String? = null,
    ): Map<String, String> =
        try {
            if (params != null) {
                val parsedParams: Map<String, String> =
                    CommonsHandlerRegistry
                        .getGson(commonsKitTag)
                        .fromJson(
                            params,
                            object : TypeToken<Map<String, String>>() {}.type,
                        )
                parsedParams
            } else {
                emptyMap()
            }
        } catch (exception: Exception) {
            val logger = ExceptionLoggerProvider.getExceptionLogger()
            logger?.logException(exception)
            trackEmptyParams(commonsKitTag, params, finalUrl)
            emptyMap()
        }

    /**
     * Writes the URL, the raw params, the network tag and the kit tag, so that a failed parse can
     * be traced to its request. var3 may be null because getNetworkTag can return null.
     */
    private fun trackEmptyParams(
        commonsKitTag: String,
        params: String?,
        finalUrl: String?,
    ) {
        Jumbo.insertEvent(
            APP_DEBUG_EVENTS_TABLE,
            mapOf(
                "event_name" to API_ACTION_DATA_EMPTY_PARAMS_EVENT_NAME,
                "var1" to (finalUrl ?: ""),
                "var2" to (params ?: ""),
                "var3" to CommonsHandlerRegistry.getNetworkTag(commonsKitTag),
                "var4" to commonsKitTag,
            ),
        )
    }

    /**
     * Writes keys in a fixed order, and a later write replaces an earlier one: postback_params,
     * then the entries from postParamsJson, then custom_data, then extraParams. For example,
     * postParamsJson {"a":"1"} with extraParams a=2 sends a=2.
     */
    fun buildRequestParams(
        postParamsJson: String?,
        postParams: String?,
        customPostParams: String?,
        commonsKitTag: String,
        extraParams: HashMap<String, String>?,
    ): HashMap<String, Any?> {
        val json = HashMap<String, Any?>()
        // postback_params is always present as a key, even when postParams is null.
        json["postback_params"] = postParams
        val jsonParams = ActivityUtils2.getMapFromJson(postParamsJson)

        for (entry in jsonParams) {
            json[entry.key] = entry.value
        }
        if (customPostParams != null) {
            try {
                // The custom data goes in as a parsed JSON tree. Invalid JSON is logged and left
                // out, and an extraParams entry named custom_data can still set that key.
                json["custom_data"] =
                    JsonParser().parse(customPostParams)
            } catch (e: JsonSyntaxException) {
                val logger = ExceptionLoggerProvider.getExceptionLogger()
                logger?.logException(e)
            }
        }
        extraParams?.forEach { entry ->
            json[entry.key] = entry.value
        }
        return json
    }
}
