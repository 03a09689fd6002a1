package com.zomato.android.zcommons.init

import com.zomato.kits.zcommonscore.Analytics
import com.zomato.kits.zcommonscore.base.data.PageEvent
import com.zomato.kits.zcommonscore.base.data.PageType
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The commons kit's tracker: page lifecycle events go to the kits' [Analytics], exceptions to the
 * UI library's log, and screen views to the commons log.
 */
object AnalyticsHub {

    class Tracker {
        fun logException(t: Throwable) = AtomicLibInit.logException(t)

        /** componentType and event are the names of a [PageType] and a [PageEvent]. */
        fun logLifecycleEvent(pageName: String?, componentType: String, event: String) =
            Analytics.trackPageEvent(pageName.orEmpty(), PageType.valueOf(componentType), PageEvent.valueOf(event))

        fun trackScreenView(pageName: String?) = ZCommonsInit.getCommunicator().log("Screen view $pageName")
    }

    private val tracker = Tracker()

    @JvmStatic
    fun getTracker(): Tracker = tracker
}
