/*
 * Builds the widget config lists for a wallet screen: filter configs, quick amount configs,
 * transaction section configs and shimmer placeholders. Each list builder sets the caller's view
 * model as every config's owner and numbers the configs by position. applyWalletFilter recomputes
 * which filter config is selected. createPaymentSummary turns a recharge order response into the
 * data needed to start a payment, using the signed-in user's phone number.
 */
package app.wallet

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.core.AppContext
import app.model2.PaymentOptionsResponse
import app.model2.StartPaymentWallet
import app.model2.WalletEntryV2 as WalletEntry
import app.model2.WalletFilter
import app.model2.WalletOrderRechargeResponse
import app.model2.WalletTopUpRail
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.copyList
import app.widget.wallet.WalletTransactionsWidgetConfig
import app.widgets.BaseConfig
import app.widget.walletbalance.WalletBalanceWidgetConfig as HPWalletFilterWidgetConfig
import app.widget.saveditems.SavedItemsWidgetConfig
import shimmer.ShimmerWidgetConfig
import kotlinx.coroutines.CoroutineScope
import resources.StringRes

class WalletFilterManager(scope: CoroutineScope) : ItemListBuilder(scope) {
    override val tags: List<String> = listOf("WALLET_RECHARGE")
    var toolbarInfo: ToolbarInfo? = null

    data class ToolbarInfo(
        val showBackButton: Boolean?
    )

    fun onConfigChanged(paymentOptions: PaymentOptionsResponse?) {

    }

    fun createSubCategoryConfigs(
        list: List<WalletFilter>?,
        baseHPVM: BaseViewModel<*, *>
    ): List<BaseConfig> {
        val configs = mutableListOf<BaseConfig>()
        // The list must be non-null, or the !! throws. Only the first filter (index 0) starts
        // selected. sortOrder reads configs.size before the += adds the config, so three filters
        // get sortOrder 0, 1 and 2.
        for ((index, model) in list?.withIndex()!!) {
            configs += (HPWalletFilterWidgetConfig(
                model,
                isSelected = index == 0
            )).also { it.owner = baseHPVM }.also { it.sortOrder=configs.size }
        }
        return configs
    }
    fun createItemConfigs(
        list: List<WalletTopUpRail>?,
        baseHPVM: BaseViewModel<*, *>
    ): List<BaseConfig> {
        val configs = mutableListOf<BaseConfig>()
        // The list must not be null here either; each rail becomes one quick amount config, ordered as
        // in createSubCategoryConfigs.
        for ((index, model) in list?.withIndex()!!) {
            configs += (SavedItemsWidgetConfig(
                model
            )).also { it.owner = baseHPVM }.also { it.sortOrder=configs.size }

        }
        return configs

    }

    fun createShimmerConfigs(): List<BaseConfig> {
        // Four placeholder configs, each enabled, are shown while real data loads.
        return listOf(ShimmerWidgetConfig().also { it.enabled = true }, ShimmerWidgetConfig().also { it.enabled = true }, ShimmerWidgetConfig().also { it.enabled = true }, ShimmerWidgetConfig().also { it.enabled = true })
    }

    fun applyWalletFilter(
        subCategoryConfigList: List<BaseConfig>,
        selectedFilter: WalletFilter?,
        isSelected: Boolean
    ): List<BaseConfig> {
        val configs = subCategoryConfigList.copyList()
        for (config in configs) {
            // Every entry must be a wallet filter config, or this cast throws ClassCastException.
            config as HPWalletFilterWidgetConfig
            // At most matching keys stay selected. With selectedFilter key "A" and isSelected
            // true, only the configs whose key is "A" are selected. With isSelected false, none
            // are selected. A null selectedFilter matches the configs whose filter or key is null.
            config.isSelected = (config.filter?.key==selectedFilter?.key)&& isSelected
        }
        return configs
    }

    fun createPaymentSummary(paymentResponse: WalletOrderRechargeResponse): StartPaymentWallet {
        val paymentGuid = paymentResponse.paymentGuid.toString()
        val amount = paymentResponse.onlineAmount.toString()
        // The title is the localized prefix followed by the amount's string form, so an amount of
        // 100 gives the prefix with "100" appended.
        val title = AppContext.application.getString(StringRes.rechargeTitlePrefix) + paymentResponse.onlineAmount
        // Throws NullPointerException if there is no signed-in user or no phone number.
        val customerMobile = SignedInUserStore.signedInUser?.user?.phoneNumber!!
        return StartPaymentWallet(
            paymentGuid,
            amount,
            title,
            customerMobile

        )
    }

    fun createCategoryConfigs(
        list: List<WalletEntry>?,
        baseHPVM: BaseViewModel<*, *>
    ): List<BaseConfig> {
        val configs = mutableListOf<BaseConfig>()
        // The list must be non-null here too. Each entry becomes one transactions config with
        // sortOrder equal to its position, and no selection state is set.
        for ((index, section) in list?.withIndex()!!) {
            configs +=
                (WalletTransactionsWidgetConfig(
                    section
                )).also { it.owner = baseHPVM }.also { it.sortOrder=configs.size }
        }
        return configs
    }
}
