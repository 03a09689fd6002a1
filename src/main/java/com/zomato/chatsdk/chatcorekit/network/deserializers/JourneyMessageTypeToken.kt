/*
 * Captures InteractiveJourneyMessageResponse as a Gson type for version 1 journey_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.InteractiveJourneyMessageResponse

class JourneyMessageTypeToken : TypeToken<InteractiveJourneyMessageResponse>()
