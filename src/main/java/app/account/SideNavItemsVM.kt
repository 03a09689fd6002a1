package app.account

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.model2.DrawerDataResponse
import app.widgets.BaseConfig
import drawer.HPDrawerItemWidgetConfig
import drawerheader.DrawerHeaderWidgetConfig
import kotlinx.coroutines.CoroutineScope
import widgets.drawersection.DrawerSectionWidgetConfig

/**
 * Builds the side menu's rows from the drawer data: the header first, then one section per
 * section group, each holding a row per menu option. All of them report their clicks to [owner].
 */
class SideNavItemsVM(scope: CoroutineScope) : ItemListBuilder(scope) {

    fun buildItems(drawerData: DrawerDataResponse?, owner: BaseViewModel<*, *>): List<BaseConfig> {
        val items = mutableListOf<BaseConfig>()
        drawerData?.header?.let { header ->
            items += DrawerHeaderWidgetConfig(header).also { it.owner = owner }
        }
        drawerData?.sections?.forEach { group ->
            val rows = group.sectionList.orEmpty().map { section ->
                HPDrawerItemWidgetConfig(section).also { it.owner = owner }
            }
            items += DrawerSectionWidgetConfig(group.sectionHeader, rows).also { it.owner = owner }
        }
        items.forEachIndexed { index, config -> config.sortOrder = index }
        return items
    }
}
