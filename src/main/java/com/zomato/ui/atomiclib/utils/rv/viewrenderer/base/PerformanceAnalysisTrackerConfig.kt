/*
 * Holds switches and tags for timing view creation and binding, with separate system and method
 * tracing flags for each phase. The two prefixes are log text that ends just before a time value.
 * All fields are vars, so settings can be changed after construction.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

data class PerformanceAnalysisTrackerConfig(
    var shouldEnableGlobalPerformanceTracing: Boolean = false,
    var customOnCreateLoggerPrefix: String = "ZPerfTraceLogger: onCreate time taken : ",
    var customOnBindLoggerPrefix: String = "ZPerfTraceLogger: onBind time taken : ",

    var shouldEnableOnCreateSystemTracing: Boolean = false,
    var shouldEnableOnCreateMethodTracing: Boolean = false,
    var shouldEnableOnBindSystemTracing: Boolean = false,
    var shouldEnableOnBindMethodTracing: Boolean = false,
    var onCreateSystemTraceTag: String? = null,
    var onBindSystemTraceTag: String? = null,
    var onCreateMethodTraceTag: String? = null,
    var onBindMethodTraceTag: String? = null
)
