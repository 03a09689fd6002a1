package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type text, read by ChatActionJsonDeserializer.
 */
class TextActionData : Serializable
