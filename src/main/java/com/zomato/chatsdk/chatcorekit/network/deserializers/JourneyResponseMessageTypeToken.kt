/*
 * Captures ChatSnippetResponseData as a Gson type for version 1 journey_response_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData

class JourneyResponseMessageTypeToken: TypeToken<ChatSnippetResponseData>()
