package com.zomato.chatsdk.chatcorekit.utils

/**
 * The signed-in user's chat identity, filled once the host app hands over the tokens at the chat's
 * start: every chat request carries the tokens, and failed messages are stored under the ids.
 */
object ChatCoreKitConfig {
    var accessToken: String? = null
    var payloadToken: String? = null
    var appId: Int = 0
    var userId: String = ""
    val clientInfo = ClientInfo()

    class ClientInfo(
        var deviceId: String? = null,
        var clientId: String? = null
    )
}
