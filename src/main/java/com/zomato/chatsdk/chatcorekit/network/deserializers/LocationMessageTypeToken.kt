/*
 * Captures LocationMessageData as a Gson type for version 1 location content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.LocationMessageData

class LocationMessageTypeToken : TypeToken<LocationMessageData>()
