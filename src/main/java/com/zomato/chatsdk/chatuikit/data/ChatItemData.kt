/*
 * A text message bubble built on BaseMessage. Its copies rebuild it under a new id or time while
 * keeping what it shows. ChatWindowItem.updateContent uses copy(messageId) to put the server's id
 * in place.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.text.TextData

/** A text message bubble. */
class ChatItemData(
    messageId: String,
    internalMessageId: String?,
    timestamp: Long,
    senderType: SenderType,
    var text: String?,
    deliveryStatus: DeliveryStatus2? = null
) : BaseMessage(messageId, internalMessageId, timestamp, senderType, deliveryStatus), ChatDataItem {

    /**
     * This keeps the current messageId and changes only the time.
     */
    override fun copy(timeData: TextData?): ChatItemData = copy(messageId, timeData)

    /** This message under [messageId], e.g. the server's id once the server has the message. */
    fun copy(messageId: String, timeData: TextData? = this.timeData): ChatItemData =
        ChatItemData(messageId, internalMessageId, timestamp, senderType, text, deliveryStatus).also {
            // copyBodyFrom runs first and sets timeData from this message, so the next line must
            // come after it to apply the requested time.
            it.copyBodyFrom(this)
            it.timeData = timeData
            // These fields are carried over by hand because copyBodyFrom does not copy them.
            it.retryIcon = retryIcon
            it.failedReasonTextColor = failedReasonTextColor
            it.hasTail = hasTail
            it.hasTopMargin = hasTopMargin
            it.replyReference = replyReference
        }

    override fun copyBodyFrom(other: BaseMessage) {
        super.copyBodyFrom(other)
        // The text is taken only when the other message is also a text bubble.
        if (other is ChatItemData) text = other.text
    }
}
