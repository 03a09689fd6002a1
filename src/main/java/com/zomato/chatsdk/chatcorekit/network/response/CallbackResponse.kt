package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The state of the user's call-back request.
 */
class CallbackResponse : Serializable
