package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The answer to a request that a dynamic node makes.
 */
class DynamicNodeResponse : Serializable
