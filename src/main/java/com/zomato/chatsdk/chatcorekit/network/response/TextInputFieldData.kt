package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The parsed form of a "text" input field's content: its text, as typed or as sent.
 */
class TextInputFieldData(val text: String? = null) : SelectableInput, Serializable {
    override fun isLocked(): Boolean = false
    override fun isEmpty(): Boolean = text.isNullOrBlank()
}
