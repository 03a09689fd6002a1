/*
 * Hands out the relative request paths of the chat services, one function per call, each returning
 * a fixed string.
 */
package com.zomato.chatsdk.chatcorekit.network.service

/**
 * Default paths of the chat services' calls. Each is relative, with no leading slash, so it
 * resolves against the chat Retrofit's base URL.
 */
object UrlDefaults {
    /**
     * Retrofit joins a path with no leading slash after the base URL's own path, so a base that
     * ends in a segment such as "v1/" keeps that segment. A leading slash here would drop it, and
     * the base URL must end in a slash for the join to work.
     */
    fun appConfigUrl(): String = "user/app/config"

    fun pubsubConfigUrl(): String = "user/pubsub/config"

    fun initiateUploadUrl(): String = "user/upload/initiate"

    fun uploadPartUrl(): String = "user/upload/part"

    fun completeUploadUrl(): String = "user/upload/complete"

    fun mediaUrl(): String = "user/message/media"

    fun deferredAppConfigUrl(): String = "user/app/deferred-config"

    fun readReceiptsUrl(): String = "user/message/read-receipts"

    fun multimediaMessageUrl(): String = "user/message/multimedia"

    /**
     * Only one letter separates this path from userMessageUrl, and multiMessageUrl sits under this
     * path.
     */
    fun userMessagesUrl(): String = "user/messages"

    fun userMessageUrl(): String = "user/message"

    fun multiMessageUrl(): String = "user/messages/multi"

    fun eventReceiptsUrl(): String = "user/message/events"

    fun csatFormUrl(): String = "user/csat/form"

    fun submitCsatUrl(): String = "user/csat/submit"

    fun ziaSubmitUrl(): String = "user/zia/submit"

    fun sessionRequestUrl(): String = "user/session"

    fun getOrCreateCallbackUrl(): String = "user/callback"

    fun cancelCallbackUrl(): String = "user/callback/cancel"

    fun requestCallbackAgainUrl(): String = "user/callback/retry"

    fun locationImageUrl(): String = "user/location/image"

    fun submitFormUrl(): String = "user/form/submit"
}
