/*
 * Wraps three notification calls to the server: fetching a page of notifications, marking one
 * notification as read, and switching the outlet. Each method builds a map body, sends it through
 * the base repository's doGet, doPut or doPost, and gets back a pair. On success the first value
 * holds the parsed or raw reply and the second is null. Otherwise the first is null and the second
 * is the failure converted with toRequestError.
 */
package com.elsavo.app.v2.notification

import app.elsavo.utilities.RequestError
import app.model2.NotificationResponse
import app.model2.NotificationResponse2
import app.elsavo.utilities.toRequestError
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

class HPNotificationRepository(
    scope:CoroutineScope,
):BaseHPRepository(scope) {

    suspend fun getNotifications(
        pageNumber: Int = 1
    ): Pair<NotificationResponse2?, RequestError?>{
        val endpoint = NetworkConstants.Endpoints.notifications
        val requestBody = HashMap<String,Any>().apply {
            // The page number goes in as a string, not an int; with the default of 1 the value
            // sent is "1".
            this["pageNumber"] = pageNumber.toString()
        }
        val res = doGet(endpoint,requestBody)
        return if (res.first !=null){
            // The reply is parsed as a NotificationResponse wrapper, and only its response field
            // is handed back.
            val item = Gson().fromJson(res.first as String,NotificationResponse::class.java)
            Pair<NotificationResponse2?, RequestError? >(item.response, null)
        }else{
            // If the base call set neither side, both values of the returned pair are null.
            Pair<NotificationResponse2?, RequestError?>(null,res.second?.toRequestError())
        }
    }

    suspend fun notificationMarkAsRead(
        notificationId: String
    ): Pair<NotificationResponse2?, RequestError?>{
        val endpoint = NetworkConstants.Endpoints.notificationsMarkRead
        val requestBody = HashMap<String,Any>().apply {
            // The single id is wrapped in a one-element array as a list, so each call marks just
            // this one notification.
            this["NotificationIds"] = arrayOf(notificationId).asList()
            this["inApp"] = true
        }
        // Marking as read is sent as a PUT, with the map as the body.
        val res = doPut(endpoint, body = requestBody)
        return if (res.first !=null){
            val item = Gson().fromJson(res.first as String,NotificationResponse::class.java)
            Pair<NotificationResponse2?, RequestError? >(item.response, null)
        }else{
            Pair<NotificationResponse2?, RequestError?>(null,res.second?.toRequestError())
        }
    }

    suspend fun switchOutlet(
        outletId:Long
    ): Pair<String?, RequestError?> {
        val endpoint = NetworkConstants.Endpoints.switchOutlet

        val requestBody = HashMap<String,Any>().apply {
            this["outletId"] = outletId
        }

        val res = doPost(endpoint, body = requestBody)
        // Unlike the other two methods, the success body is returned as the raw string and is
        // never parsed.
        return if (res.first !=null){
            Pair<String?, RequestError?>(res.first,null)
        }else{
            Pair<String?, RequestError?>(null,res.second?.toRequestError())
        }
    }

}
