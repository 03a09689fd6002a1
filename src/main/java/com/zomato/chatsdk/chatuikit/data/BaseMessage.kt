package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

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
) : RecyclerItemData {
    private var internalId: String? = internalMessageId

    val internalMessageId: String?
        get() = internalId

    fun setInternalMessageId(internalMessageId: String) {
        internalId = internalMessageId
    }
}
