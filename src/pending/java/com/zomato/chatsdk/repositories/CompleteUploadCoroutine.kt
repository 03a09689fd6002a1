package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.AttachmentItem
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.ReferenceData
import com.zomato.chatsdk.repositories.data.MessageClientMeta
import com.zomato.chatsdk.repositories.data.PendingMessage
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.completeUploadCoroutine(
    message: PendingMessage,
    uploadResult: Any?,
    errorHash: String?,
    sessionId: String,
    text: String?,
    attachmentList: List<AttachmentItem?>
): Response<ApiCallActionResponse> {
    // Builds the multimedia message request that follows an upload and sends it, returning the raw
    // response for the caller to check. Fields come from the upload only when uploadResult is a
    // MessageClientMeta; any other value, including null, leaves sourceId and every title and
    // label null.
    val messageRequest = MultimediaMessageRequest(
        clientMessageId = message.clientMessageId,
        sessionId = sessionId,
        sourceId = (uploadResult as? MessageClientMeta)?.sourceId,
        message = text,
        attachment = attachmentList,
        formFieldType = message.clientData?.clientId,
        reference = errorHash?.let { ReferenceData(it) },
        label = (uploadResult as? MessageClientMeta)?.bodyData?.label,
        imageTitle = (uploadResult as? MessageClientMeta)?.bodyData?.text,
        videoTitle = (uploadResult as? MessageClientMeta)?.bodyData?.title,
        audioTitle = (uploadResult as? MessageClientMeta)?.bodyData?.hint,
        docTitle = (uploadResult as? MessageClientMeta)?.bodyData?.subtitle
    )
    return chatCoreService.sendNewBotFlowMultimediaMessage2(
        request = messageRequest
    )
}
