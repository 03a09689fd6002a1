/*
 * Subclasses TypeToken so its type property carries VideoMediaContent for Gson parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.VideoMediaContent

internal class VideoMediaType : TypeToken<VideoMediaContent>()
