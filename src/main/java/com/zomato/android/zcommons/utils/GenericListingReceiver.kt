package com.zomato.android.zcommons.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Tells its host when a download that the page started has finished. */
class GenericListingReceiver(private val host: StatusBarAware) : BroadcastReceiver() {

    interface StatusBarAware {
        fun onStatusBarChanged() {}
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        host.onStatusBarChanged()
    }
}
