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
}
