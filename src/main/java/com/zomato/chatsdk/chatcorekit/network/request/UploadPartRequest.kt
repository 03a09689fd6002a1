package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * Asks for the target of one part of a multipart upload.
 */
class UploadPartRequest : Serializable
