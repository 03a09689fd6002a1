package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * A message that carries uploaded media.
 */
class MultimediaMessageRequest : Serializable
