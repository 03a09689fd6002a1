/*
 * Serializable token and notification state; isSynced is the only mutable field, so it can be
 * updated in place.
 */
package com.zomato.chatsdk.chatcorekit.init

import java.io.Serializable

data class FCMNotificationCache(
    val token: String? = null,
    val notificationsEnabled: Boolean? = null,
    var isSynced: Boolean? = null
): Serializable
