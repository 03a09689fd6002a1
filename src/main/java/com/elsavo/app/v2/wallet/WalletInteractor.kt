/*
 * Turns wallet data into HPWidgetConfig lists for the wallet screen: filter chips, transaction
 * rows and top-up amount tiles, plus four clickable empty tiles. Each builder gives every item the
 * passed view model and a sortOrder equal to its position, so the configs keep the input order.
 * buildBottomContainerInfo pulls the wallet payment items and footer out of the options response.
 * applyFilterSelection returns a new list with the chosen filter marked. toolbarInfo and
 * paymentOptions are plain mutable fields that callers set and read.
 */
package com.elsavo.app.v2.wallet

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentBottomContainerItemData
import com.elsavo.app.v2.beans.ZaltaVanOptionsResponse
import com.elsavo.app.v2.beans.WalletEntryV2
import com.elsavo.app.v2.beans.WalletFilter
import com.elsavo.app.v2.beans.WalletTopUpRail
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfilter.HPWalletFilterWidgetConfig
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HPWalletFreqAmountWidgetConfig
import com.elsavo.app.v2.widgets.hpwallettransactions.HPWalletTransactionsWidgetConfig
import kotlinx.coroutines.CoroutineScope

class WalletInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var toolbarInfo: ToolbarInfo? = null
    var paymentOptions: ZaltaVanOptionsResponse? = null
    /**
     * getNames returns this list, which holds only "WALLET_RECHARGE".
     */
    private val supportedTypes: List<String> = mutableListOf(
        "WALLET_RECHARGE",
    )
    override fun getNames(): List<String>? = supportedTypes

    // Four clickable top-up amount configs without data
    fun createPlaceholderConfigs(): List<HPWidgetConfig> {
        return listOf(
            HPWalletFreqAmountWidgetConfig(),
            HPWalletFreqAmountWidgetConfig(),
            HPWalletFreqAmountWidgetConfig(),
            HPWalletFreqAmountWidgetConfig()
        ).map { it.apply { this.isClickable = true } }
    }

    fun createFilterConfigs(
        data: List<WalletFilter>?,
        baseHPVM: BaseHPVM<*, *>
    ): List<HPWidgetConfig> {
        val list = mutableListOf<HPWidgetConfig>()
        // A null data list throws a NullPointerException. Only the filter at index 0 starts
        // selected, so an empty list yields no configs and no selection.
        data!!.forEachIndexed { index, header ->
            val item = HPWalletFilterWidgetConfig(header,index==0)
            item.vm = baseHPVM
            // sortOrder is read before the add, so it counts 0, 1, 2 in input order.
            item.sortOrder = list.size
            list.add(item)
        }

        return list
    }

    fun createTransactionConfigs(
        data: List<WalletEntryV2>?,
        baseHPVM: BaseHPVM<*, *>
    ): List<HPWidgetConfig> {
        val list = mutableListOf<HPWidgetConfig>()
        data!!.forEachIndexed { index, header ->
            val item = HPWalletTransactionsWidgetConfig(header)
            item.vm = baseHPVM
            item.sortOrder = list.size
            list.add(item)
        }

        return list
    }

    fun createTopUpConfigs(
        data: List<WalletTopUpRail>?,
        baseHPVM: BaseHPVM<*, *>
    ): List<HPWidgetConfig> {
        val list = mutableListOf<HPWidgetConfig>()
        data!!.forEachIndexed { index, header ->
            val item = HPWalletFreqAmountWidgetConfig(header)
            item.vm = baseHPVM
            item.sortOrder = list.size
            list.add(item)
        }

        return list
    }

    fun buildBottomContainerInfo(data: ZaltaVanOptionsResponse?): BottomContainerDataInfo? {
        // Returns null when the response, its wallet or its items are missing, or when items is
        // empty. Otherwise the items are put into a new mutable list alongside the footer.
        return if (data?.wallet?.items.isNullOrEmpty().not()) {
            BottomContainerDataInfo(
                bottomContainerData = data?.wallet?.items?.toMutableList(),
                footerData = data?.wallet?.footerData
            )
        } else null
    }

    // Marks a filter config selected only when its key matches the given filter's key
    fun applyFilterSelection(
        subCategoryConfigList: List<HPWidgetConfig>,
        filterKey: WalletFilter?,
        selected: Boolean
    ): List<HPWidgetConfig> {
        val list = HeaderUtils.copyList(subCategoryConfigList)

        // Every element must be an HPWalletFilterWidgetConfig, or the cast throws. With selected
        // false, every config is cleared. With a null filterKey, the configs whose filter or key
        // is null count as a match and get selected.
        list.forEach {
            (it as HPWalletFilterWidgetConfig).isSelected = it.filter?.key == filterKey?.key && selected
        }
        return list
    }

    data class ToolbarInfo(
        val showBackButton: Boolean?
    )

    data class BottomContainerDataInfo(
        val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,
        val footerData: CreditPaymentBottomContainerItemData? = null,
    )
}
