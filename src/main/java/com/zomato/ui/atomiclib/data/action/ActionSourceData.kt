package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

/**
 * Hears how an action's API call goes: started, succeeded or failed. Each callback does nothing
 * unless the listener overrides it.
 */
interface ActionSourceData {
    fun onStarted() {}

    fun onSuccess(response: ApiCallActionResponse?) {}

    fun onFailure(response: ApiCallActionResponse?, request: Request? = null) {}
}
