package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Body data of a version-1 message of content type "bot_question", read by MessageBodyJsonDeserializer.
 */
class BotQuestionMessageData : Serializable
