package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

/**
 * The host app's answer to an access-token request: the HTTP status (200 with data), and the
 * user's chat credentials.
 */
data class ChatSdkAccessTokenResult(
    val status: Int,
    val data: ChatSdkUserAuthData?
) : Serializable
