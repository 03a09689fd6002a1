/*
 * Captures CardMessageData as a Gson type for version 1 card content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.CardMessageData

class CardMessageTypeToken : TypeToken<CardMessageData>()
