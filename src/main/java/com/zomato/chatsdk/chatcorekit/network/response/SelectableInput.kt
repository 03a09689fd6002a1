package com.zomato.chatsdk.chatcorekit.network.response

/** A form input's value that can be empty, or locked against change. */
interface SelectableInput {
    fun isLocked(): Boolean
    fun isEmpty(): Boolean
}
