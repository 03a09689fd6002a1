package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type audio, text_message and location, read by ChatActionJsonDeserializer.
 */
class CuratorAction : Serializable
