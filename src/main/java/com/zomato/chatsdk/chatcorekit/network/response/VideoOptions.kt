package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The attachment config's options for video uploads.
 */
class VideoOptions : Serializable
