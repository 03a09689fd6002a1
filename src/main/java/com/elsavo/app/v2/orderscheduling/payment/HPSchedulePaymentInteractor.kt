/*
 * Builds and inspects the widget list for the scheduled-item payment screen on behalf of its view
 * model. Selection is kept on the text-image data of each HpTextImageType4WidgetConfig:
 * markSelectedWidgets writes it and findSelectedConfig reads it back from the same list.
 * BottomContainerData repackages the response's CTA and bottom info blocks.
 */
package com.elsavo.app.v2.orderscheduling.payment

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderSchedulingBottomInfoData
import com.elsavo.app.v2.beans.ScheduledItemPaymentListingResponse
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetConfig
import kotlinx.coroutines.CoroutineScope

class HPSchedulePaymentInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /**
     * Set from the restored bundle or setPostbackParams, and passed to the payment listing
     * request.
     */
    var postbackParams: String? = null

    /** The payment options' widgets, built from the page's sections. */
    fun buildRailConfigs(sections: List<WidgetSection>?, sourceType: String, widgetActionListener: BaseHPVM<*, *>): List<HPWidgetConfig> =
        curate(sections, null, sourceType, widgetActionListener, integer = null)

    /**
     * Matching is by widgetId, so every type-4 widget sharing the clicked id is marked selected
     * and all others cleared. A null config matches only widgets with a null id. Other widget
     * types are left untouched.
     */
    fun markSelectedWidgets(config: HpTextImageType4WidgetConfig?, rawConfigList: List<HPWidgetConfig>) {
        rawConfigList.forEach {
            if (it !is HpTextImageType4WidgetConfig) {
                return@forEach
            }
            if (it.textImageData?.widgetId == config?.textImageData?.widgetId) {
                it.textImageData?.isSelected = true
            } else {
                it.textImageData?.isSelected = false
            }
        }
    }

    fun toBottomContainerData(response: ScheduledItemPaymentListingResponse?): BottomContainerData {
        return BottomContainerData(
            cta = response?.cta,
            bottomInfoData = response?.bottomInfo,
            lowBalanceBottomInfoData = response?.lowBalanceBottomInfo
        )
    }

    /**
     * A null isSelected counts as unselected; null is returned when no type-4 widget is marked.
     */
    fun findSelectedConfig(rawConfigList: List<HPWidgetConfig>): HpTextImageType4WidgetConfig? {
        rawConfigList.forEach {
            if (it !is HpTextImageType4WidgetConfig) {
                return@forEach
            }
            val data = it.textImageData ?: return@forEach
            if (data.isSelected == true) {
                return it
            }
        }
        return null
    }

    data class BottomContainerData(
        val cta: CTA? = null,
        val bottomInfoData: OrderSchedulingBottomInfoData? = null,
        val lowBalanceBottomInfoData: OrderSchedulingBottomInfoData? = null,
    )
}
