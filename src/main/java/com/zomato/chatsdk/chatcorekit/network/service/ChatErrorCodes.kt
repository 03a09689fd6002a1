package com.zomato.chatsdk.chatcorekit.network.service

/**
 * Default paths of the chat's item-selection and ticket calls. Each is relative, with no leading
 * slash, so it resolves against the chat Retrofit's base URL.
 */
object ChatErrorCodes {
    fun getItemSelectionPageUrl(): String = "user/item-selection/page"

    fun getNewTicketFormUrl(): String = "ticketing/user/new-ticket/form"

    fun getRaiseTicketUrl(): String = "ticketing/user/new-ticket/raise"
}
