package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type banner, read by ChatActionJsonDeserializer.
 */
class BannerData3 : Serializable
