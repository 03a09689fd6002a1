/*
 * Stores a failed message in the local message store, converting its payload, reference and client
 * data to JSON and recording the retry count as its status.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.utils.JsonUtils
import com.zomato.chatsdk.repositories.data.PendingMessage
import com.zomato.chatsdk.repositories.data.PersistedMessage

suspend fun SaveFailedMessageCoroutine(
    pendingMessage: PendingMessage,
    repo: ChatSDKMainActivityRepo,
    retryCount : Int,
    objectType : String ?,
    sessionId : String,
    usecase : String? ,
    reasonText : String?
) {
    // If payload, id, type or sequence is missing, nothing is stored and the function returns
    // quietly.
    val payLoad = pendingMessage.payload ?: return
    val messageId = pendingMessage.messageId ?: return
    val type = pendingMessage.type ?: return
    val sequence = pendingMessage.sequence?.toInt() ?: return

    val messageDao = repo.messageDao

    // With no DAO on the repo, the message is dropped without error.
    messageDao?.let {
        // A null usecase or reason becomes an empty string, as does a payload whose JSON
        // conversion yields null.
        val persistedMessage = PersistedMessage.create(
            payload = JsonUtils.toJson(payLoad) ?: "",
            messageId = messageId,
            type = type,
            status = retryCount,
            objectType = objectType,
            sequence = sequence,
            sessionId = sessionId,
            reference = pendingMessage.reference?.let { ref -> JsonUtils.toJson(ref) },
            clientData = pendingMessage.clientData?.let { data -> JsonUtils.toJson(data) },
            usecase = usecase ?: "",
            reasonText = reasonText ?: ""
        )
        messageDao.insert(persistedMessage)
    }
}
