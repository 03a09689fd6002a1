package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A message's "events" object, read by MessageBodyJsonDeserializer.
 */
class MessageEventsResponse : Serializable
