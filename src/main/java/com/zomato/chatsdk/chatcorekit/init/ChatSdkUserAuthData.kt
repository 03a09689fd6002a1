/*
 * Serializable user identity and access-token data; every field is nullable and defaults to null.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

data class ChatSdkUserAuthData(
    val accessToken: String? = null,
    val clientId: Int? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userImage: String? = null,
    val tokenExpiryTime: Long? = null
): Serializable
