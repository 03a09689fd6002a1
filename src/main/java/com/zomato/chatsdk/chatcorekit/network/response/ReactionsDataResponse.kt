package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A message's "reactions_data" object, read by MessageBodyJsonDeserializer.
 */
class ReactionsDataResponse : Serializable
