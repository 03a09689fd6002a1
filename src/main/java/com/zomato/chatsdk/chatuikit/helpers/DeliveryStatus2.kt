package com.zomato.chatsdk.chatuikit.helpers

/** Where a message of the user's stands: on its way, taken by the server, or failed (kept to send again). */
enum class DeliveryStatus2 {
    SENDING,
    SENT,
    FAILED
}
