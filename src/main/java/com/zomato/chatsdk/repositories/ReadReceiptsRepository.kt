/*
 * Each call goes straight to the service through ApiResponse.safeCall, and nothing is kept between
 * calls.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService

/** Who has read one message of a conversation. */
class ReadReceiptsRepository(private val service: ChatCoreApiService) {

    suspend fun getReadReceipts(internalMessageId: String, conversationId: String): ApiResponse<ReadReceiptsResponse> =
        ApiResponse.safeCall {
            // Both ids are passed on unchanged and by name, so their order in the service call
            // does not matter.
            service.getReadReceipts(internalMessageId = internalMessageId, conversationId = conversationId)
        }
}
