package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A message's "senderInfo" object, read by MessageBodyJsonDeserializer.
 */
class SenderInfoResponse : Serializable
