package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.MessageContentUpdate
import java.util.Calendar

/**
 * A day of the chat: its title and its messages, oldest first. A message belongs to the section
 * whose calendar day holds its timestamp.
 */
class ChatWindowItem(val title: String) {
    val items: MutableList<ChatSectionItem> = mutableListOf()

    private var day: Int? = null

    /** Adds the message in timestamp order. */
    fun addItem(item: ChatSectionItem) {
        if (day == null) day = dayOf(item.content.timestamp)
        val index = items.indexOfFirst { it.content.timestamp > item.content.timestamp }
        if (index < 0) items.add(item) else items.add(index, item)
    }

    /** Adds the message at the end, whatever its timestamp. */
    fun appendItem(item: ChatSectionItem) {
        if (day == null) day = dayOf(item.content.timestamp)
        items.add(item)
    }

    fun containsTimestamp(timestamp: Long): Boolean = day == dayOf(timestamp)

    fun containsMessage(messageId: String): Boolean =
        items.any { it.content.messageId == messageId || it.content.internalMessageId == messageId }

    fun findItemByMessageId(messageId: String): ChatSectionItem? = items.firstOrNull { it.content.messageId == messageId }

    fun findItemByInternalId(internalMessageId: String): ChatSectionItem? =
        items.firstOrNull { it.content.internalMessageId == internalMessageId }

    /** A message, found by its server or internal id, takes the update's id and delivery status. */
    fun updateContent(messageId: String, updatedContent: MessageContentUpdate) {
        val item = items.firstOrNull { it.content.messageId == messageId || it.content.internalMessageId == messageId } ?: return
        val content = item.content
        updatedContent.deliveryStatus?.let { content.deliveryStatus = it }
        val newId = updatedContent.newMessageId
        if (newId != null && content is ChatItemData) {
            item.content = content.copy(newId)
        }
    }

    /** Removes the message with this server or internal id; true when one was there. */
    fun removeMessage(messageId: String): Boolean =
        items.removeAll { it.content.messageId == messageId || it.content.internalMessageId == messageId }

    fun isEmpty(): Boolean = items.isEmpty()

    private fun dayOf(timestamp: Long): Int {
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
    }
}
