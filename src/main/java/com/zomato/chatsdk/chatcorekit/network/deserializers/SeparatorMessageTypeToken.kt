/*
 * Captures SeparatorMessageData as a Gson type for version 1 separator_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SeparatorMessageData

class SeparatorMessageTypeToken : TypeToken<SeparatorMessageData>()
