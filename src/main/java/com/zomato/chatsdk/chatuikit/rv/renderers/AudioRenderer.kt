package com.zomato.chatsdk.chatuikit.rv.renderers

import com.zomato.chatsdk.chatuikit.data.AudioMessage

/** The changes the chat window sends to the rows of voice messages. */
class AudioRenderer {
    sealed class AudioPayload {
        object ClearProgress : AudioPayload()
        class Progress(val message: AudioMessage, val value: Boolean) : AudioPayload()
        class Update(val audioData: AudioMessage) : AudioPayload()
    }
}
