package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.ui.atomiclib.UiEntity

/**
 * What the host app gives the chat screen: a message and an icon for each error state, its locale,
 * and its own UI entity for a type.
 */
interface AeroBarDao {
    fun getErrorMessageResId(type: ChatSdkErrorType): Int
    fun getErrorIconResId(type: ChatSdkErrorType): Int
    fun getLocale(): String
    fun getUiEntityForType(type: String): UiEntity?
}
