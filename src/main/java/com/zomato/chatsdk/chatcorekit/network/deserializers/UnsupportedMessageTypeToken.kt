/*
 * Captures UnSupportedBubbleType, the fallback for any version 1 content type without a token.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType

class UnsupportedMessageTypeToken : TypeToken<UnSupportedBubbleType>()
