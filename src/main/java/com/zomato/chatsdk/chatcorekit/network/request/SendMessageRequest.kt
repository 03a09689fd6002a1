package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * A text message the user sends.
 */
class SendMessageRequest : Serializable
