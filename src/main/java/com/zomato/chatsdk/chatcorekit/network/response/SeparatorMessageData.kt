package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Body data of a version-1 message of content type "separator_message", read by MessageBodyJsonDeserializer.
 */
class SeparatorMessageData : Serializable
