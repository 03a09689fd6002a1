package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type toast, read by ChatActionJsonDeserializer.
 */
class ToastData : Serializable
