package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The chat SDK's configuration for this app.
 */
class AppConfigResponse : Serializable
