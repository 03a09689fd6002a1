package com.elsavo.app.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for connectivity changes at app start; the app's listeners declare no callbacks, so
 * a change needs no handling here.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }

    interface NetworkChangeListener
}
