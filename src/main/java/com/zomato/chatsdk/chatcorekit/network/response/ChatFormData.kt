package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type submit, read by ChatActionJsonDeserializer.
 */
class ChatFormData : Serializable
