package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.AttachmentItem
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageListData
import com.zomato.chatsdk.repositories.data.PendingMessage
import retrofit2.Response

/**
 * Sends only the attachments and client id, without session or content; clientId is null without
 * sending client data.
 */
suspend inline fun ChatSDKMainActivityRepo.sendUserMessageFallbackRequest(
    attachments: List<AttachmentItem>,
    pendingMessage: PendingMessage
): Response<ChatMessageListData> =
    CompleteUploadRequest(attachments, pendingMessage.sendingMessageClientData?.clientId)
        .let {
            getChatCoreService().completeUpload2(request = it)
        }
