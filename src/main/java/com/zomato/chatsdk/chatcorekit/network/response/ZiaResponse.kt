package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The bot's answer to a submitted card.
 */
class ZiaResponse : Serializable
