package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type request, read by ChatActionJsonDeserializer.
 */
class ChatRequestData : Serializable
