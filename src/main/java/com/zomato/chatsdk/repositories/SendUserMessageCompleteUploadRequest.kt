package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.MediaMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageListData
import com.zomato.chatsdk.repositories.data.PendingMessage
import retrofit2.Response

/**
 * Sends the uploaded attachments as one message of the session, with its content. clientId is
 * null when the pending message has no client data.
 */
suspend inline fun ChatSDKMainActivityRepo.sendUserMessageCompleteUploadRequest(
    pendingMessage: PendingMessage,
    sessionId: String,
    content: String,
    attachments: List<MediaMessageRequest>
): Response<ChatMessageListData> = MultimediaMessageRequest(
    conversationId = sessionId,
    media = attachments,
    content = content,
    clientId = pendingMessage.clientData?.clientId
).let {
    getChatCoreService().sendMultimediaMessage(multimediaMessageRequest = it)
}
