package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A message's "view" object, read by MessageBodyJsonDeserializer.
 */
class MessageViewResponse : Serializable
