package com.zomato.chatsdk.repositories.dao

import com.zomato.chatsdk.repositories.data.PersistedMessage

/** The user's messages that the server has not taken yet, kept on the device. */
interface MessageDao {
    fun insertMessage(message: PersistedMessage)

    /** A conversation's kept messages, oldest first: the last `limit` of those written before the one with key `firstMessageKey` (all when it is null). */
    fun getMessages(conversationId: String?, firstMessageKey: String?, limit: Int): List<PersistedMessage>

    fun getMessagesOfTypes(types: List<String>): List<PersistedMessage>

    fun deleteMessage(messageId: String)

    fun deleteMessagesBefore(timestamp: Long)
}
