package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.MediaMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageListData
import com.zomato.chatsdk.repositories.data.PendingMessage
import retrofit2.Response

/**
 * Sends only the attachments and client id, without session or content; clientId is null without
 * client data.
 */
suspend inline fun ChatSDKMainActivityRepo.sendUserMessageFallbackRequest(
    attachments: List<MediaMessageRequest>,
    pendingMessage: PendingMessage
): Response<ChatMessageListData> =
    CompleteUploadRequest(attachments, pendingMessage.clientData?.clientId)
        .let {
            getChatCoreService().completeUpload(completeMultipartRequest = it)
        }
