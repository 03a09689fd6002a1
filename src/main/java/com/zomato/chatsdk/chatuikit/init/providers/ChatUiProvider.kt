/*
 * Declares what an implementer supplies to the chat UI code: event and exception logging, enabled
 * and debug flags, a retry count, a timeout and colors. The timeout and color getters may throw
 * ChatSdkInitializationException.
 */
package com.zomato.chatsdk.chatuikit.init.providers

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.ui.atomiclib.data.ColorData
import java.util.HashMap

interface ChatUiProvider {
    fun logEvent(eventName: String, params: HashMap<String, String>?)
    fun logException(throwable: Throwable, isFatal: Boolean)
    fun isEnabled(): Boolean
    fun isDebugMode(): Boolean
    fun getMaxRetries(): Int
    @Throws(ChatSdkInitializationException::class)
    fun getTimeoutMillis(): Int
    @Throws(ChatSdkInitializationException::class)
    fun getColorData(): ColorData?
}
