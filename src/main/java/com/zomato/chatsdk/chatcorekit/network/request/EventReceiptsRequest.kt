package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * The delivery and read receipts the app reports for messages.
 */
class EventReceiptsRequest : Serializable
