/*
 * Keeps chat messages in memory, grouped into ChatWindowItem sections, and separately keeps
 * DynamicNodeContent keyed by internal message id. Adding or appending places a message in the
 * first section whose containsTimestamp accepts its timestamp, or opens a new section titled with
 * the formatted date. Lookups scan sections in list order, while findLatestContent scans from the
 * end and pairs the newest eligible item with its stored content.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatuikit.chatwindow.ChatSectionItem
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.JourneyMessageBubbleData
import com.zomato.chatsdk.chatuikit.data.MessageContentUpdate
import com.zomato.chatsdk.chatuikit.helpers.DurationFormatter
import java.util.Date

class MessageStoreImpl(private val sectionsSource: MutableList<ChatWindowItem>? = null) : ChatMessageStore {
    /**
     * When a source list is passed, this is that same list object, so changes made here are
     * visible to its owner and the reverse.
     */
    override val sections: MutableList<ChatWindowItem> = sectionsSource ?: mutableListOf()
    /**
     * Filled only through putContent; keys need not match any message in sections, and a stored
     * null reads the same as a missing key.
     */
    val contents = mutableMapOf<String, DynamicNodeContent?>()

    /**
     * Returns the new or matched section that received the item, or null when the matching section
     * already holds its message id; the duplicate check covers only that one section, not the
     * whole store.
     */
    override fun addMessage(messageSectionItem: ChatSectionItem): ChatWindowItem? {
        var lastSection: ChatWindowItem? = null

        for (currentSection in sections) {
            if (currentSection.containsTimestamp(messageSectionItem.content.timestamp)) {
                lastSection = currentSection
                break
            }
        }

        // No section accepts the timestamp, so a new one goes at the end of the list, whatever its
        // date is relative to the existing sections.
        if (lastSection == null) {
            val newSection = ChatWindowItem(DurationFormatter.formatDate(Date(messageSectionItem.content.timestamp)))
            newSection.addItem(messageSectionItem)
            sections.add(newSection)
            return newSection
        } else {
            return if(!lastSection.containsMessage(messageSectionItem.content.messageId)) {
                lastSection.addItem(messageSectionItem)
                lastSection
            } else {
                null
            }
        }
    }

    /**
     * Same section choice and duplicate rule as addMessage; the only difference is that an item
     * joining an existing section goes through appendItem instead of addItem.
     */
    override fun appendMessage(messageSectionItem: ChatSectionItem): ChatWindowItem? {
        var lastSection: ChatWindowItem? = null

        for (currentSection in sections) {
            if (currentSection.containsTimestamp(messageSectionItem.content.timestamp)) {
                lastSection = currentSection
                break
            }
        }

        if (lastSection == null) {
            val newSection = ChatWindowItem(DurationFormatter.formatDate(Date(messageSectionItem.content.timestamp)))
            newSection.addItem(messageSectionItem)
            sections.add(newSection)
            return newSection
        } else {
            return if(!lastSection.containsMessage(messageSectionItem.content.messageId)) {
                lastSection.appendItem(messageSectionItem)
                lastSection
            } else {
                null
            }
        }
    }

    override fun containsMessage(messageId: String): Boolean {
        for (currentSection in sections) {
            if (currentSection.containsMessage(messageId)) {
                return true
            }
        }
        return false
    }

    override fun setInternalMessageId(messageId: String, internalMessageId: String) {
        // Does not stop at the first hit: every section that finds the message id receives the
        // internal id.
        for (currentSection in sections) {
            currentSection.findItemByMessageId(messageId)?.content?.setInternalMessageId(internalMessageId)
        }
    }

    override fun findSectionItemByInternalId(internalMessageId: String): ChatSectionItem? {
        for (currentSection in sections) {
            val item = currentSection.findItemByInternalId(internalMessageId)
            if (item != null) {
                return item
            }
        }
        return null
    }

    override fun getContent(internalMessageId: String): DynamicNodeContent? {
        return contents[internalMessageId]
    }

    override fun putContent(
        internalMessageId: String,
        content: DynamicNodeContent?
    ) {
        contents[internalMessageId] = content
    }

    // Walks from the newest message backwards and returns the first id not in the ignore list.
    override fun findLatestContent(messageIdsToIgnore: List<String>?): Pair<String, DynamicNodeContent?>? {
        // Items inside a section are also read last to first, so with sections [A: m1, m2] and [B:
        // m3] and m3's id ignored, m2's id is returned. Other content types and items without an
        // internal id are skipped, and the paired content is null if nothing was stored.
        for (i in sections.size - 1 downTo 0) {
            for (j in sections[i].items.size - 1 downTo 0) {
                val item = sections[i].items[j]
                if (item.content is ChatItemData) {
                    val chatItemData = item.content as ChatItemData
                    val internalId = chatItemData.internalMessageId
                    if (internalId != null && (messageIdsToIgnore == null || !messageIdsToIgnore.contains(internalId))) {
                        return Pair(internalId, contents[internalId])
                    }
                }
                if (item.content is JourneyMessageBubbleData) {
                    val chatItemData = item.content as JourneyMessageBubbleData
                    val internalId = chatItemData.internalMessageId
                    if (internalId != null && (messageIdsToIgnore == null || !messageIdsToIgnore.contains(internalId))) {
                        return Pair(internalId, contents[internalId])
                    }
                }
            }
        }
        return null
    }

    /**
     * Behaves like findSectionItemByInternalId and returns the first match in section order, or
     * null.
     */
    override fun getSectionItem(internalMessageId: String): ChatSectionItem? {
        for (currentSection in sections) {
            currentSection.findItemByInternalId(internalMessageId)?.let { return it }
        }
        return null
    }

    /**
     * Every section receives the update, and each section decides whether the messageId matches.
     */
    override fun updateContent(messageId: String, updatedContent: MessageContentUpdate) {
        for (currentSection in sections) {
            currentSection?.updateContent(messageId, updatedContent)
        }
    }

    override fun removeMessage(messageId: String) {
        var messageRemoved = false

        // Stops at the first section that reports a removal; the break is also required because
        // continuing this loop after removing from sections would throw
        // ConcurrentModificationException.
        for (currentSection in sections) {
            messageRemoved = currentSection.removeMessage(messageId)
            if(messageRemoved) {
                // A section left without messages is dropped as well.
                if (currentSection.isEmpty()) {
                    sections.remove(currentSection)
                }
                break
            }
        }
    }
}
