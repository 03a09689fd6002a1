/*
 * Declares what the chat screen needs from its message list: the mutable section list, adding and
 * looking up messages, linking a message id to an internal id, and the node content stored under
 * that internal id.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeContent
import com.zomato.chatsdk.chatuikit.chatwindow.ChatSectionItem
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindowItem
import com.zomato.chatsdk.chatuikit.data.MessageContentUpdate

/** The chat's messages by date section, with the bot's node content kept per internal message id. */
interface ChatMessageStore {
    val sections: MutableList<ChatWindowItem>
    fun addMessage(messageSectionItem: ChatSectionItem): ChatWindowItem?
    fun appendMessage(messageSectionItem: ChatSectionItem): ChatWindowItem?
    fun containsMessage(messageId: String): Boolean
    fun setInternalMessageId(messageId: String, internalMessageId: String)
    fun findSectionItemByInternalId(internalMessageId: String): ChatSectionItem?
    fun getContent(internalMessageId: String): DynamicNodeContent?
    fun putContent(internalMessageId: String, content: DynamicNodeContent?)
    /**
     * The pair holds an internal message id and its content; the signature allows both a null
     * ignore list and a null result.
     */
    fun findLatestContent(messageIdsToIgnore: List<String>?): Pair<String, DynamicNodeContent?>?
    fun getSectionItem(internalMessageId: String): ChatSectionItem?
    fun updateContent(messageId: String, updatedContent: MessageContentUpdate)
    fun removeMessage(messageId: String)
}
