package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * Content of a chat action of type error_state_banner, read by ChatActionJsonDeserializer.
 */
class ErrorStateBannerData : Serializable
