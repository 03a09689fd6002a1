package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type attachment, read by ChatActionJsonDeserializer.
 */
class AttachmentData : Serializable
