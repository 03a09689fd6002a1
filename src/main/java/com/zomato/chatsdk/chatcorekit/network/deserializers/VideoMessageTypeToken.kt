/*
 * Captures VideoMessageData as a Gson type for version 1 video_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.VideoMessageData

class VideoMessageTypeToken : TypeToken<VideoMessageData>()
