package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * How one create or bind of a list row is timed: whether the time is logged, and the prefix of
 * the log line.
 */
data class ViewRendererTrackingConfig(
    val shouldTrack: Boolean = false,
    val loggerPrefix: String
)
