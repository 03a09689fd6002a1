package com.zomato.chatsdk.chatuikit.data

/** A voice message; in progress while its file is on its way. */
interface AudioMessage {
    var isInProgress: Boolean
}
