package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2

/** A text message bubble. */
class ChatItemData(
    messageId: String,
    internalMessageId: String?,
    timestamp: Long,
    senderType: SenderType,
    var text: String?,
    deliveryStatus: DeliveryStatus2? = null
) : BaseMessage(messageId, internalMessageId, timestamp, senderType, deliveryStatus)
