package com.elsavo.app.v2.home

import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Builds the home banner widget config from the rail's banner data and stores it at the given position.
 */
fun addHomeBannerWidget(
    vm: HPHomeVM,
    meta: RailMeta,
    map: MutableMap<Int, HPWidgetConfig>,
    pos: Int
) {
    // No request is made; the widget is built only from banner data already carried in meta.
    val factory = vm.interactor as HomeWidgetFactory
    val dynamicBannerData = meta.dynamicBannerData
    val homeBannerData = meta.homeBannerData
    val widgetPosition = vm.selectedTabIndex
    // retryCount becomes the tab index plus one, e.g. tab 1 gives 2.
    vm.retryCount = widgetPosition + 1
    val hosBanner = factory.createHomeBannerWidget(
        dynamicBannerData,
        homeBannerData,
        widgetPosition,
        meta.impressionTrackingData?.toImpressionData(),
        ResponseParser.SourceType.Shop.value,
        vm
    )
    if (hosBanner != null) map[pos] = hosBanner
}
