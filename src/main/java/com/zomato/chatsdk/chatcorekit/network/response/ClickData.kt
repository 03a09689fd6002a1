package com.zomato.chatsdk.chatcorekit.network.response

import java.io.Serializable

/**
 * The form the user fills in to raise a support ticket.
 */
class ClickData : Serializable
