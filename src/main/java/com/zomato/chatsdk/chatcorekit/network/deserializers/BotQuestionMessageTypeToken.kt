/*
 * Captures BotQuestionMessageData as a Gson type for version 1 bot_question content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.BotQuestionMessageData

class BotQuestionMessageTypeToken : TypeToken<BotQuestionMessageData>()
