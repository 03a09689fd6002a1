package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The attachment config's options for location sharing.
 */
class LocationOptions : Serializable
