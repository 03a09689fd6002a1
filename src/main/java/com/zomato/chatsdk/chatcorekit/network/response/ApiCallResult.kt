package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The chat server's answer to a sent message.
 */
class ApiCallResult : Serializable
