/*
 * Sends the feedback event request to the chat core service and returns the raw response without
 * checking its status.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatEventRequest
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitResponse
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.submitFeedbackCoroutine(
    request: ChatEventRequest,
): Response<CsatSubmitResponse> =
    chatCoreService.userSubmitCSAT2(request = request)
