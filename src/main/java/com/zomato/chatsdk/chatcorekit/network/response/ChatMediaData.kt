package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * One file of an email message ("files").
 */
class ChatMediaData : Serializable
