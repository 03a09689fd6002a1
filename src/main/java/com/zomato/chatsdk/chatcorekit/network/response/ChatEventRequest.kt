package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A feedback (CSAT) submission.
 */
class ChatEventRequest : Serializable
