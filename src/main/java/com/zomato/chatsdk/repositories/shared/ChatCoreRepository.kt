package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionData
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

/** Chat actions that call the server, on the chat's own client. */
class ChatCoreRepository(private val service: ChatCoreApiService) {

    /** Posts the action to its url; a missing action is answered with an error and an empty action. */
    suspend fun performChatAction(request: ChatActionData?): Pair<ChatActionData, ApiResponse<DynamicNodeResponse>> {
        if (request == null) return Pair(ChatActionData(""), ApiResponse.error("no action"))
        return Pair(request, ApiResponse.safeCall { service.dynamicRequestPOST(request.url, request.queryParams, request.postParams) })
    }
}
