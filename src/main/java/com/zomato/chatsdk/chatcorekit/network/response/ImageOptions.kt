package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The attachment config's options for camera, library and contact uploads.
 */
class ImageOptions : Serializable
