package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * The push token the app registers with the chat server.
 */
class FcmTokenRequest : Serializable
