package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import okhttp3.ResponseBody

/** Calls on the normal client, which carries no chat tokens: file downloads. */
class ChatNormalRepository(private val service: ChatCoreApiService) {

    suspend fun downloadFile(fileUrl: String?): ApiResponse<ResponseBody> {
        if (fileUrl.isNullOrEmpty()) return ApiResponse.error("no file url")
        return ApiResponse.safeCall { service.downloadFile(fileUrl) }
    }
}
