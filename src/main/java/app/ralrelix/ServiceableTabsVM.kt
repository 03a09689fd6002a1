/*
 * Exposes the serviceable tabs to the UI as one-shot events. loadTabs must run before selectTab.
 * It copies the signed-in user's tabs config into the model and emits the derived tabs with
 * position 0 selected. selectTab then indexes that same derived list, records the choice, emits
 * whether position 0 is showing and reports the tab's tracking params.
 */
package app.ralrelix

import android.app.Application
import app.base.BaseViewModel
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import com.elsavo.app.v2.base.BaseHPRepository

class ServiceableTabsVM(app: Application) :
    BaseViewModel<BaseHPRepository, ServiceableTabsModel>(app) {

    val tabsInfo: SingleLiveEvent<ServiceableTabsModel.ServiceableTabsInfoWrapper> = SingleLiveEvent()
    val selectedIndex = SingleLiveEvent<Int>()
    val tabsVisible = SingleLiveEvent<Boolean>()

    init {
        this.repository = BaseHPRepository()
        this.interactor = ServiceableTabsModel()
    }

    fun selectTab(position: Int) {
        val tabs: List<ServiceableTabsModel.ServiceableTab> = interactor.tabs
        // The position must lie within tabs, or the lookup throws. In the fallback case the list
        // has one tab, so only 0 is valid.
        interactor.selectedTab = tabs[position]
        // This is true only for position 0. That position is the primary tab in the two-tab case
        // and the single secondary tab otherwise.
        val isRenneNorTabVisible = position == 0
        tabsVisible.value = isRenneNorTabVisible
        // Tracking fires only when the selected tab has tracking params.
        interactor.selectedTab?.serviceableTab?.trackingParams?.let {
            AnalyticsTracker.actionTracking(it) }
    }

    fun loadTabs() {
        interactor.tabsData = SignedInUserStore.signedInUser?.serviceableTabsInfo
        val tabs = interactor.tabs
        tabsInfo.value = ServiceableTabsModel.ServiceableTabsInfoWrapper(tabs, 0)
    }
}
