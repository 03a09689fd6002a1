package com.zomato.android.zcommons.tracking

import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The commons kit's events, sent to the tracker that the app gave the UI library.
 */
object ZCommonsTracker {

    /** A share from a scratch card page, with how it ended ("share" or "cancel"). */
    fun trackShareAction(trackingId: String?, action: String) {
        AtomicLibInit.getTrackingProvider()?.trackEvent("scratch_card_share", mapOf("tracking_id" to trackingId, "action" to action))
    }
}
