/*
 * A coroutine exception handler for the MQTT reconnection flow: any uncaught exception turns on
 * the view model's error banner state with 200 and is logged under the mqtt_reconnection_flow tag.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.logToUncaughtChatExceptions
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MqttReconnectExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: ChatSDKMainActivityVM
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.setErrorBannerState(true, 200)
        logToUncaughtChatExceptions(exception, tag = "mqtt_reconnection_flow")
    }
}
