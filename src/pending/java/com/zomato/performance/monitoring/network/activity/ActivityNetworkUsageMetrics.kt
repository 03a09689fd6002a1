/*
 * Tracks the app's network traffic per activity and for the app as a whole through activity
 * lifecycle callbacks. The callbacks hand their TrafficStats work to one single-threaded coroutine
 * scope, so it runs in callback order and the per-name manager map is touched from one thread.
 * Resume takes a baseline for the activity's name, pause adds the traffic since then, and destroy
 * reports that name's total. When the last created activity is destroyed, the app-wide manager
 * started at the first create is sampled and reported. Reports go to two tracking tables in KB.
 */
package com.zomato.performance.monitoring.network.activity

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Process
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.zomato.performance.monitoring.models.MonitoringName
import com.zomato.performance.monitoring.models.PerformanceEvent
import com.zomato.performance.utils.PerformanceCallback
import com.zomato.performance.utils.toDecimalString
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * sourceName and sourceId only fill the perf metric's app type and app version, and only when
 * non-null; metricsCallback is read only by the error handler.
 */
class ActivityNetworkUsageMetrics(
    private val sourceName: String? = null,
    private val sourceId: String? = null,
    private val metricsCallback: MetricsCallback? = null
) : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val KB = 1024L

    }

    private val uid = Process.myUid()
    private var activeCount = 0
    /**
     * Created lazily and never cleared, so its totalUsage keeps adding over every app-wide window
     * and each App report is cumulative.
     */
    private var usageManager: NetworkUsageManager? = null
    private val exceptionHandler = ErrorHandler(this)
    /**
     * All launches share one thread, so coroutines run one at a time in launch order, which keeps
     * a reset ahead of the sample that follows it.
     */
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher() + exceptionHandler)
    private val managersByActivity = mutableMapOf<String, NetworkUsageManager>()

    /**
     * The annotation's name wins over the simple class name; this string keys the per-activity
     * managers and labels reports, so two live instances of one class share a manager.
     */
    private fun getActivityName(activity: Activity): String {
        return activity::class.java.annotations
            .filterIsInstance<MonitoringName>()
            .firstOrNull()
            ?.name
            ?: activity::class.java.simpleName
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activeCount == 0) {
            if (usageManager == null) usageManager = NetworkUsageManager()
            scope.launch(exceptionHandler) { usageManager?.reset(uid) }
        }
        activeCount ++
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        val name = getActivityName(activity)

        // For a known name, only the baseline moves, so totalUsage keeps adding across resume and
        // pause cycles. A new name gets its baseline taken right away.
        scope.launch(exceptionHandler) {
            if (managersByActivity.containsKey(name)) {
                managersByActivity[name]?.reset(uid)
            } else {
                val manager = NetworkUsageManager()
                manager.reset()
                managersByActivity[name] = manager
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val name = getActivityName(activity)
        scope.launch(exceptionHandler) {
            // Resume queued its coroutine earlier on the same thread, so the manager normally
            // exists here; sampling adds this foreground stretch to the name's total.
            if (managersByActivity.containsKey(name)) {
                managersByActivity[name]?.sample(uid)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        val name = getActivityName(activity)
        // Example: creating A and B gives 2; destroying B leaves 1 and reports only B, then
        // destroying A reaches 0 and also reports App.
        activeCount--;
        if (activeCount == 0) {
            // The final app sample and its report run on the scope's background thread.
            scope.launch(exceptionHandler) {
                usageManager?.sample()
                usageManager?.totalUsage?.also {
                    reportUsage("App", it)
                }
            }
        }
        // The entry is removed after its total is read, so a later activity with the same name
        // starts a new manager from zero.
        scope.launch(exceptionHandler) {
            if (managersByActivity.containsKey(name)) {
                val usage = managersByActivity[name]?.totalUsage
                managersByActivity.remove(name)
                if (usage == null) return@launch
                reportUsage(name, usage)
            }
        }
    }

    private fun reportUsage(pageName: String, usage: Usage) {
        AppDebugEventsTracking.newBuilder()
            .setEventName(PerformanceEvent.NETWORK_USAGE_REPORTING)
            .setSnippetInfo(AppDebugEventsTracking.SnippetInfo(null, pageName, null))
            .setMetaData(mutableMapOf<String, String>().apply {
                // Integer division truncates: 3,500,000 bytes becomes 3417 KB, and a timeTaken of
                // 90,500 ms becomes a duration of 90 seconds.
                this["downloads"] = (usage.downloads / KB).toString()
                this["uploads"] = (usage.uploads / KB).toString()
                this["duration"] = (usage.timeTaken / 1000).toString()
                this["image_downloads"] = usage.imageDownloads.toString()
                this["video_downloads"] = usage.videoDownloads.toString()
                this["image_cache_hit_ratio"] = usage.imageCache.hitRatio.toDecimalString(2)
                this["video_cache_hit_ratio"] = usage.videoCache.hitRatio.toDecimalString(2)
            })
            .send()

        // The same usage is sent a second time as a perf metric, again in KB but with no duration.
        Jumbo.trackPerfMetric(
            AppPerfMetric.Builder()
                .setEventName("NETWORK_USAGE_REPORTING")
                .setPageName(pageName)
                .also { sourceName?.run { it.setAppType(this) } }
                .also { sourceId?.run { it.setAppVersion(this) } }
                .setOsVersion(Build.VERSION.SDK_INT.toString())
                .setDeviceName(Build.MANUFACTURER + " " + Build.MODEL)
                .setNetworkInfo(
                    AppPerfMetric.NetworkInfo(
                        downloads = usage.downloads / KB,
                        uploads = usage.uploads / KB,
                        imageDownloads = usage.imageDownloads,
                        videoDownloads = usage.videoDownloads,
                        imageCacheHitRatio = usage.imageCache.hitRatio,
                        videoCacheHitRatio = usage.videoCache.hitRatio
                    )
                )
                .build()
        )
    }

    class NetworkUsageTrackerException(cause: Throwable) : Exception(cause)

    interface MetricsCallback : PerformanceCallback

    /**
     * Placed in the scope's context and passed to each launch, so an uncaught exception in a
     * tracking coroutine ends up in handleException.
     */
    private class ErrorHandler(
        val metrics: ActivityNetworkUsageMetrics
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            when (exception) {
                is CancellationException -> Unit
                else -> {
                    metrics.metricsCallback?.also { }
                }
            }
        }
    }
}
