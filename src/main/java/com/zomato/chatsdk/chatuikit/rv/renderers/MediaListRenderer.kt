package com.zomato.chatsdk.chatuikit.rv.renderers

/** The changes the chat window sends to the rows of media list messages: a file, by its transfer key. */
class MediaListRenderer {
    sealed class ListPayload {
        class Key(val transferKey: String) : ListPayload()
    }
}
