/*
 * Sends a GET, POST or DELETE request through the activity. On the main thread it then either
 * turns the reply into a redirection action or shows the error, and it always ends by dismissing
 * the progress view.
 */
package com.elsavo.app.v2.notification.utilities

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun apiActionRequest(
    method: String?,
    activity: BaseHPActivity,
    endPoint: String?,
    requestBody: JsonElement?,
    actionTarget: RedirectionController.ActionTarget?
) {
    // Any other method, including null, gives no response and so ends in showError(null). POST and
    // DELETE throw if requestBody is null.
    val response = when (method) {
        "GET" -> activity.getRequest(endPoint)
        "POST" -> activity.postRequest(endPoint, body = requestBody!!)
        "DELETE" -> activity.deleteRequest(endPoint, body = requestBody!!)
        else -> null
    }
    val actionData = response?.first
    if (actionData != null) {
        // ActionType and ActionData come from the body's "response" object, and ActionData is
        // serialised back to a JSON string.
        val responseObject = HPNetworkUtil.gson.fromJson(
            actionData,
            JsonObject::class.java
        ).get("response")?.asJsonObject
        val action = RedirectionController.RedirectionAction2(
            responseObject?.get("ActionType")?.asString,
            HPNetworkUtil.gson.toJson(responseObject?.get("ActionData")),
            Array<Any>(0) {},
            actionTarget = actionTarget
        )
        withContext(Dispatchers.Main) {
            RedirectionController.redirectActionFromActivity(
                activity,
                action
            )
        }
    } else {
        withContext(Dispatchers.Main) {
            activity.showError(response?.second)
        }
    }

    // This runs after both branches, so the progress view closes on success and on error alike.
    withContext(Dispatchers.Main) {
        activity.progressView.dismiss()
    }
}
