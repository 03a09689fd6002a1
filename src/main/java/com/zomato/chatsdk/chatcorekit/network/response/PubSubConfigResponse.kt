package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The MQTT channels the chat listens on.
 */
class PubSubConfigResponse : Serializable
