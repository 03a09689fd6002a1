/*
 * Stores a non-null shop-by-category config at its position in the widget map, replacing any entry
 * already there.
 */
package com.elsavo.app.v2.home

import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpshopbycategory.HPShopCatWidgetConfig

suspend fun updateShopCatConfig(
    cfg: HPShopCatWidgetConfig?,
    map: MutableMap<Int, HPWidgetConfig>,
    pos: Int
) {
    if (cfg != null) map[pos] = cfg
}
