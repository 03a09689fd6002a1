package com.zomato.chatsdk.chatcorekit.tracking

import android.util.Log

/**
 * The chat core's event log: each event goes to the device log under its name with its values;
 * errors at error level.
 */
object AnalyticsTracker2 {
    private const val TAG = "ChatSdkEvents"

    fun trackEvent(eventName: String, vars: Map<String, String>? = null) {
        Log.d(TAG, "$eventName ${vars.orEmpty()}")
    }

    fun logEvent(eventName: String, value: String? = null) {
        Log.d(TAG, "$eventName ${value.orEmpty()}")
    }

    fun logError(eventName: String, vars: Map<String, String>? = null) {
        Log.e(TAG, "$eventName ${vars.orEmpty()}")
    }

    /** An event of one of the chat's tables, with the table's columns. */
    fun trackEvent(tableName: String, builder: UnifiedChatEventsTableBuilder) {
        Log.d(TAG, "$tableName ${builder.toMap()}")
    }

    fun trackEventWithVars(eventName: String, var1: String? = null, var2: String? = null) {
        trackEvent(eventName, mapOf("var1" to var1.orEmpty(), "var2" to var2.orEmpty()))
    }

    fun log(eventName: String, exception: String? = null) {
        Log.d(TAG, "$eventName ${exception.orEmpty()}")
    }

    fun trackException(throwable: Throwable?) {
        Log.e(TAG, "exception", throwable)
    }

    fun logException(throwable: Throwable?) = trackException(throwable)

    /** A screen's lifecycle step; a stop says whether the screen is finishing. */
    fun trackLifecycleEvent(pageName: String, screenType: ScreenType, event: LifecycleEvent, isFinishing: Boolean = false) {
        Log.d(TAG, "$pageName ${screenType.name} ${event.name}${if (isFinishing) " finishing" else ""}")
    }

    fun eventsBuilder(): OneSupportEventsTableBuilder = OneSupportEventsTableBuilder()
}

enum class ScreenType { ACTIVITY, FRAGMENT, DEEPLINK }

enum class LifecycleEvent { ATTACHED, CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED, DETACHED, RECEIVED }
