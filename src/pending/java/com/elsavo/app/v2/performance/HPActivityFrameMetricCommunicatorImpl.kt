/*
 * Passes each FPS value from ActivityFrameMetrics to DebugFrameLogger.logFps unchanged.
 */
package com.elsavo.app.v2.performance

import com.elsavo.app.debug.DebugFrameLogger
import com.zomato.performance.monitoring.fps.ActivityFrameMetrics

class HPActivityFrameMetricCommunicatorImpl : ActivityFrameMetrics.FpsCallback {
    override fun onFps(fps: Float) {
        DebugFrameLogger.logFps(fps)
    }
}
