/*
 * Captures TextMessageData as a Gson type for version 1 text_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

class TextMessageTypeToken : TypeToken<TextMessageData>()
