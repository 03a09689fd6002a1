package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * The body that closes a multipart upload.
 */
class CompleteUploadRequest : Serializable
