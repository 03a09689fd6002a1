/*
 * Loads the user's outlets once and keeps them in outlets, with the trimmed search text in query;
 * fetchOutlets and search both re-render through showOutlets, so search before the fetch lands
 * shows the empty state. Each item config carries this view model as vm, so an item tap returns
 * through handleWidgetAction to switchOutlet. A successful switch stores the new outlet id before
 * refreshing the session and the analytics profile, then asks the screen to go home.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.CleverTapTracker
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.SingleLiveEvent
import app.model2.Outlet
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.switchaccount.HPSwitchAccountRepository
import com.elsavo.app.v2.utilities.SessionTracker
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpoutletitem.HPOutletItemWidgetConfig
import kotlinx.coroutines.launch

/**
 * The switch-outlet sheet's view model: lists the user's outlets from the accounts call, filters
 * them by the search text, and switches to the outlet tapped, with HPSwitchAccountRepository's
 * calls as the switch-account screen makes them.
 */
class SwitchOutletViewModel(application: Application) :
    BaseHPVM<HPSwitchAccountRepository, BaseHPInteractor>(application) {

    val outletListEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val selectedOutletEvent = SingleLiveEvent<InvalidStateData?>()
    val headerVisibleEvent = SingleLiveEvent<Boolean>()
    val dismissSheetEvent = SingleLiveEvent<Boolean>()
    val homeRedirectEvent = SingleLiveEvent<Boolean>()
    val invalidStateEvent = SingleLiveEvent<InvalidStateData?>()

    private var outlets: List<Outlet> = emptyList()
    private var query: String = ""

    init {
        repository = HPSwitchAccountRepository(viewModelScope)
        interactor = BaseHPInteractor()
    }

    /**
     * A failed fetch shows a toast and closes the sheet, as there is nothing to choose from.
     */
    fun fetchOutlets() {
        loadingEvent.value = true
        viewModelScope.launch {
            val (response, error) = repository.getAccounts()
            loadingEvent.value = false
            if (response == null) {
                toastEvent.value = HPToastPOJO(error?.error?.message ?: "Could not load your outlets")
                dismissSheetEvent.value = true
                return@launch
            }
            // Outlets of every account are joined without removing duplicates, so an outlet under
            // two accounts is listed twice. Dropping null ids is what makes the non-null assertion
            // on outletId below hold.
            outlets = response.accounts.orEmpty().flatMap { it.outlets.orEmpty() }.filter { it.id != null }
            // When the stored outlet id matches no outlet, the selected-outlet event carries null.
            val current = outlets.firstOrNull { it.id == AppPreferences.userOutletId }
            selectedOutletEvent.value = current?.let { InvalidStateData(heading = it.outletName, subHeading = it.address) }
            // The search header shows only when there is more than one outlet to choose from.
            headerVisibleEvent.value = outlets.size > 1
            showOutlets()
        }
    }

    fun search(text: String) {
        // Whitespace-only text trims to empty, which shows every outlet again.
        query = text.trim()
        showOutlets()
    }

    /** The list minus the current outlet, filtered by name or address; an empty result shows the invalid state. */
    private fun showOutlets() {
        val currentId = AppPreferences.userOutletId
        // Matching ignores case, so the query "mg road" matches the address "MG Road, Sector 4".
        val shown = outlets.filter { it.id != currentId }.filter {
            query.isEmpty() || it.outletName.orEmpty().contains(query, true) || it.address.orEmpty().contains(query, true)
        }
        if (shown.isEmpty()) {
            invalidStateEvent.value = InvalidStateData(
                heading = if (query.isEmpty()) "No other outlets" else "No outlets match \"$query\"",
                subHeading = if (query.isEmpty()) "Your account has no other outlet to switch to" else "Try another name or address"
            )
            return
        }
        // Only the last item has no bottom separator: with three outlets, indexes 0 and 1 get one
        // and index 2 does not.
        outletListEvent.value = shown.mapIndexed { index, outlet ->
            HPOutletItemWidgetConfig(
                outletName = outlet.outletName,
                outletAddress = outlet.address,
                outletId = outlet.id!!,
                showBottomSeparator = index < shown.lastIndex,
                showRightArrow = true
            ).apply { vm = this@SwitchOutletViewModel }
        }
    }

    /**
     * Only an outlet item's click is handled here; every other action goes to the base view model.
     */
    override fun <T> handleWidgetAction(action: String, config: T) {
        if (action == "action_outlet_click" && config is HPOutletItemWidgetConfig) switchOutlet(config.getOutletId())
        else super.handleWidgetAction(action, config)
    }

    private fun switchOutlet(outletId: Long) {
        // Choosing the outlet already in use makes no request and just closes the sheet.
        if (outletId == AppPreferences.userOutletId) {
            dismissSheetEvent.value = true
            return
        }
        loadingEvent.value = true
        viewModelScope.launch {
            val (response, error) = repository.switchOutlet(outletId)
            loadingEvent.value = false
            // Unlike a failed fetch, a failed switch leaves the sheet open so another outlet can
            // be tried.
            if (response == null) {
                toastEvent.value = HPToastPOJO(error?.error?.message ?: "Could not switch outlet")
                return@launch
            }
            // Read before it is overwritten: refreshSession needs the outlet being left.
            val previous = AppPreferences.userOutletId
            AppPreferences.userOutletId = outletId
            SessionTracker.refreshSession(previous)
            CleverTapTracker.pushUserProfile()
            homeRedirectEvent.value = true
        }
    }
}
