/*
 * Serializable holder for a notification token and an enabled flag, both nullable.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

data class ChatSdkNotificationsData(
    val token: String? = null,
    val notificationEnabled: Boolean? = null
): Serializable
