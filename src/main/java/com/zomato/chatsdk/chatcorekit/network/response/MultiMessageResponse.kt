package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The chat server's answer to several messages sent in one call.
 */
class MultiMessageResponse : Serializable
