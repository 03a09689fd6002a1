/*
 * Turns a list of radio-type widget data into widget configs for the list adapter, following each
 * radio widget with a 16 dp spacer. Each item is serialized and parsed back with Gson and
 * RadioType1TypeToken. The parsed result, not the input object, goes into the config along with
 * the shared vm, tag and badge count.
 */
package com.elsavo.app.v2.businessonboarding

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.BusinessOnboardingResponse
import com.elsavo.app.v2.beans.HPWidgetRadioType1Data
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpradiotype1.HpRadioType1WidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import kotlinx.coroutines.CoroutineScope

class HPBusinessOnboardingInteractor(scope: CoroutineScope) :
    BaseHPInteractor(scope) {

    var response: BusinessOnboardingResponse? = null

    fun curateWidget(
        widgetData: List<HPWidgetRadioType1Data>? = null,
        tag: String? = null,
        vm: BaseHPVM<*, *>? = null,
        badgeCount: Int? = null
    ): List<HPWidgetConfig?> {
        val widgetConfigs = mutableListOf<HPWidgetConfig>()
        // A null or empty list returns an empty list. Three items give six configs whose sortOrder
        // runs 0, 0, 1, 1, 2, 2, because each radio widget and its spacer share their item index.
        widgetData?.forEachIndexed { index, data ->
            // Each item is copied through a JSON round trip
            var radioData: HPWidgetRadioType1Data? = null
            data.toJsonString()?.let { json ->
                try {
                    radioData = GsonProvider.getGson().fromJson<HPWidgetRadioType1Data>(
                        json,
                        RadioType1TypeToken().type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            HpRadioType1WidgetConfig(radioData).apply {
                this.vm = vm
                this.tag = tag
                this.sortOrder = index
                this.badgeCount = badgeCount
                this.impression = radioData?.impressionTrackingData?.toImpressionData()
            }.let(widgetConfigs::add)
            HPSpaceWidgetConfig(height = HeaderUtils.dpToPx(16)).apply {
                this.vm = vm
                this.sortOrder = index
            }.let(widgetConfigs::add)
        }
        return widgetConfigs
    }


}
