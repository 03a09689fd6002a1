package com.zomato.chatsdk.chatcorekit.network.request

import java.io.Serializable

/**
 * A support ticket the user raises.
 */
class NewTicketRequest : Serializable
