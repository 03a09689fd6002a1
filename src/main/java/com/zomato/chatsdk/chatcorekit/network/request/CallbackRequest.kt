package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * Asks the chat server for a call back from support.
 */
class CallbackRequest : Serializable
