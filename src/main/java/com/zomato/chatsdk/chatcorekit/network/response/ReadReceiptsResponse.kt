package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Who has read a message.
 */
class ReadReceiptsResponse : Serializable
