package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * Starts a multipart upload.
 */
class UploadInitiateRequest : Serializable
