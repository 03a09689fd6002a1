/*
 * Captures TextMessageData for initial_message content, the same target type text_message uses.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData

class InitialMessageTypeToken : TypeToken<TextMessageData>()
