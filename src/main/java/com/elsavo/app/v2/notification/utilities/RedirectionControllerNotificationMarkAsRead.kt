/*
 * Marks one notification as read by sending a PUT with a small JSON body from a suspend function,
 * then turns the reply into an HPResponse of JsonObject holding either the parsed body or an
 * HPError. The function returns Unit to its caller, and any Exception raised along the way is
 * caught inside it.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints

object RedirectionControllerNotificationMarkAsRead {

    suspend fun notificationMarkAsRead(notificationId: String) {
        try {
            val networkHelper = NetworkErrorMapper
            val endpointUrl = Endpoints.notificationsMarkRead
            try {
                // Build the payload
                val payload = HashMap<String, Any>()
                // The single id is wrapped in a one-element list, so NotificationIds is sent as a
                // JSON array; inApp is sent as false.
                payload["NotificationIds"] = arrayListOf(notificationId)
                payload["inApp"] = false

                val response = ApiServiceProvider.service().put(
                    url = endpointUrl,
                    params = HashMap<String, Any>(),
                    body = payload,
                    headers = HashMap<String, String>()
                )

                if (response.isSuccessful) {
                    // The body is serialized back to JSON text and reparsed with a JsonObject
                    // TypeToken; a parse failure prints the stack trace and leaves data null
                    // instead of throwing.
                    val responseText = HPNetworkUtil.getGson().toJson(response.body())
                    val data: JsonObject? = try {
                        HPNetworkUtil.getGson()
                            .fromJson<JsonObject>(responseText, object : TypeToken<JsonObject>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(response.headers()))
                } else {
                    // If there is no error body, or Gson yields null for it, a default HPError is
                    // used, so the fields set below always have a target.
                    val error = response.errorBody()?.string()?.let {
                        HPNetworkUtil.getGson().fromJson(it, HPError::class.java)
                    } ?: HPError()
                    // errorCode gets the mapper's code for the HTTP status, errorCodeInt the raw
                    // status such as 404, and requestType the endpoint URL.
                    error.errorCode = networkHelper.toErrorCode(response.code())
                    error.requestType = endpointUrl
                    error.errorCodeInt = response.code()
                    HPResponse<JsonObject>(null, error, HeaderUtils.toHeaderMap(response.headers()))
                }
            } catch (e: Exception) {
                // Network or conversion exceptions become an HPError through the mapper, with no
                // headers attached.
                HPResponse<JsonObject>(null, networkHelper.toHPError(endpointUrl, e), null)
            }
        } catch (e: Exception) {
            // Any failure here is ignored.
        }
    }
}
