package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type call, read by ChatActionJsonDeserializer.
 */
class CallActionData : Serializable
