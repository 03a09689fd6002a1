package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type bot_option, read by ChatActionJsonDeserializer.
 */
class BotOptionData : Serializable
