/*
 * Sends a Zia request through the chat core service and returns the raw, unchecked response.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ZiaRequest
import com.zomato.chatsdk.chatcorekit.network.response.ZiaResponse
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.ziaSubmitRequestCoroutine(
    request: ZiaRequest,
): Response<ZiaResponse> = chatCoreService.ziaSubmit2(request = request)
