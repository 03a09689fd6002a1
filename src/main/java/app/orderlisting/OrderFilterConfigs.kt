/*
 * Builds the lists of widget configs for an order-listing screen: filter chips, shimmer
 * placeholders and order rows, each tagged with a sortOrder and owned by the supplied view model.
 * The remaining helpers work on lists these builders return. sumOrderTotals and markSelected cast
 * every element to OrderHistoryItemConfig, and applyFilter casts every element to
 * FilterOrderWidgetConfig, so a list of any other config type throws ClassCastException.
 */
package app.orderlisting

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.filterorder.FilterOrderWidgetConfig
import app.elsavo.utilities.copyList
import app.model2.OrderType
import app.model2.OrderedItem
import app.model2.PaymentOptionsResponse
import payments.zomato.paymentkit.models.PaymentInstrument
import app.widgets.BaseConfig
import kotlinx.coroutines.CoroutineScope
import orderhistory2.OrderHistoryItemConfig
import shimmer.ShimmerWidgetConfig

class OrderFilterConfigs(scope: CoroutineScope) : ItemListBuilder(scope) {
    /**
     * Returned through tags as the only type tag this builder reports.
     */
    private val supportedTypes = listOf(
        "SWITCH_OUTLET"
    )
    override val tags: List<String>
        get() = supportedTypes
    data class ToolbarInfo(
        val title: String?,
        val showBackButton: Boolean?
    )
    var toolbarInfo: ToolbarInfo? = null
    var header: PaymentOptionsResponse? = null
    var listener: PaymentInstrument? = null

    /**
     * A null list gives an empty result. Given three types, the configs get sortOrder 0, 1 and 2,
     * and only the first starts selected.
     */
    fun createFilterConfigs(orderFilterTypeList: List<OrderType>?, baseHPVM: BaseViewModel<*, *>): Collection<BaseConfig> {
        val configs = orderFilterTypeList?.withIndex()?.map { (index, orderFilterType) ->
            FilterOrderWidgetConfig(orderFilterType).apply {
                if (index == 0) {
                    setSelected(true)
                }
                sortOrder = index
                owner = baseHPVM
            }
        } ?: mutableListOf()

        return configs
    }
     fun createPlaceholderConfigs(): List<BaseConfig> {

        val  placeholderConfig  = ShimmerWidgetConfig().apply {
            enabled=true
        }

        return listOf(placeholderConfig)
    }

    /**
     * Returns five separate enabled shimmer configs rather than one shared instance repeated five
     * times.
     */
    fun createSkeletonConfigs(): List<BaseConfig> {
        val  skillTons1  = ShimmerWidgetConfig().apply {
            enabled=true
        }
        val  skillTons2 =   ShimmerWidgetConfig().apply {
            enabled=true
        }

        val  skillTons3  = ShimmerWidgetConfig().apply {
            enabled=true

        }

        val  skillTons4  = ShimmerWidgetConfig().apply {
            enabled=true
        }
        val  skillTons5 =   ShimmerWidgetConfig().apply {
            enabled=true
        }
        return listOf(skillTons1,skillTons2,skillTons3,skillTons4,skillTons5)

    }

    /**
     * Same indexing as the filter builder but with no preselection; a null list gives an empty
     * list.
     */
    fun createOrderConfigs(orders: List<OrderedItem>?, baseHPVM: BaseViewModel<*, *>) : List<BaseConfig> {
        val orderConfigs = orders?.withIndex()?.map { (index, orderedItem)->
            OrderHistoryItemConfig(orderedItem).apply {
                sortOrder = index
                owner = baseHPVM
            }
        } ?: mutableListOf()

        return orderConfigs
    }

    /**
     * Adds payableAmount only for configs selected for payment, counting a missing order or amount
     * as 0.0; for example, selected rows of 10.0 and null plus an unselected row of 5.0 give 10.0.
     */
    fun sumOrderTotals(orderHistoryItemConfigs: List<BaseConfig>?): Double {
        var total = 0.0
        orderHistoryItemConfigs?.forEach {
            val historyItemConfig = it as OrderHistoryItemConfig
            if (historyItemConfig.isSelectedForPayment) {
                total += historyItemConfig.order?.payableAmount?:0.0
            }
        }

        return total
    }

    /**
     * Stops at the first match, so only one config changes even if order numbers repeat; a null
     * selectedOrderNo matches the first config whose order or orderNo is null.
     */
    fun markSelected(selectedOrderNo: String?, isSelected: Boolean, orderConfigList: List<BaseConfig>) {
        orderConfigList.forEach {
            it as OrderHistoryItemConfig
            if(it.order?.orderNo==selectedOrderNo) {
                it.isSelectedForPayment = isSelected
                return
            }
        }
    }

    /**
     * A filter is selected only when its key equals the given type's key and isSelected is true,
     * so passing false clears every filter in the returned list.
     */
    fun applyFilter(filterConfigList: List<BaseConfig>, orderFilterType: OrderType?, isSelected: Boolean): List<BaseConfig> {
        val newList = filterConfigList.copyList()
        // mark selected filter
        newList.forEach {
            it as FilterOrderWidgetConfig
            it.setSelected(it.getKeyValue()?.key==orderFilterType?.key && isSelected)
        }
        return newList

    }


}
