package com.zomato.chatsdk.chatcorekit.network.request

/**
 * Sent as "create" to open a new issue; left out, the server only looks the issue up.
 */
enum class IssueCreateMode {
    create
}
