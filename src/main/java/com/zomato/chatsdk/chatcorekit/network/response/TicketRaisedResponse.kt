package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat server's answer to a raised support ticket: the new ticket's id.
 */
class TicketRaisedResponse(
    @SerializedName("ticket_id") val ticketId: String? = null
) : Serializable
