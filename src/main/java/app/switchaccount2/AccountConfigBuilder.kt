/*
 * Turns a list of accounts into widget configs for an account switcher and then changes those
 * configs as the user clicks. With exactly one account it builds a flat list of outlet rows.
 * Otherwise it builds one account row per account, each holding its own outlet rows. The marking
 * methods change the configs in place. The caller then passes them through collapseAccountOutlets
 * before display, which trims each account's outlet list.
 */
package app.switchaccount2

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.model2.Account
import app.model2.Outlet
import app.elnedor.ElneDorItemWidgetConfig
import app.elsavo.utilities.copyList
import app.switchaccount.SwitchAccountItemWidgetConfig
import app.widgets.BaseConfig
import kotlinx.coroutines.CoroutineScope
import shimmer.ShimmerWidgetConfig

class AccountConfigBuilder(scope: CoroutineScope) : ItemListBuilder(scope) {

    /**
     * Outlet the user last checked; the view model writes it in onOutletCheck and reads it back in
     * switchOutlet.
     */
    var selectedOutlet: Outlet? = null

    private fun buildAccountConfigs(
        list: MutableList<Account>?,
        outletId: Long?,
        baseHPVM: BaseViewModel<*, *>
    ): MutableList<BaseConfig> {
        val configList = ArrayList<BaseConfig>()
        // A null list gives an empty result; sortOrder follows the account's position, and the
        // third constructor argument is true only for the first account.
        list?.withIndex()?.forEach { (index, expected) ->
            val outletConfigs: MutableList<BaseConfig> =
                buildOutletConfigs(expected, outletId, baseHPVM)
            // Accounts with more than two outlets start with the outlet list collapsed
            val isVisible = if ((expected.outlets?.size ?: 0) > 2) false else null
            configList.add(SwitchAccountItemWidgetConfig(
                expected,
                outletConfigs,
                index == 0,
                isVisible
            ).let {
                it.sortOrder = index
                it.owner = baseHPVM
                it
            })
        }
        return configList
    }

    private fun buildOutletConfigs(
        account: Account?,
        outletId: Long?,
        baseHPVM: BaseViewModel<*, *>
    ): MutableList<BaseConfig> {
        val configList = ArrayList<BaseConfig>()
        // A null account or null outlet list gives an empty list; an outlet row is marked selected
        // when its outletId equals the passed outletId.
        account?.outlets?.withIndex()?.forEach { (index, expected) ->
            configList.add(ElneDorItemWidgetConfig(
                expected,
                expected.outletId == outletId
            ).let {
                it.sortOrder = index
                it.owner = baseHPVM
                it
            })
        }
        return configList
    }

    fun buildConfigs(
        list: MutableList<Account>?,
        outletId: Long?,
        baseHPVM: BaseViewModel<*, *>
    ): MutableList<BaseConfig> {
        // A null list counts as size 0, so null, empty and multi-account lists all take the
        // account-row path; only a single account skips the account rows.
        val size = list?.size ?: 0
        return if (size == 1) buildOutletConfigs(list?.getOrNull(0), outletId, baseHPVM)
        else buildAccountConfigs(list, outletId, baseHPVM)
    }

    /**
     * Account rows cap their outlet list at two entries unless showAllOutlets is exactly true, so
     * null and false both cap; e.g. five outlets with showAllOutlets false leave entries 0 and 1.
     */
    fun collapseAccountOutlets(configList: List<BaseConfig>): List<BaseConfig> {
        val list = configList.copyList()
        list.forEach { item ->
            if (item is SwitchAccountItemWidgetConfig) {
                val listToCollapse = item.outletConfigList
                var size = listToCollapse?.size ?: 0
                if (item.showAllOutlets != true) size = size.coerceAtMost(2)
                // subList(0, size) is safe because size never exceeds the list's own size.
                item.outletConfigList = listToCollapse?.subList(0, size)
            }
        }
        return list
    }

    /**
     * Five shimmer rows stand in for the list while the accounts load.
     */
    fun createPlaceholderConfigs(): MutableList<BaseConfig> {
        return mutableListOf(
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig()
        )
    }

    fun markAccountSelection(
        configList: List<BaseConfig>,
        clickedAccountConfig: SwitchAccountItemWidgetConfig
    ) {
        configList.forEach { item ->
            if (item is SwitchAccountItemWidgetConfig) {
                if (item.account?.id == clickedAccountConfig.account?.id) {
                    // Toggles the clicked account from the clicked config's own isExpanded, so a
                    // null value stays null, while every other account row collapses.
                    item.isExpanded = clickedAccountConfig.isExpanded?.not()
                } else item.isExpanded = false
                // Resets "see more" on every account row, but keeps null where it was null, so a
                // flag that was never set stays unset.
                item.showAllOutlets = if (item.showAllOutlets != null) false else null
            }
        }
    }

    fun markAccountChecked(
        configList: List<BaseConfig>,
        clickedAccountConfig: SwitchAccountItemWidgetConfig
    ) {
        // Only the first row with a matching account id is opened to show all outlets; later
        // duplicates are left as they are.
        for (item in configList) {
            if (item is SwitchAccountItemWidgetConfig) {
                if (item.account?.id == clickedAccountConfig.account?.id) {
                    item.showAllOutlets = true
                    break
                }
            }
        }
    }

    fun markOutletSelection(
        configList: List<BaseConfig>,
        selectedOutletConfig: ElneDorItemWidgetConfig
    ) {
        // Handles both layouts from buildConfigs: outlet rows nested under account rows, and the
        // flat single-account list; each outlet row is selected when its outletId matches and
        // cleared otherwise.
        configList.forEach { item ->
            if (item is SwitchAccountItemWidgetConfig) {
                (item.outletConfigList ?: mutableListOf()).forEach { childItem ->
                    if (childItem is ElneDorItemWidgetConfig) {
                        childItem.isSelected =
                            childItem.outlet?.outletId == selectedOutletConfig.outlet?.outletId
                    }
                }
            } else if (item is ElneDorItemWidgetConfig) {
                item.isSelected =
                    item.outlet?.outletId == selectedOutletConfig.outlet?.outletId
            }
        }
    }
}
