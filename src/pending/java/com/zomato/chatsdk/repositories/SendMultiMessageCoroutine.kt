/*
 * Sends one session's message requests together in a single MultiMessageRequest and returns the
 * service call's result unchanged.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest

suspend fun SendMultiMessageCoroutine(
    repo: ChatSDKMainActivityRepo,
    sessionId: String,
    list: List<SendMessageRequest>
) = repo.chatCoreService.sendMultiMessageRequest2(
    request = MultiMessageRequest(sessionId, list)
)
