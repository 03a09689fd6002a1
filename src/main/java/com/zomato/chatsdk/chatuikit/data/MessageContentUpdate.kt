package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/** A change to a message already shown: its server id once it is sent, or its delivery status. */
data class MessageContentUpdate(
    val messageId: String,
    val newMessageId: String? = null,
    val deliveryStatus: DeliveryStatus2? = null
) : RecyclerItemData
