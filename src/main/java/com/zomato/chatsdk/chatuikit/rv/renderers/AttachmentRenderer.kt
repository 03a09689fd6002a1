package com.zomato.chatsdk.chatuikit.rv.renderers

/** The changes the chat window sends to the attachments' tags: the one of a transfer key is marked. */
class AttachmentRenderer {
    sealed class TagPayload {
        class Highlight(val transferKey: String) : TagPayload()
    }
}
