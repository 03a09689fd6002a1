/*
 * Mutable, Serializable holder of optional conversation and session identifiers plus a
 * serializable payload, all defaulting to null.
 */
package com.zomato.chatsdk.chatcorekit.utils

import java.io.Serializable

data class ChatCoreData(
    var conversationId: String? = null,
    var payloadToken: String? = null,
    var sessionId: String? = null,
    var currentActivitySessionId: String? = null,
    var payloadArgs:Serializable? = null) : Serializable
