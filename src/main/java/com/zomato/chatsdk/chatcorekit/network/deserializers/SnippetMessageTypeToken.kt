/*
 * Captures SnippetMessageData as a Gson type for version 1 snippet_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.SnippetMessageData

class SnippetMessageTypeToken : TypeToken<SnippetMessageData>()
