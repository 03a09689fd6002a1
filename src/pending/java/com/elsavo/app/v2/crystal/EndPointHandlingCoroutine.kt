package com.elsavo.app.v2.crystal

import com.google.gson.JsonObject
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import org.json.JSONObject

/*--------------------------------------------------------------------------------------------------
    ______________ COROUTINE FUNCTIONS ________________
---------------------------------------------------------------------------------------------------*/
internal suspend fun HPCrystalVM.handleEndpointRequest(data: EndPointData?, type: String) {
    // A missing method or endpoint returns without calling either onEndPointSuccess or onApiError.
    data ?: return
    val method = data.method ?: return
    val endpoint = data.endpoint ?: return
    // A null body falls back to an empty JSONObject, so POST, PUT and DELETE always get a body.
    val body = data.body ?: JSONObject()
    val result = when (method) {
        "GET" -> repository.doGet(NetworkConstants.Endpoints.BASE_URL+endpoint)
        "POST" -> repository.doPost(NetworkConstants.Endpoints.BASE_URL+endpoint, body = body)
        "PUT" -> repository.doPut(NetworkConstants.Endpoints.BASE_URL+endpoint, body = body)
        "DELETE" -> repository.doDelete(NetworkConstants.Endpoints.BASE_URL+endpoint, body = body)
        else -> null
    }
    // This shadows the parameter. From here on, data is the response payload, not the request.
    val data = result?.first
    if(data!=null) onEndPointSuccess(HPNetworkUtil.gson.fromJson(data, JsonObject::class.java), type) else onApiError(result?.second, type)
}
