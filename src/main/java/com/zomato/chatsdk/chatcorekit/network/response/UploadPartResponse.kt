package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The target of one part of a multipart upload.
 */
class UploadPartResponse : Serializable
