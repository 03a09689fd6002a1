/*
 * Captures AudioMessageData as a Gson type for version 1 audio_message content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.AudioMessageData

class AudioMessageTypeToken : TypeToken<AudioMessageData>()
