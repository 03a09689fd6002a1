package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * How ViewRendererRegistry times one create or bind: off unless shouldTrack, logged with the prefix.
 */
data class ViewRendererTrackingConfig(
    val shouldTrack: Boolean = false,
    val loggerPrefix: String = ""
)
