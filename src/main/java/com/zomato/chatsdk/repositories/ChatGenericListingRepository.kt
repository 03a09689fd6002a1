package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.service.ChatGenericListingService

/** The generic listing's page: the support hub's page, or the page that a tapped action names. */
class ChatGenericListingRepository(private val service: ChatGenericListingService) {

    /** The payload goes as the request's query; without a url the support hub's page is asked for. */
    suspend fun getListingPage(url: String?, payload: HashMap<String, String>): ApiResponse<ChatGenericListingResponseData> =
        ApiResponse.safeCall {
            if (url.isNullOrEmpty()) service.getSupportHubActions(queryMap = payload)
            else service.getSupportHubActions(url = url, queryMap = payload)
        }
}
