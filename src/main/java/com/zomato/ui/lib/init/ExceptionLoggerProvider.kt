package com.zomato.ui.lib.init

import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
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

        /** Reports a named event with its values to the app's log. */
        fun logEvent(name: String, values: List<String>) = AtomicLibInit.logMessage("$name $values")

        /** The class that the app parses a custom alert of the given type into; null for none. */
        fun getDataType(alertType: String): Type? = null

        /** How lists time their rows; null for the defaults. */
        fun getPerformanceAnalysisTrackerConfig(): PerformanceAnalysisTrackerConfig? = null

        /** The app's second analytics tracker, where screens report impressions and clicks. */
        val analyticsProvider2: AtomicLibInit.AnalyticsProvider?
            get() = AtomicLibInit.getAnalyticsProvider2()

        /**
         * The list items of the snippets: what the mapper makes of each, else its parsed data;
         * data that no list can show is left out.
         */
        fun filterList(
            items: List<SnippetResponseData>,
            snippetDataMapper: ((SnippetResponseData) -> List<Any?>)? = null,
        ): MutableList<RecyclerItemData> = items.flatMap { snippet ->
            snippetDataMapper?.invoke(snippet)?.takeIf { it.isNotEmpty() } ?: listOf(snippet.snippetData)
        }.filterIsInstance<RecyclerItemData>().toMutableList()

        /** The list items of the snippets, as filterList gives them; null for no snippets. */
        fun curateItems(items: List<SnippetResponseData>?): MutableList<RecyclerItemData>? = items?.let { filterList(it) }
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

    fun getCurator(): Provider? = provider
}

/** The UI library's init as the form screens name it. */
typealias UiLibInit = ExceptionLoggerProvider
