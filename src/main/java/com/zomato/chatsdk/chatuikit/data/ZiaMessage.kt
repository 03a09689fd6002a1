package com.zomato.chatsdk.chatuikit.data

/** A bot's message, whose options can be shown or hidden. */
interface ZiaMessage {
    val internalMessageId: String?
    val optionsState: OptionsState?
}

/** Whether a bot message's options are shown. */
class OptionsState(var isVisible: Boolean = true)
