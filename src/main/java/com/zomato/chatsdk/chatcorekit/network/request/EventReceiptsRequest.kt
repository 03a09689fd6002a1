package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Message events (read, delivered) by conversation id, then by event, as lists of message ids. */
data class EventReceiptsRequest(
    @Expose @SerializedName("events") val events: Map<String, Map<String, List<String>>>? = null
) : Serializable
