/*
 * Common contract for queued items: each one exposes an optional parent message id.
 */
package com.zomato.chatsdk.repositories.data

interface MessageQueueItem {
    val associatedParentMessageId: String?
}
