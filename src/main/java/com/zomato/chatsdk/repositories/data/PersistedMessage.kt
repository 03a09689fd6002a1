package com.zomato.chatsdk.repositories.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A message of the user's that the server has not taken yet, kept on the device until it is sent:
 * its payload as JSON, the conversation and user it belongs to, its kind and when it was written.
 */
@Entity(tableName = "failed_message_entity")
data class PersistedMessage(
    @ColumnInfo(name = "message") val payload: String,
    val clientId: Int,
    val conversationId: String,
    val version: Int,
    @ColumnInfo(name = "message_type") val messageType: String,
    @PrimaryKey val messageId: String,
    val userId: String,
    val timestamp: Long,
    val replyMessage: String? = null,
    val sendMessageClientInfo: String? = null,
    val clientImage: String? = null,
    val clientName: String? = null
)
