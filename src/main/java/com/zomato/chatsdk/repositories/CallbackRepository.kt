/*
 * Each method passes one call of the call-back service through ApiResponse.safeCall, so every
 * result reaches the screen as an ApiResponse of CallbackResponse; the repository keeps no state
 * of its own.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.CallbackResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService

/** The call-back screen's calls: the user's call-back request, made or fetched; its cancel; a new try. */
class CallbackRepository(private val service: ChatCoreCallbackApiService) {

    suspend fun getOrCreateCallback(request: CallbackRequest): ApiResponse<CallbackResponse> =
        ApiResponse.safeCall { service.getOrCreateCallbackRequest(callbackRequest = request) }

    /**
     * Cancel and retry take no arguments, so which request they act on is left to the service.
     */
    suspend fun cancelCallback(): ApiResponse<CallbackResponse> =
        ApiResponse.safeCall { service.cancelCallbackRequest() }

    suspend fun requestCallbackAgain(): ApiResponse<CallbackResponse> =
        ApiResponse.safeCall { service.requestCallbackAgain() }
}
