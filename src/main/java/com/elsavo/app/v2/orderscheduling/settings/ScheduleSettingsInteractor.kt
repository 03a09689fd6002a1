package com.elsavo.app.v2.orderscheduling.settings

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailItemWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFiltersRailType1WidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import kotlinx.coroutines.CoroutineScope

/**
 * The scheduling settings page's widgets: built from its sections, a product's quantity set in its
 * request and its card, and a filter picked on the rail, whose products replace the widgets below
 * the rail.
 */
class ScheduleSettingsInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** The rail a filter was picked on, the filter's id, and the page's list the rail is in. */
    class FilterSelection(val rail: HpFiltersRailType1WidgetConfig, val filterId: String, val widgets: MutableList<HPWidgetConfig>)

    fun buildProductWidgets(config: BaseHPVM<*, *>, sections: List<WidgetSection>?, sourceType: String): List<HPWidgetConfig> =
        curate(sections, null, sourceType, config, integer = null)

    fun selectFilterItem(filterId: String, widgets: MutableList<HPWidgetConfig>): FilterSelection? {
        val rail = widgets.filterIsInstance<HpFiltersRailType1WidgetConfig>().firstOrNull { rail ->
            rail.list?.any { (it as? HpFilterRailItemWidgetConfig)?.filterRailItem?.id == filterId } == true
        } ?: return null
        return FilterSelection(rail, filterId, widgets)
    }

    /** The picked filter is marked selected on its rail, the others not. */
    fun updateFilterHeader(selection: FilterSelection?) {
        selection ?: return
        selection.rail.list = selection.rail.list?.map { item ->
            val filter = item as? HpFilterRailItemWidgetConfig ?: return@map item
            (filter.asWidget() as HpFilterRailItemWidgetConfig).apply {
                filterRailItem = filterRailItem?.copy(isSelected = filterRailItem?.id == selection.filterId)
            }
        }
    }

    /** The widgets below the rail give way to the picked filter's sections. */
    fun applyFilterSections(selection: FilterSelection?, sections: List<WidgetSection>?, vm: BaseHPVM<*, *>) {
        selection ?: return
        val at = selection.widgets.indexOf(selection.rail)
        if (at < 0) return
        while (selection.widgets.size > at + 1) selection.widgets.removeAt(selection.widgets.size - 1)
        selection.widgets.addAll(curate(sections, null, selection.rail.tag, vm, integer = null))
    }

    /** The quantity a tap asks for goes into the request's body as "Quantity" (a key chosen here). */
    fun updateLocalQuantity(endPoint: EndPointData?, quantity: Int?) {
        endPoint ?: return
        val body = HeaderUtils.toJsonObject(endPoint.body) ?: com.google.gson.JsonObject()
        body.addProperty("Quantity", quantity ?: 0)
        endPoint.body = body
    }

    /** The product's cards (the tapped one among them) show the quantity the server took. */
    fun updateProductQuantity(productId: Int, widgets: List<HPWidgetConfig>, quantity: Int, config: HpProductCard1WidgetConfig) {
        val cards = widgets.filterIsInstance<HpProductCard1WidgetConfig>().filter { it.productData?.productId == productId } + config
        cards.forEach { card ->
            card.productData?.quantity = quantity
            card.productData?.updatedQty = quantity
            card.addingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(quantity)
        }
    }
}
