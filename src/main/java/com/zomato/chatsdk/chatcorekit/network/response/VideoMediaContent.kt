package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * "media_content" of a bot media bubble whose media_type is "video".
 */
class VideoMediaContent : Serializable
