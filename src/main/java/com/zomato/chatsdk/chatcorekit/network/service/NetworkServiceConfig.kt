package com.zomato.chatsdk.chatcorekit.network.service

/** Where the chat's current requests come from, as the screen that makes them sets it. */
object NetworkServiceConfig {
    var source: String = ""
        private set

    fun setSource(source: String) {
        this.source = source
    }
}
