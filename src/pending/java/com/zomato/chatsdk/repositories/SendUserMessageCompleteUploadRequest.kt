package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.AttachmentItem
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageListData
import com.zomato.chatsdk.repositories.data.MessageClientMeta
import com.zomato.chatsdk.repositories.data.PendingMessage
import retrofit2.Response

/**
 * Any clientMeta that is not a MessageClientMeta, including null, sends null metadata rather than
 * failing the cast. clientId is null when the pending message has no sending client data.
 */
suspend inline fun ChatSDKMainActivityRepo.sendUserMessageCompleteUploadRequest(
    pendingMessage: PendingMessage,
    sessionId: String,
    clientMeta: Any?,
    content: String,
    attachments: List<AttachmentItem>
): Response<ChatMessageListData> = MultimediaMessageRequest(
    chatCorePostMessageRequest = pendingMessage.chatCorePostMessageRequest,
    sessionId = sessionId,
    clientMeta = (clientMeta as? MessageClientMeta)?.metadata,
    content = content,
    attachments = attachments,
    clientId = pendingMessage.sendingMessageClientData?.clientId
).let {
    getChatCoreService().sendMultimediaMessage2(request = it)
}
