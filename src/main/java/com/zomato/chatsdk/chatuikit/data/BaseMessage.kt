package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * A message in the chat window. The server's messageId is known only once the server has it; the
 * internal id is the one the app gave the message when it was written.
 */
abstract class BaseMessage(
    val messageId: String,
    internalMessageId: String?,
    val timestamp: Long,
    val senderType: SenderType,
    var deliveryStatus: DeliveryStatus2? = null
) : RecyclerItemData, ChatItem2, Serializable {
    private var internalId: String? = internalMessageId

    val internalMessageId: String?
        get() = internalId

    fun setInternalMessageId(internalMessageId: String) {
        internalId = internalMessageId
    }

    /** Who wrote the message. */
    val sender: MessageSender?
        get() = MessageSender(senderType)

    /** The time shown under the bubble, and when the message last changed. */
    var timeData: TextData? = null
    var updatedAt: Long? = null

    /** What the bubble shows beside its body (a state, a body of another kind); compared to redraw it. */
    var stateData: Any? = null
    var contentData: Any? = null

    /** The retry icon of a failed message, and the colour of its failure's reason. */
    var retryIcon: IconData? = null
    var failedReasonTextColor: ColorData? = null

    /** The last bubble of a run from one sender has a tail; a bubble after another sender's has a top margin. */
    var hasTail: Boolean = true
    var hasTopMargin: Boolean = false

    /** The message this one answers. */
    var replyReference: ReplyReference? = null

    /** Takes the shown body of [other], a newer state of this message. */
    open fun copyBodyFrom(other: BaseMessage) {
        timeData = other.timeData
        updatedAt = other.updatedAt
        stateData = other.stateData
        contentData = other.contentData
    }
}

/** The writer of a message. */
data class MessageSender(val type: SenderType) : Serializable

/** The message that a reply answers, by its internal id. */
data class ReplyReference(val parentInternalMessageId: String?) : Serializable
