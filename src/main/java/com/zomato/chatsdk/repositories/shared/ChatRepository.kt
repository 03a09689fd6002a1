/*
 * Declares a suspending file download whose url may be null and whose result is an ApiResponse.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import okhttp3.ResponseBody

interface ChatRepository {
    suspend fun downloadFile(fileUrl: String?): ApiResponse<ResponseBody>
}
