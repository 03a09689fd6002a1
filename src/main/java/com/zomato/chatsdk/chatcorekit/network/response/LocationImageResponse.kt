package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The map image of a shared location.
 */
class LocationImageResponse : Serializable
