package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The configuration the app fetches after the chat has loaded.
 */
class ChatSessionStatus : Serializable
