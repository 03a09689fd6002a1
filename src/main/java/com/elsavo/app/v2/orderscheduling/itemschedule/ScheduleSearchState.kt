package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaccordiontype2.HpAccordion2WidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.CoroutineScope

/**
 * The item schedule page's state: its postback params, its bottom CTA, the start date picked
 * (searchText) and the date widget a picked date goes to, and the changes that the page's widgets
 * make to its widget list: days checked and their quantities, the day list's and accordions'
 * expansion, the date shown. Days may sit inside the page's header list, so ids are looked for
 * there too.
 */
class ScheduleSearchState(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var searchText: String? = null
    private var postbackParams: String? = null
    private var cta: CTA? = null
    private var datePickerConfig: HpTextImageType2WidgetConfig? = null

    data class ScheduleMappingData(val primary: String?, val secondary: Any?, val key: Boolean)

    fun setPostbackParams(params: String?) { postbackParams = params }
    fun getPostbackParams(): String? = postbackParams
    fun setCta(cta: CTA?) { this.cta = cta }
    fun getCta(): CTA? = cta
    fun setSelectedDate(date: String?) { searchText = date }
    fun getSelectedDate(): String? = searchText
    fun setDatePickerConfig(config: HpTextImageType2WidgetConfig?) { datePickerConfig = config }
    fun getDatePickerConfig(): HpTextImageType2WidgetConfig? = datePickerConfig

    /** The page's widgets, each holding its index in the list as its position. */
    fun buildWidgetConfigs(sections: List<WidgetSection>?, layoutConfig: LayoutConfig?, source: String, vm: BaseHPVM<*, *>): List<HPWidgetConfig> =
        curate(sections, layoutConfig, source, vm, integer = null).onEachIndexed { index, config -> config.position = index }

    private fun idOf(config: HPWidgetConfig): String? = when (config) {
        is HpCheckboxStepper1WidgetConfig -> config.snippetData?.widgetId
        is HpTextImageType2WidgetConfig -> config.textImageData?.widgetId
        is HpHeaderListType1WidgetConfig -> config.data?.widgetId
        is HpAccordion2WidgetConfig -> config.widgetData?.widgetId
        else -> null
    }

    fun findWidgetById(widgetId: String?, list: List<HPWidgetConfig>): HPWidgetConfig? {
        widgetId ?: return null
        list.forEach { config ->
            if (idOf(config) == widgetId) return config
            (config as? HpHeaderListType1WidgetConfig)?.list?.let { children -> findWidgetById(widgetId, children)?.let { return it } }
        }
        return null
    }

    /** The day's quantity, kept within its limits where they are given. */
    fun updateStepperQuantity(position: Int?, widgetId: String?, list: List<HPWidgetConfig>, quantity: Int, min: Int?, max: Int?) {
        val config = findWidgetById(widgetId, list) as? HpCheckboxStepper1WidgetConfig ?: return
        var qty = quantity
        if (max != null && qty > max) qty = max
        if (min != null && qty < min) qty = min
        config.snippetData?.stepperConfig?.updatedQty = qty
        config.addingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(qty)
    }

    fun updateCheckboxSelection(position: Int?, widgetId: String?, list: List<HPWidgetConfig>, isChecked: Boolean?) {
        val data = (findWidgetById(widgetId, list) as? HpCheckboxStepper1WidgetConfig)?.snippetData ?: return
        data.isChecked = isChecked == true
    }

    fun toggleHeaderListExpansion(position: Int, list: List<HPWidgetConfig>, isCollapsed: Boolean) {
        (list.getOrNull(position) as? HpHeaderListType1WidgetConfig)?.data?.isCollapsed = isCollapsed
    }

    fun toggleAccordion(config: HpAccordion2WidgetConfig?, list: List<HPWidgetConfig>) {
        val accordion = (findWidgetById(config?.widgetData?.widgetId, list) as? HpAccordion2WidgetConfig)?.widgetData?.accordionConfig ?: return
        accordion.isExpanded = accordion.isExpanded != true
    }

    fun getHeaderListConfig(list: List<HPWidgetConfig>): HpHeaderListType1WidgetConfig? =
        list.firstOrNull { it is HpHeaderListType1WidgetConfig } as? HpHeaderListType1WidgetConfig

    fun updateHeaderListConfig(list: List<HPWidgetConfig>): HpHeaderListType1WidgetConfig? = getHeaderListConfig(list)

    /** The picked date shown under the date widget's heading. */
    fun updateSelectedDateWidget(widgetId: String?, list: List<HPWidgetConfig>, date: String?) {
        val data = (findWidgetById(widgetId, list) as? HpTextImageType2WidgetConfig)?.textImageData ?: return
        data.subHeading = TextData(date)
    }
}
