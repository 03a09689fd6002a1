package com.zomato.chatsdk.repositories

import android.net.Uri
import com.zomato.chatsdk.chatcorekit.network.request.NewTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ClickData
import com.zomato.chatsdk.chatcorekit.network.response.TicketRaisedResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatErrorCodes
import com.zomato.chatsdk.chatcorekit.network.service.TicketCoreApiService

/** The new-ticket screen's calls: the form for the payload it was opened with, and the raised ticket. */
class TicketRepository(private val service: TicketCoreApiService) {

    /** The payload goes as the form request's query, as the server picks the form by it. */
    suspend fun getNewTicketForm(payload: Map<String, String>): ApiResponse<ClickData> {
        val url = Uri.parse(ChatErrorCodes.getNewTicketFormUrl()).buildUpon().apply {
            payload.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build().toString()
        return ApiResponse.safeCall { service.getNewTicketForm(url = url) }
    }

    suspend fun raiseNewTicket(request: NewTicketRequest): ApiResponse<TicketRaisedResponse> =
        ApiResponse.safeCall { service.raiseNewTicket(request = request) }
}
