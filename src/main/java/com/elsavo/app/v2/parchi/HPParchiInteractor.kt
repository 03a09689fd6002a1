package com.elsavo.app.v2.parchi

import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.beans.HPWidgetProductCard2Data
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard2.HpProductCard2WidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.CoroutineScope

/**
 * The parchi cart's work on its widget list: builds the configs from the cart's sections, finds
 * the product cards (the list's own cards and the horizontal cards inside them) and keeps them in
 * step with the quantities that the cart's add-to-cart answers give.
 */
class HPParchiInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    fun buildWidgetConfigs(sections: List<WidgetSection>?, config: LayoutConfig?, source: String?, vm: BaseHPVM<*, *>): MutableList<HPWidgetConfig> =
        curate(sections, config, source, vm, integer = null).toMutableList()

    private fun card1(productId: Int, widgets: List<HPWidgetConfig>): HpProductCard1WidgetConfig? =
        widgets.filterIsInstance<HpProductCard1WidgetConfig>().firstOrNull { it.productData?.productId == productId }

    /** A horizontal card stands in the list itself or in a product card's own list. */
    private fun card2(productId: Int, widgets: List<HPWidgetConfig>): HpProductCard2WidgetConfig? =
        (widgets + widgets.filterIsInstance<HpProductCard1WidgetConfig>().flatMap { it.list.orEmpty() })
            .filterIsInstance<HpProductCard2WidgetConfig>().firstOrNull { it.productData?.productId == productId }

    fun findCard1(productId: Int, widgets: List<HPWidgetConfig>): HPWidgetProductCard1Data? = card1(productId, widgets)?.productData

    fun findCard2(productId: Int, widgets: List<HPWidgetConfig>): HPWidgetProductCard2Data? = card2(productId, widgets)?.productData

    fun findStepperStatus(productId: Int, widgets: List<HPWidgetConfig>): HPStepperView.AddingToCartStatus? =
        card1(productId, widgets)?.addingToCartStatus

    /** The quantity picked on the card goes in the add-to-cart request's body. */
    fun showAddingToCart(endPointData: EndPointData?, quantity: Int?) {
        mergeDataIntoJson(endPointData, JsonUtils.hpMapOf("Quantity" to (quantity ?: 0)))
    }

    /** The card takes the cart's quantity (a card at 0 hides its stepper) and the answer's total price. */
    fun updateCardQuantity(productId: Int, widgets: List<HPWidgetConfig>, quantity: Int, totalPrice: TextData?) {
        val card = card1(productId, widgets) ?: return
        card.productData?.quantity = quantity
        card.productData?.updatedQty = quantity
        card.addingToCartStatus =
            if (quantity == 0) HPStepperView.AddingToCartStatus.Hidden else HPStepperView.AddingToCartStatus.Stepper(quantity, card.productData?.maxQuantity ?: 999)
        totalPrice?.let { card.productData?.subHeading3 = it }
    }

    /** The horizontal card takes the cart's quantity; the product card holding it, the total price. */
    fun updateHorizontalQuantity(productId: Int, widgets: List<HPWidgetConfig>, quantity: Int, totalPrice: TextData?) {
        val card = card2(productId, widgets) ?: return
        card.productData?.quantity = quantity
        card.productData?.updatedQty = quantity
        totalPrice ?: return
        widgets.filterIsInstance<HpProductCard1WidgetConfig>()
            .firstOrNull { holder -> holder.list.orEmpty().any { it === card } }
            ?.productData?.subHeading3 = totalPrice
    }

    /** A card taken down to 0 folds back to its closed place in the list. */
    fun resetCardPosition(widgets: List<HPWidgetConfig>, productId: Int) {
        findCard1(productId, widgets)?.isExpanded = false
    }

    /**
     * The answer's sections replace the list's cards of the same products; a card of the added
     * product that the list lacks joins its end.
     */
    fun updateSections(sections: List<WidgetSection>?, widgets: List<HPWidgetConfig>, productId: Int, vm: BaseHPVM<*, *>) {
        val list = widgets as? MutableList<HPWidgetConfig> ?: return
        buildWidgetConfigs(sections, null, null, vm).forEach { fresh ->
            val index = list.indexOfFirst { it.getViewType() == fresh.getViewType() && it.isSameItem(fresh) }
            when {
                index != -1 -> list[index] = fresh
                (fresh as? HpProductCard1WidgetConfig)?.productData?.productId == productId -> list.add(fresh)
            }
        }
    }
}
