/*
 * Hooks into activity lifecycle callbacks and builds a WindowFrameMonitor for each activity
 * instance whose class carries JankMonitored with reportJank set. On resume, the code creates or
 * reuses the monitor for that instance and calls fpsTracker.d(true). On pause, it calls d(false).
 * On destroy, it stops the monitor and drops its entry. Each monitor reports through a
 * FrameReporter, which turns jank and FPS reports into AppPerfMetric events sent with
 * Jumbo.trackPerfMetric and passes FPS values on to the optional FpsCallback.
 */
package com.zomato.performance.monitoring.fps

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppPerfMetric

/**
 * Every parameter is optional: userId and sessionId are added to metrics only when non-null, and
 * fpsListener is called only for FPS reports.
 */
class ActivityFrameMetrics(
    private val userId: String? = null,
    private val sessionId: String? = null,
    private val debugMode: Boolean? = null,
    private val fpsListener: FpsCallback? = null
) : Application.ActivityLifecycleCallbacks {

    interface FpsCallback {
        fun onFps(fps: Float)
    }

    /**
     * Keyed per activity instance, so each live instance of an activity class has its own entry
     * and the monitor built for its own window.
     */
    private val activityWindows = HashMap<String, WindowFrameMonitor>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Works because JankMonitored has RUNTIME retention; a class without the annotation, or
        // with reportJank = false, is never tracked.
        val jankMonitored = activity::class.java.annotations.find {
            it is JankMonitored
        } as? JankMonitored
        if (jankMonitored != null && jankMonitored.reportJank) {
            startTracking(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Runs for every activity, but stopTracking only acts when this instance already has a
        // monitor.
        stopTracking(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Only destroy removes the entry, and only the one for the destroyed instance.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val activityName = windowKey(activity)
        if (activityWindows.containsKey(activityName)) {
            // The monitor is stopped with a reason, then d(false) is called, and only then is the
            // entry removed, so both calls still find it.
            activityWindows[activityName]?.stop("Activity destroyed")
            activityWindows[activityName]?.fpsTracker?.d(false)
            activityWindows.remove(activityName)
        }
    }

    private fun startTracking(activity: Activity) {
        val activityName = windowKey(activity)
        // A resumed instance that was only paused reuses its existing monitor instead of building
        // a second one for the same window.
        if (activityWindows.containsKey(activityName)) {
            activityWindows[activityName]?.fpsTracker?.d(true)
        } else {
            // The page name is the bare simple name without the identity suffix, so all instances
            // of one class report under the same page.
            val reporter = FrameReporter(activity::class.java.simpleName, this@ActivityFrameMetrics)
            val windowFrameMonitor = WindowFrameMonitor(activity.window, reporter)
            activityWindows[activityName] = windowFrameMonitor
            windowFrameMonitor.fpsTracker.d(true)
        }
    }

    /**
     * Gives keys such as MainActivity@<identity hash>, so two live MainActivity instances map to
     * separate entries.
     */
    private fun windowKey(activity: Activity): String =
        activity::class.java.simpleName + "@" + System.identityHashCode(activity)

    private fun stopTracking(activity: Activity) {
        val activityName = windowKey(activity)
        if (activityWindows.containsKey(activityName)) {
            activityWindows[activityName]?.fpsTracker?.d(false)
        }
    }

    class FrameReporter(
        private val simpleName: String,
        private val metrics: ActivityFrameMetrics
    ) : WindowFrameMonitor.ReportCallback {
        override fun reportJank(
            reason: String,
            frameCount: Int,
            slowFrames: Int,
            duration: Long
        ) {
            // Unlike the FPS event, the jank event sets the debug flag from debugMode; the reason
            // argument is not put into the metric.
            val metric = AppPerfMetric.Builder()
                .setEventName("JANK_REPORTING")
                .setPageName(simpleName)
                .setIsDebug(metrics.debugMode)
                .setDurationTaken(duration)
                .apply {
                    // userId fills the app-type field and sessionId the app-version field; when
                    // either is null, that field is simply not set.
                    metrics.userId?.let {
                        setAppType(it)
                    }
                    metrics.sessionId?.let {
                        setAppVersion(it)
                    }
                }
                .setOsVersion(Build.VERSION.SDK_INT.toString())
                .setDeviceName(Build.MANUFACTURER + " " + Build.MODEL)
                .setFrameInfo(AppPerfMetric.FrameInfo(slowFrames, frameCount))
                .build()
            Jumbo.trackPerfMetric(metric)
        }

        override fun reportFps(
            fps: Float,
            durationTaken: Float,
            frameCount: Int,
            slowFrames: Int
        ) {
            val metric = AppPerfMetric.Builder()
                .setEventName("FPS_REPORTING")
                .setPageName(simpleName)
                .apply {
                    metrics.userId?.let {
                        setAppType(it)
                    }
                    metrics.sessionId?.let {
                        setAppVersion(it)
                    }
                }
                .setDurationTaken(durationTaken.toLong())
                .setOsVersion(Build.VERSION.SDK_INT.toString())
                .setDeviceName(Build.MANUFACTURER + " " + Build.MODEL)
                .setFrameInfo(AppPerfMetric.FrameInfo(slowFrames, frameCount))
                .build()
            Jumbo.trackPerfMetric(metric)
            // The fps value itself is not in the metric, which carries only slow and total frame
            // counts; the listener receives it after the metric is sent.
            metrics.fpsListener?.onFps(fps)
        }
    }

    companion object
}
