package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The chat server's answer to the start of a multipart upload.
 */
class UploadInitiateResponse : Serializable
