package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.widgets.HPWidgetConfig
import okhttp3.Headers

/** Small helpers of the v2 screens' view models. */
object AppUtils {

    /**
     * A new list with a copy of each config (asWidget), so that a list handed to the screen does
     * not change when the view model later updates its own configs.
     */
    fun copyOf(widgets: List<HPWidgetConfig>): List<HPWidgetConfig> = widgets.map { it.asWidget() }

    fun headersToMap(headers: Headers): Map<String, String> = HeaderUtils.headersToMap(headers)

    fun nullIfBlank(value: String?): String? = value?.takeIf { it.isNotBlank() }

    fun nullIfEmpty(value: String?): String? = value?.takeIf { it.isNotEmpty() }
}
