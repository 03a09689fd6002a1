package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type media, read by ChatActionJsonDeserializer.
 */
class MediaActionData : Serializable
