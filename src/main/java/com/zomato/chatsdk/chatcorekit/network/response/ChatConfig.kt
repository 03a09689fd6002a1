/*
 * Holds the room's conversation id, which Gson reads from "conversation_id" into a private field.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The configuration of one conversation room.
 */
class ChatConfig(
    @SerializedName("conversation_id") private val conversationId: String? = null
) : Serializable {
    /**
     * The only way to read that id; it returns null when the server sent none.
     */
    fun getConversationId(): String? = conversationId
}
