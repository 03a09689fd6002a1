package com.zomato.android.locationkit.utils

import com.library.zomato.jumbo2.tables.TrackingEvent
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Where the location kit reports faults, and the parser tag it reads its data with.
 */
class ErrorLogger {
    companion object {
        const val PARSER_KEY = "location_kit"

        @JvmStatic
        fun getParserKey(): String = PARSER_KEY

        @JvmStatic
        fun logException(e: Throwable?) = AtomicLibInit.logException(e)

        /** Reports the kit's [event] to the app's analytics under its name. */
        @JvmStatic
        fun logEvent(event: TrackingEvent) = AtomicLibInit.getAnalyticsProvider()?.trackEvent(name = event.name, data = null)

        /**
         * Whether a missing saved location keeps the one the kit already holds. The app has no
         * remote switches for the kit, so the saved one is taken as it is.
         */
        @JvmStatic
        fun shouldKeepCachedLocation(): Boolean = false
    }
}
