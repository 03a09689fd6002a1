package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * Several messages sent in one call.
 */
class MultiMessageRequest : Serializable
