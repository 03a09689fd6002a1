package com.zomato.chatsdk.chatcorekit.tracking

/** The chat core's events about a link: what happened to it, and the screen steps it caused. */
object ChatCoreAnalyticsManager {

    fun logEvent(eventName: String, uri: String? = null) =
        AnalyticsTracker2.trackEvent(eventName, mapOf("uri" to uri.orEmpty()))

    fun logLifecycleEvent(eventName: String, screenType: ScreenType, event: LifecycleEvent) =
        AnalyticsTracker2.trackLifecycleEvent(eventName, screenType, event)
}
