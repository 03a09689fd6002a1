/*
 * Holds the HTTP code, user auth data and payload token from a token fetch.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

data class ChatSdkFetchAccessAndPayloadTokensData(
    val httpCode: Int? = null,
    val userAuthData: ChatSdkUserAuthData? = null,
    val payloadToken: String? = null
): Serializable
