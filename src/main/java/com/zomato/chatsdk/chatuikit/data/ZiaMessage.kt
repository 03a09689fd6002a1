package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A bot's message, whose options can be shown or hidden. */
interface ZiaMessage {
    val internalMessageId: String?
    val optionsState: OptionsState?

    /** The text of the message; none by default. */
    val messageText: TextData?
        get() = null
}

/** Whether a bot message's options are shown. */
class OptionsState(var isVisible: Boolean = true)
