package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.data.UpdatableMessage

/** The changes the chat window sends to the rows of file messages. */
class FileRenderer {
    sealed class FilePayload {
        object ClearProgress : FilePayload()
        class Progress(val message: UpdatableMessage) : FilePayload()
    }
}
