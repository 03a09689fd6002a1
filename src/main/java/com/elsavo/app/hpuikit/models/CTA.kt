package com.elsavo.app.hpuikit.models

/**
 * The kit's call to action is the app's CTA (text, colours, icon, action, tracking), parcelled
 * the same way; callers of either name share one class.
 */
typealias CTA = app.model2.CTA
