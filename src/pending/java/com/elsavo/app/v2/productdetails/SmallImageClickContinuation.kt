package com.elsavo.app.v2.productdetails

import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig

/**
 * A null config leaves the current media index unchanged.
 */
fun HPProductDetailsVM.handleSmallImageClick(
    config: HPProductImageWidgetConfig?
) {
    if (config != null) {
        mediaIndexLiveData.value = config.sortOrder
    }
}
