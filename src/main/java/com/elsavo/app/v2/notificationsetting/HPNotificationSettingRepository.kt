/*
 * Reads and writes the notification group config, using the same endpoint for both. A GET fetches
 * the config, and a PUT sends an UpdateConfigRequest. Both methods return a pair holding the
 * parsed result on success, or the failure converted with toRequestError.
 */
package com.elsavo.app.v2.notificationsetting

import app.elsavo.utilities.RequestError
import app.model2.NotificationSettingResponse
import app.model2.NotificationSettingResponse2
import app.model2.SuccessResponse
import app.elsavo.utilities.toRequestError
import com.elsavo.network.NetworkConstants
import notificationsetting.NotificationSettingMapper.UpdateConfigRequest
import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.CoroutineScope

/** The name the notification settings view model gives this repository. */
typealias NotificationSettingRepository = HPNotificationSettingRepository

class HPNotificationSettingRepository(
    scope:CoroutineScope
):BaseHPRepository(scope){

    suspend fun getNotificationGroupsConfig(
        page:Int = 1
    ):Pair<NotificationSettingResponse2?,RequestError?>{
        val endpoint = NetworkConstants.Endpoints.notificationsConfig
        val res = doGet(endpoint)
        return if (res.first != null){
            // The reply is parsed as a NotificationSettingResponse wrapper, and only its response
            // field is returned.
            val data = Gson().fromJson(res.first as String,NotificationSettingResponse::class.java)
            Pair<NotificationSettingResponse2?,RequestError?>(data.response,null)
        }else{
            Pair<NotificationSettingResponse2?,RequestError?>(null,res.second?.toRequestError())
        }
    }

    /** getNotificationGroupsConfig under the name the notification settings view model calls. */
    suspend fun getNotificationConfig() = getNotificationGroupsConfig()

    suspend fun updateNotificationGroupsConfig(
        request : UpdateConfigRequest
    ):Pair<SuccessResponse?,RequestError?>{
        val endpoint = NetworkConstants.Endpoints.notificationsConfig
        // The request object itself is passed as the PUT body.
        val res = doPut(endpoint, body = request)
        return if (res.first != null){
            // The update reply is parsed straight into SuccessResponse, with no wrapper to unpack.
            val data = Gson().fromJson(res.first as String,SuccessResponse::class.java)
            Pair<SuccessResponse?,RequestError?>(data,null)
        }else{
            // If the base call set neither side, both values of the returned pair are null.
            Pair<SuccessResponse?,RequestError?>(null,res.second?.toRequestError())
        }
    }
}
