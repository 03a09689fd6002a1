package com.zomato.chatsdk.chatuikit.data

/** The part of a bubble that a change redraws. */
enum class UpdatePayload {
    UPDATE_MESSAGE_BODY,
    UPDATE_DELIVERY_STATUS,
    UPDATE_TAIL_AND_MARGIN
}
