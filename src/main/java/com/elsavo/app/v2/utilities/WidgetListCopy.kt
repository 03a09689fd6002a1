package com.elsavo.app.v2.utilities

import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * A new list of the widget configs, each copied through its own asWidget(), so that a screen's
 * later changes to its configs are not seen in the copy; null entries are left out.
 */
fun List<HPWidgetConfig?>.copyList(): List<HPWidgetConfig> = mapNotNull { it?.asWidget() }
