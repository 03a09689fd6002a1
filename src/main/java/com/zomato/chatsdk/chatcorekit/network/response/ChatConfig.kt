package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The configuration of one conversation room.
 */
class ChatConfig : Serializable
