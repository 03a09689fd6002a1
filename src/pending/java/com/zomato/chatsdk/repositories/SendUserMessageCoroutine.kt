/*
 * Builds a SendMessageRequest from the session, the text, the type and the pending message's
 * position, params and client id. It sends the request and returns the raw response for the caller
 * to check.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ReferenceData
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiCallResult
import com.zomato.chatsdk.repositories.data.PendingMessage
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.sendUserMessageCoroutine(
    sessionId: String,
    text: String,
    type: String,
    message: PendingMessage
): Response<ApiCallResult> {
    val request = SendMessageRequest(
        sessionId = sessionId,
        message = text,
        type = type,
        reference = message.reference?.messageId?.let { ReferenceData(it) },
        position = message.position,
        params = message.params,
        formFieldType = message.clientData?.clientId
    )
    return chatCoreService.sendUserMessageRequest2(request = request)
}
