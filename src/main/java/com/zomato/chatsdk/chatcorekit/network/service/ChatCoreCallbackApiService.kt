/*
 * Declares the callback-request calls: create or fetch a callback from a CallbackRequest body,
 * cancel it, or request it again, each returning a CallbackResponse. Cancel and request-again send
 * no body, only a URL that defaults from UrlDefaults.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CallbackRequest
import com.zomato.chatsdk.chatcorekit.network.response.CallbackResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ChatCoreCallbackApiService : ChatCoreBaseApiService {
    @POST
    suspend fun getOrCreateCallbackRequest(
        @Url url: String = UrlDefaults.getOrCreateCallbackUrl(),
        @Body callbackRequest: CallbackRequest
    ): Response<CallbackResponse>

    @POST
    suspend fun cancelCallbackRequest(
        @Url url: String = UrlDefaults.cancelCallbackUrl()
    ): Response<CallbackResponse>

    @POST
    suspend fun requestCallbackAgain(
        @Url url: String = UrlDefaults.requestCallbackAgainUrl()
    ): Response<CallbackResponse>
}
