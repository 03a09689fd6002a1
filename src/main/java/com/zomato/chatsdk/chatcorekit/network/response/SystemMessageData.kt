package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Body data of a version-1 message of content type system-style messages (system text, user resolve, user system text, user assignment), read by MessageBodyJsonDeserializer.
 */
class SystemMessageData : Serializable
