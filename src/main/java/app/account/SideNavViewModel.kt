/*
 * Backs the side navigation drawer. It fetches drawer content into sideDrawerItems and outletName,
 * and it turns header and row clicks into navigation requests plus CleverTap events. Clicks enter
 * through handleHorizontalAction. Header, row and bottom-sheet actions all end in loadSideMenu,
 * which posts an ActionRequest on popupEvent and then clears navigateEvent. onOutletChanged and
 * refreshSideDrawer rerun the fetch.
 */
package app.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.elsavo.utilities.DrawerDataTask
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.model2.CTAAction
import app.widgets.BaseConfig
import com.google.gson.Gson
import drawer.HPDrawerItemWidgetConfig as DrawerItemConfig
import drawerheader.DrawerHeaderWidgetConfig
import kotlinx.coroutines.launch

class SideNavViewModel(app: Application) : BaseViewModel<SideNavScopedVM, SideNavItemsVM>(app) {
    /**
     * Unknown action strings are ignored. The as? casts give null for an item of the wrong type,
     * and the click handlers still run with that null: no request is posted, but the tracking
     * event still fires.
     */
    override fun <T> handleHorizontalAction(action: String, item: T) {
        when (action) {
            "action_header_click" -> onHeaderClick(item as? DrawerHeaderWidgetConfig)
            "action_drawer_click" -> onDrawerClick(item as? DrawerItemConfig)
        }
    }

    fun navigateToHome() {
        popupEvent.value = ActionNavigator.ActionRequest("HOME", params = arrayOf(), trackingParams = null)
    }

    val sideDrawerItems = MutableLiveData<List<BaseConfig>?>()

    private fun fetchSideDrawerData() {
        viewModelScope.launch(scopeContext) {
            val drawerData = DrawerDataTask.fetchDrawerData()
            // drawerData may be null and is passed to buildItems as is. The built list is copied
            // before it is posted, and items are published before outletName.
            sideDrawerItems.value = interactor.buildItems(drawerData, this@SideNavViewModel).copyList()
            outletName.value = drawerData?.footerImage
        }
    }

    fun onCloseDrawerRequest(event: Boolean?) {
        // Only true clears the value; false and null leave it untouched.
        if (event == true) {
            events.value = null
        }
    }

    fun onDismissRequest(event: Boolean?) {
        if (event == true) {
            sourceText.value = null
        }
    }

    fun onOutletChanged(selectedOutletName: String?) {
        if (isItemInList(selectedOutletName)) {
            refreshSideDrawer()
        }
    }

    private fun cleverTapTracking(eventName: String, data: Map<String, Any>? = null) {
        trackCleverTapEvent(eventName, data)
    }

    private fun trackOptionSelect(optionName: String) {
        cleverTapTracking(
            "hp_hamburger_option_select",
            hashMapOf("option_name" to optionName)
        )
    }

    private fun trackSwitchOutlet() {
        cleverTapTracking("hp_hamburger_switch_outlet")
    }

    fun refreshSideDrawer() {
        fetchSideDrawerData()
    }

    private fun loadSideMenu(ctaAction: CTAAction?) {
        // Both are serialized to JSON strings, and each stays null when the action lacks it.
        val actionData = ctaAction?.actionData?.let { Gson().toJson(it) }
        val trackingParams = ctaAction?.trackingParams?.let { Gson().toJson(it) }
        // Without an actionType nothing is posted, but navigateEvent is still cleared below.
        ctaAction?.actionType?.let {
            // If the navigator reports failure through onFailure, the tab it passes is published
            // on eventParams under the key tab.
            val tabSelected = ActionNavigator.RedirectionParam(onFailure = { _, newTab ->
                eventParams.value = hashMapOf("tab" to newTab)
            })
            popupEvent.value = ActionNavigator.ActionRequest(
                type = it,
                data = actionData,
                params = arrayOf("side_menu"),
                trackingParams = trackingParams,
                callback = tabSelected
            )
        }
        navigateEvent.value = null
    }

    val navigateEvent = SingleLiveEvent<Any>()

    /** A widget bottom sheet's action, opened as a menu row's would be. */
    fun handleCtaAction(action: com.elsavo.app.hpuikit.models.CTAAction) {
        loadSideMenu(CTAAction(action.actionType, action.actionData, action.trackingParams))
    }

    private fun onHeaderClick(config: DrawerHeaderWidgetConfig?) {
        val ctaAction = config?.header?.cta?.action?.let { CTAAction(it.actionType, it.actionData, it.trackingParams) }
        loadSideMenu(ctaAction)
        trackSwitchOutlet()
    }

    private fun onDrawerClick(config: DrawerItemConfig?) {
        val ctaAction = config?.section?.ctaAction
        loadSideMenu(ctaAction)
        // A missing row or section yields an empty option name, so the event is still sent.
        trackOptionSelect(config?.section?.name.orEmpty())
    }

    val outletName = SingleLiveEvent<String?>()

    init {
        setRepository(SideNavScopedVM(viewModelScope))
        setInteractor(SideNavItemsVM(viewModelScope))
    }
}
