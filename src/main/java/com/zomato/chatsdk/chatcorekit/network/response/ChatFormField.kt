package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A media message whose url the server has refreshed.
 */
class ChatFormField : Serializable
