package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type quick_reply_pills, read by ChatActionJsonDeserializer.
 */
class QuickReplyPillsData : Serializable
