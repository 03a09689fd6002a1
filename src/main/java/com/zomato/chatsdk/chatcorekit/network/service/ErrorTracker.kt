package com.zomato.chatsdk.chatcorekit.network.service

/**
 * The chat's start flow. In the "builder" flow the host hands over both tokens in one call; the
 * app sets no flow, so the start fetches the two tokens side by side.
 */
object ErrorTracker {
    var chatFlowType: String? = null

    fun getFlowType(): String? = chatFlowType
}
