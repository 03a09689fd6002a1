package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ItemSelectionV2ApiService
import com.zomato.chatsdk.utils.helpers.ChatHelpers
import java.io.Serializable

/**
 * The item selection's page call, made after the chat's access token: an ended session (401) is a
 * logout, another refusal an error.
 */
class ChatDataHolder(private val service: ItemSelectionV2ApiService) : ChatSDKBaseRepo() {

    /** What an item selection hands back to the chat: the question, its conversation and each picked item's count. */
    data class ChatUpdateData(
        val questionId: String,
        val conversationId: String,
        val items: Map<String, Int>
    ) : Serializable

    suspend fun fetchItems(
        questionId: String,
        conversationId: String,
        params: HashMap<String, String>?
    ): ApiResponse<ItemSelectionPageResponse> {
        tokenRefusal<ItemSelectionPageResponse>()?.let { return it }
        return safeApiCall {
            service.fetchPage(questionId = questionId, conversationId = conversationId, queryMap = HashMap(params.orEmpty()))
        }
    }

    private suspend fun <T> tokenRefusal(): ApiResponse<T>? {
        val token = ChatHelpers.checkAccessTokenOnIo()
        if (token.first) return null
        val status = if (token.second == HTTP_UNAUTHORIZED) ResponseStatus.LOGOUT_USER_ERROR else ResponseStatus.ERROR
        return ApiResponse(status, null, null, null)
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
