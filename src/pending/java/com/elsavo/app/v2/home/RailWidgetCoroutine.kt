package com.elsavo.app.v2.home

import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Coroutine to build a widget configuration for a rail item.
 */
class RailWidgetCoroutine(
    private val vm: HPHomeVM,
    private val meta: RailMeta,
    private val configs: MutableMap<Int, HPWidgetConfig>,
    private val index: Int
) {
    /**
     * Executes the coroutine to create the rail widget configuration.
     */
    suspend fun run() {
        // Unchecked cast: run throws ClassCastException unless the VM's interactor is an
        // HPHomeInteractor.
        val interactor = vm.interactor as HPHomeInteractor
        val bannerData = meta.dynamicBannerData
        // The current value is used for this widget, the counter moves on for the next one
        val position = vm.getSelectedTabIndex()
        vm.setRetryCount(position + 1)
        val trackingData = meta.impressionTrackingData
        val widget = interactor.createBannerWidget(
            bannerData,
            position,
            trackingData?.toImpressionData(),
            ResponseParser.SourceType.Shop.value,
            vm
        )
        // A null widget leaves this index absent from configs, so readers of the map must allow
        // gaps.
        if (widget != null) {
            configs[index] = widget
        }
    }
}
