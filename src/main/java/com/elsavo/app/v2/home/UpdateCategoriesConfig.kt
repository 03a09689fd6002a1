/*
 * Fills a categories widget config from rail metadata and stores it in the widget map, keyed by
 * position.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetConfig

fun updateCategoriesConfig(
    cfg: HPCategoriesWidgetConfig?,
    map: MutableMap<Int, HPWidgetConfig>,
    pos: Int,
    meta: RailMeta
) {
    cfg?.apply {
        headerText = meta.heading
        mediaURL = meta.iconPath
    }
    // A null config leaves any existing entry at pos in place.
    if (cfg != null) map[pos] = cfg
}
