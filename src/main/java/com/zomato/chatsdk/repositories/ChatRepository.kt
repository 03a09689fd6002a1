package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatEventRequest
import com.zomato.chatsdk.chatcorekit.network.response.CsatFormResponse
import com.zomato.chatsdk.chatcorekit.network.response.CsatSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import okhttp3.ResponseBody

/** The chat's calls that its screens outside the chat window make: the feedback form and its submission, and
 * the attachments that they download. */
class ChatRepository(private val service: ChatCoreApiService) {

    suspend fun getFeedbackForm(conversationId: String): ApiResponse<CsatFormResponse> =
        ApiResponse.safeCall { service.userCsatForm(conversationId = conversationId) }

    suspend fun submitFeedback(request: ChatEventRequest): ApiResponse<CsatSubmitResponse> =
        ApiResponse.safeCall { service.userSubmitCSAT(body = request) }

    suspend fun downloadFile(url: String): ApiResponse<ResponseBody> =
        ApiResponse.safeCall { service.downloadFile(url) }
}
