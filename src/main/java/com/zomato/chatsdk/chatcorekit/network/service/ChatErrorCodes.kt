package com.zomato.chatsdk.chatcorekit.network.service

/**
 * Default paths of the chat's item-selection and ticket calls, and the codes the chat's failures are logged under. Each is relative, with no leading
 * slash, so it resolves against the chat Retrofit's base URL.
 */
object ChatErrorCodes {
    fun getItemSelectionPageUrl(): String = "user/item-selection/page"

    fun getNewTicketFormUrl(): String = "ticketing/user/new-ticket/form"

    fun getRaiseTicketUrl(): String = "ticketing/user/new-ticket/raise"

    // The codes under which the chat's failures are logged: a call's code is its path.
    fun getOrCreateIssueApi(): String = UrlDefaults.sessionRequestUrl()

    fun feedbackPageConfigApi(): String = UrlDefaults.deferredAppConfigUrl()

    fun pollMessagesApi(): String = UrlDefaults.userMessagesUrl()

    fun getMessagesApi(): String = UrlDefaults.userMessagesUrl()

    fun pubSubConfigApi(): String = UrlDefaults.pubsubConfigUrl()

    fun appConfigApi(): String = UrlDefaults.appConfigUrl()

    fun sendEventsApi(): String = UrlDefaults.eventReceiptsUrl()

    fun sendMultiMessageApi(): String = UrlDefaults.multiMessageUrl()

    fun ziaSubmitApi(): String = UrlDefaults.ziaSubmitUrl()

    fun submitFeedbackApi(): String = UrlDefaults.submitCsatUrl()

    fun refreshMediaUrlApi(): String = UrlDefaults.mediaUrl()

    fun mediaUrlApi(): String = UrlDefaults.mediaUrl()

    fun errorCode(): String = "chat_sdk_error"

    fun startupErrorCode(): String = "startup_error"

    fun restartChatErrorCode(): String = "restart_chat_error"

    fun mqttReconnectionErrorCode(): String = "mqtt_reconnection_error"
}
