package com.zomato.ui.lib.init

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import java.lang.reflect.Type

/**
 * Where the UI library's snippets report faults and tracking events. Until the app sets its own
 * provider, everything goes to what the app gave AtomicLibInit.
 */
object ExceptionLoggerProvider {

    interface Provider {
        fun getTrackingProvider(): AtomicLibInit.TrackingProvider? = AtomicLibInit.getTrackingProvider()

        fun getAnalyticsProvider(): AtomicLibInit.AnalyticsProvider? = AtomicLibInit.getAnalyticsProvider()

        /** The tracker that snippets report button clicks to. */
        fun getTrackingHelper(): AtomicLibInit.TrackingProvider? = getTrackingProvider()

        /** The tracker that forms report clicks of their buttons and steppers to. */
        fun getTracker(): AtomicLibInit.AnalyticsProvider? = getAnalyticsProvider()

        fun logException(e: Throwable?) = AtomicLibInit.logException(e)

        /** The class that the app parses a custom alert of the given type into; null for none. */
        fun getDataType(alertType: String): Type? = null

        /** How lists time their rows; null for the defaults. */
        fun getPerformanceAnalysisTrackerConfig(): PerformanceAnalysisTrackerConfig? = null
    }

    private object AtomicLibProvider : Provider

    var provider: Provider = AtomicLibProvider
        @JvmName("providerValue") get
        @JvmName("setProviderValue") set

    fun getProvider(): Provider? = provider

    fun getAnalyticsProvider(): AtomicLibInit.AnalyticsProvider? = provider.getAnalyticsProvider()

    val analyticsProvider: AtomicLibInit.AnalyticsProvider?
        @JvmName("analyticsProviderValue") get() = getAnalyticsProvider()

    fun getExceptionLogger(): Provider? = provider

    val analytics: Provider?
        get() = provider

    fun getCommunicator(): Provider? = provider

    fun getAppConfig(): Provider? = provider
}

/** The UI library's init as the form screens name it. */
typealias UiLibInit = ExceptionLoggerProvider
