package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Body data of a version-1 message of content type "location", read by MessageBodyJsonDeserializer.
 */
class LocationMessageData : Serializable
