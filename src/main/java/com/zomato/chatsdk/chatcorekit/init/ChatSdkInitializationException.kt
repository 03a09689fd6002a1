/*
 * Plain Exception subclass that takes only a message string.
 */
package com.zomato.chatsdk.chatcorekit.init

class ChatSdkInitializationException(message: String) : Exception(message)
