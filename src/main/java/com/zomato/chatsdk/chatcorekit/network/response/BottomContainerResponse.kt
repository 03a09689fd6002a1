package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * A message's "bottom_container" object, read by MessageBodyJsonDeserializer.
 */
class BottomContainerResponse : Serializable
