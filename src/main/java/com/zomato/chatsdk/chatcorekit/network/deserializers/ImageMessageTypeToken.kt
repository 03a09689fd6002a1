/*
 * Captures ImageMessageData as a Gson type for version 1 image_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ImageMessageData

class ImageMessageTypeToken : TypeToken<ImageMessageData>()
