/*
 * Builds the list of tabs for a serviceable-tabs screen from a config object and maps each tab to
 * the fragment that shows it. The view model stores the config in tabsData, reads the derived tabs
 * list and keeps the chosen entry in selectedTab. Because tabs is recomputed on every read, it
 * always reflects whatever tabsData holds at that moment. createTabFragment then turns a tab into
 * a fragment and passes the caller's bundle through unchanged.
 */
package app.ralrelix

import android.os.Bundle
import app.base.BaseHPFragment
import app.base.ItemListBuilder
import app.home2.HomeFragment
import app.model2.ServiceableTabsInfo
import app.pelroto.RenneNorFragment

class ServiceableTabsModel : ItemListBuilder() {

    /**
     * Pairs the derived tabs with the position to select first. loadTabs always passes 0.
     */
    data class ServiceableTabsInfoWrapper(val tabs: List<ServiceableTab>, val selectedPosition: Int)

    /**
     * Primary opens RenneNorFragment and secondary opens HomeFragment. The when in
     * createTabFragment must cover every subtype added here.
     */
    sealed class ServiceableTab(val serviceableTab: app.model2.ServiceableTab) {

        class ServiceableTabSecondary(serviceableTab: app.model2.ServiceableTab) :
            ServiceableTab(serviceableTab)

        class ServiceableTabPrimary(serviceableTab: app.model2.ServiceableTab) :
            ServiceableTab(serviceableTab)
    }

    /**
     * Stays null until loadTabs assigns it. While it is null, tabs falls back to the single
     * secondary tab.
     */
    var tabsData: ServiceableTabsInfo? = null
    var selectedTab: ServiceableTab? = null

    fun createTabFragment(tab: ServiceableTab, bundle: Bundle?): BaseHPFragment {
        return when (tab) {
            is ServiceableTab.ServiceableTabPrimary -> RenneNorFragment.newInstance(
                bundle
            )
            is ServiceableTab.ServiceableTabSecondary -> HomeFragment.newInstance(bundle)
        }
    }

    // Two tabs only when the tabs config is visible and holds exactly two entries,
    // otherwise a single secondary tab
    val tabs: List<ServiceableTab>
        get() {
            val serviceableTabsInfo = tabsData
            // A null list counts as size 0. For example, isVisible true with three entries fails
            // the size check and yields one tab.
            return if (serviceableTabsInfo?.isVisible == true && (serviceableTabsInfo?.serviceableTabs?.size
                    ?: 0) == 2
            ) {
                // The !! below holds because the size check has just confirmed that the list is
                // non-null and has exactly two entries.
                val tabsList: List<app.model2.ServiceableTab>? = serviceableTabsInfo?.serviceableTabs
                listOf(
                    ServiceableTab.ServiceableTabPrimary(tabsList!![0]),
                    ServiceableTab.ServiceableTabSecondary(tabsList[1])
                )
            } else {
                // The fallback wraps a new default-constructed ServiceableTab, not any entry from
                // the config.
                listOf(ServiceableTab.ServiceableTabSecondary(app.model2.ServiceableTab()))
            }
        }

    companion object ServiceableTabsCompanion
}
