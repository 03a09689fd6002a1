package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageListData
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse

/** The server's answer to a media message of the conversation, under the message's internal id. */
data class ConversationResponseData(
    val conversationId: String?,
    val internalMessageId: String?,
    val response: ApiResponse<ChatMessageListData>
)
