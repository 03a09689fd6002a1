/*
 * Declares the suspend HTTP calls the chat core makes through Retrofit: loading conversations,
 * participants and messages, sending text, multimedia and batched messages, finishing uploads,
 * receipts, CSAT forms, sessions and file downloads. It also inherits the config, upload and
 * dynamic-request calls of ChatCoreBaseApiService. Most calls take a url whose default comes from
 * UrlDefaults, evaluated on each call when the caller omits it. Each call returns a Retrofit
 * Response, so an error status does not throw: callers check isSuccessful before reading body,
 * which is null on failure.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadRequest
import com.zomato.chatsdk.chatcorekit.network.request.EventReceiptsRequest
import com.zomato.chatsdk.chatcorekit.network.request.FcmTokenRequest
import com.zomato.chatsdk.chatcorekit.network.request.IssueRequestBody
import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.UnreadCountRequest
import com.zomato.chatsdk.chatcorekit.network.request.ZiaRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiCallResult
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatEventRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatFormField
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessageListData
import com.zomato.chatsdk.chatcorekit.network.response.CsatFormResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.response.IssueResponse
import com.zomato.chatsdk.chatcorekit.network.response.MessagesResponse
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantInfoResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionStatus
import com.zomato.chatsdk.chatcorekit.network.response.ZiaResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ChatCoreApiService : ChatCoreBaseApiService {

    /**
     * The keys are conversationID and internalMessageID, capitalised differently from
     * getReadReceipts' conversationId and internalMessageId, so changing their case changes the
     * request sent.
     */
    @GET
    suspend fun getMediaUrl(
        @Url url: String = UrlDefaults.mediaUrl(),
        @Query("conversationID") conversationId: String,
        @Query("internalMessageID") internalMessageId: String
    ): Response<ChatFormField>

    @GET
    suspend fun getDeferredAppConfig(
        @Url url: String = UrlDefaults.deferredAppConfigUrl()
    ): Response<ChatSessionStatus>

    /**
     * Fixed relative path resolved against the Retrofit base URL; the caller's conversation id is
     * sent under the query key roomId.
     */
    @GET("alpha/group/info")
    suspend fun getConversation(
        @Query("roomId") conversationId: String
    ): Response<ChatConfig>

    @GET
    suspend fun getReadReceipts(
        @Url url: String = UrlDefaults.readReceiptsUrl(),
        @Query("internalMessageId") internalMessageId: String,
        @Query("conversationId") conversationId: String
    ): Response<ReadReceiptsResponse>

    @GET("alpha/group/participants")
    suspend fun getParticipantInfo(
        @Query("conversationId") conversationId: String
    ): Response<ParticipantInfoResponse>

    @POST
    suspend fun completeUpload(
        @Url url: String = UrlDefaults.completeUploadUrl(),
        @Body completeMultipartRequest: CompleteUploadRequest
    ): Response<ChatMessageListData>

    @POST
    suspend fun sendMultimediaMessage(
        @Url url: String = UrlDefaults.multimediaMessageUrl(),
        @Body multimediaMessageRequest: MultimediaMessageRequest
    ): Response<ChatMessageListData>

    /**
     * Unlike the other defaults, this one is a literal relative path resolved against the base
     * URL, and the reply is parsed as an ApiCallActionResponse rather than message list data.
     */
    @POST
    suspend fun sendNewBotFlowMultimediaMessage(
        @Url url: String = "builder/user/bot",
        @Body multimediaMessageRequest: MultimediaMessageRequest
    ): Response<ApiCallActionResponse>

    @POST("user/feedback-service/submit")
    suspend fun submitCSAT(
        @Body chatEventRequest: ChatEventRequest
    ): Response<CsatSubmitResponse>

    @Streaming
    @GET
    @Headers("isAuthorizable: false")
    suspend fun downloadFile(
        @Url url: String
    ): Response<ResponseBody>

    /**
     * Has no default URL, so the caller always supplies it; the conversation id travels in the
     * unified-support-conversation-id header rather than the body, and the reply body is typed
     * only as Any?.
     */
    @POST
    suspend fun getUnreadMessageCount(
        @Url url: String,
        @Body unreadCountRequest: UnreadCountRequest,
        @Header("unified-support-conversation-id") unifiedSupportConversationId: String
    ): Response<Any?>

    /**
     * Retrofit turns each argument into text, so clientId goes out as a decimal number and older
     * and constantPollingCase as true or false.
     */
    @GET
    suspend fun getUserMessagesRequest(
        @Url url: String = UrlDefaults.userMessagesUrl(),
        @Query("clientId") clientId: Int,
        @Query("older") older: Boolean,
        @Query("internalMessageId") internalMessageId: String,
        @Query("conversationId") conversationId: String,
        @Query("constantPollingCase") constantPollingCase: Boolean
    ): Response<MessagesResponse>

    @POST
    suspend fun sendUserMessageRequest(
        @Url url: String = UrlDefaults.userMessageUrl(),
        @Body request: SendMessageRequest
    ): Response<ApiCallResult>

    @POST
    suspend fun sendMultiMessageRequest(
        @Url url: String = UrlDefaults.multiMessageUrl(),
        @Body request: MultiMessageRequest
    ): Response<MultiMessageResponse>

    @POST
    suspend fun sendFCMTokenToChatServer(
        @Url url: String,
        @Body fcmTokenRequest: FcmTokenRequest
    ): Response<Any?>

    @POST
    suspend fun sendEventReceipts(
        @Url url: String = UrlDefaults.eventReceiptsUrl(),
        @Body eventReceiptsRequest: EventReceiptsRequest
    ): Response<Any?>

    @GET
    suspend fun userCsatForm(
        @Url url: String = UrlDefaults.csatFormUrl(),
        @Query("conversationId") conversationId: String
    ): Response<CsatFormResponse>

    @POST
    suspend fun userSubmitCSAT(
        @Url url: String = UrlDefaults.submitCsatUrl(),
        @Body body: ChatEventRequest
    ): Response<CsatSubmitResponse>

    @POST
    suspend fun ziaSubmit(
        @Url url: String = UrlDefaults.ziaSubmitUrl(),
        @Body request: ZiaRequest
    ): Response<ZiaResponse>

    @POST
    suspend fun getOrStartSessionRequest(
        @Url url: String = UrlDefaults.sessionRequestUrl(),
        @Body issueRequestBody: IssueRequestBody
    ): Response<IssueResponse>

    /**
     * Uses a fixed path and the query key id, whereas userCsatForm takes an overridable URL and
     * sends conversationId.
     */
    @GET("user/feedback-service/form")
    suspend fun csatForm(
        @Query("id") issueId: String
    ): Response<CsatFormResponse>
}
