package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The feedback (CSAT) form of a conversation.
 */
class CsatFormResponse : Serializable
