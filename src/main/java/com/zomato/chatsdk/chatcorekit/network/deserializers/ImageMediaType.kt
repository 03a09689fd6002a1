/*
 * Subclasses TypeToken so its type property carries ImageMediaContent for Gson parsing.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ImageMediaContent

internal class ImageMediaType : TypeToken<ImageMediaContent>()
