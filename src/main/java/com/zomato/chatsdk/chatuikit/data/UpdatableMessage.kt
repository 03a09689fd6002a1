package com.zomato.chatsdk.chatuikit.data

/** A message with a file, in progress while the file is on its way. */
interface UpdatableMessage {
    var isInProgress: Boolean
}
