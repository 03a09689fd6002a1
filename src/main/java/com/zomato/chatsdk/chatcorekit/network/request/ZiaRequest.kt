package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * An answer to a bot card, sent to the bot.
 */
class ZiaRequest : Serializable
