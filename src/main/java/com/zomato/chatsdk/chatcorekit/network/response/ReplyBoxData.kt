package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type reply_box, read by ChatActionJsonDeserializer.
 */
class ReplyBoxData : Serializable
