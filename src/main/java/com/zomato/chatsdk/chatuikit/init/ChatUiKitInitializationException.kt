package com.zomato.chatsdk.chatuikit.init

/**
 * Exception thrown when ChatUiKit initialization fails.
 */
class ChatUiKitInitializationException(message: String) : Exception(message)
