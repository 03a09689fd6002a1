package com.elsavo.app.v2.orderscheduling.base

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig

/**
 * The order scheduling screen's shared state, kept for the activity and its pages: the toolbar
 * shown, the toolbar's suffix CTA taps, and the two maps that a schedule is set up with: the item
 * schedule mapping (analyticsMap) holds the page's picked values by widget id, the start date among
 * them; the days mapping (payloadMap) holds each chosen day's quantity by its widget id. The setup
 * and payment CTAs send both, the days as days_quantity.
 */
class HPOrderSchedulingViewModel(application: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    val analyticsMap: MutableMap<String, Any?> = linkedMapOf()
    val payloadMap: MutableMap<String, Any?> = linkedMapOf()

    private var toolbarData: OrderSchedulingToolbarData? = null
    private var headerConfig: HpHeaderListType1WidgetConfig? = null
    private val ctaEvent = SingleLiveEvent<CTA?>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    fun updateToolbarData(data: OrderSchedulingToolbarData?) {
        toolbarData = data
    }

    fun getToolbarData(): OrderSchedulingToolbarData? = toolbarData

    /** The toolbar's suffix CTA goes to the page shown, which handles its action. */
    fun onCtaClick(cta: CTA?) {
        ctaEvent.value = cta
    }

    fun getCtaEvent(): LiveData<CTA?> = ctaEvent

    /** A fresh page load: the picks of the page before are dropped. */
    fun reloadPage() {
        analyticsMap.clear()
        payloadMap.clear()
    }

    /**
     * The day list as the server sent it: each day it gives checked is chosen with its quantity.
     */
    fun updateHeaderConfig(config: HpHeaderListType1WidgetConfig?) {
        headerConfig = config
        config?.list?.forEach {
            val data = (it as? HpCheckboxStepper1WidgetConfig)?.snippetData ?: return@forEach
            if (data.isChecked) updatePrimaryMapping(data.widgetId, data.stepperConfig?.updatedQty ?: data.stepperConfig?.count, true)
        }
    }

    /** The start date, under its date widget's id. */
    fun updateTextImageConfig(date: String?, config: HpTextImageType2WidgetConfig?) {
        updateSecondaryMapping(config?.textImageData?.widgetId, date, true)
    }

    /** A day chosen (with its quantity) or dropped. */
    fun updatePrimaryMapping(widgetId: String?, quantity: Any?, isSelected: Boolean) {
        widgetId ?: return
        if (isSelected) payloadMap[widgetId] = quantity else payloadMap.remove(widgetId)
    }

    /** A value of the page (such as the start date) set under its widget's id. */
    fun updateSecondaryMapping(widgetId: String?, value: Any?, isSelected: Boolean) {
        widgetId ?: return
        if (isSelected) analyticsMap[widgetId] = value else analyticsMap.remove(widgetId)
    }

    fun getRequestParams(): MutableMap<String, Any?> = analyticsMap

    fun getExtraParams(): MutableMap<String, Any?> = payloadMap
}
