package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType

/**
 * What the host app gives the chat screen for its error states: a message and an icon for each.
 */
interface AeroBarDao {
    fun getErrorMessageResId(type: ChatSdkErrorType): Int
    fun getErrorIconResId(type: ChatSdkErrorType): Int
}
