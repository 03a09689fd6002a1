package com.zomato.chatsdk.chatuikit.data

/** A message with an image whose size and url can arrive after it is shown. */
interface ImageMessage : ImageBubble {
    var isUpdated: Boolean
}
