package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * Asks the chat server how many messages are unread.
 */
class UnreadCountRequest : Serializable
