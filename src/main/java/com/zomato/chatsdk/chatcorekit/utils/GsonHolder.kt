/*
 * Builds one Gson for the whole chat and hands it to every reader of gson, so chat JSON is parsed
 * the same way everywhere. The adapters are bound to exact classes with registerTypeAdapter, which
 * Gson does not apply to subclasses of those classes.
 */
package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.chatsdk.chatcorekit.network.deserializers.BotMediaBubbleDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatActionJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatInputFieldTypeDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.ChatSnippetJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.MessageBodyJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.MqttMessageJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaCardJsonDeserializer
import com.zomato.chatsdk.chatcorekit.network.deserializers.ZiaOptionTypeDeserializer
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.network.response.BotMediaBubbleResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatInputField
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.MessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaCardResponse
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The chat's Gson: the chat core's deserializers, each registered for the type it builds.
 */
object GsonHolder {
    /** The tag under which the chat's action payload types are looked up. */
    const val TAG = "ChatSdk"

    /**
     * Kotlin's default lazy is synchronized. The first read of gson builds the instance,
     * concurrent first reads wait for it, and every later read returns that same object, so the
     * registrations cannot change after first use.
     */
    val gson: Gson by lazy {
        // There are nine registrations, one per type. ActionData and ActionItemData each get their
        // own ChatActionJsonDeserializer, and three of the deserializers take TAG. A second
        // adapter registered for the same type would take precedence over the first.
        GsonBuilder()
            .registerTypeAdapter(MessageData::class.java, MessageBodyJsonDeserializer())
            .registerTypeAdapter(ActionData::class.java, ChatActionJsonDeserializer(TAG))
            .registerTypeAdapter(ActionItemData::class.java, ChatActionJsonDeserializer(TAG))
            .registerTypeAdapter(MqttMessageResponse::class.java, MqttMessageJsonDeserializer())
            .registerTypeAdapter(BotMediaBubbleResponse::class.java, BotMediaBubbleDeserializer())
            .registerTypeAdapter(ZiaCardResponse::class.java, ZiaCardJsonDeserializer())
            .registerTypeAdapter(ZiaOptionResponse::class.java, ZiaOptionTypeDeserializer())
            .registerTypeAdapter(ChatInputField::class.java, ChatInputFieldTypeDeserializer())
            .registerTypeAdapter(ChatSnippetResponseData::class.java, ChatSnippetJsonDeserializer(TAG))
            .create()
    }
}
