/*
 * Backs the account-switch screen. It loads accounts from the repository, has AccountConfigBuilder
 * turn them into widget configs, and publishes those configs through LiveData. Row clicks come in
 * through handleHorizontalAction, which changes the shared configs list and publishes a collapsed
 * view of it again. Checking an outlet only records it. switchOutlet later sends that outlet to
 * the repository and, on success, stores it as the user's outlet and signals navigation.
 */
package app.switchaccount2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.CleverTapTracker
import app.base.BaseViewModel
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.copyList
import app.elsavo.utilities.SingleLiveEvent
import app.model2.FireBaseData
import app.elnedor.ElneDorItemWidgetConfig
import app.switchaccount.SwitchAccountItemWidgetConfig
import app.widgets.BaseConfig
import com.elsavo.app.v2.switchaccount.HPSwitchAccountRepository as SwitchAccountRepository
import com.elsavo.app.v2.utilities.SessionTracker
import kotlinx.coroutines.launch

class SwitchAccountViewModel(application: Application) :
    BaseViewModel<SwitchAccountRepository, AccountConfigBuilder>(application) {

    /**
     * Working list that the builder changes in place; observers get the collapsed result, not this
     * list itself.
     */
    private val configs = mutableListOf<BaseConfig>()
    val configsLiveData = MutableLiveData<List<BaseConfig>>()
    val stateLiveData = SingleLiveEvent<FireBaseData?>()
    val navigationLiveData = SingleLiveEvent<Any?>()
    val progressLiveData = SingleLiveEvent<Boolean>()

    init {
        repository = SwitchAccountRepository(viewModelScope)
        interactor = AccountConfigBuilder(viewModelScope)
    }

    private fun cleverTapTracking(eventName: String, params: MutableMap<String, Any?>?) {
        trackCleverTapEvent(eventName, params)
    }

    private fun trackOutletConfirm() {
        cleverTapTracking("hp_switch_outlet_confirm", null)
    }

    /**
     * Each cast throws if the value has a different type; unknown actions are ignored.
     */
    override fun <T : Any?> handleHorizontalAction(action: String, value: T) {
        when (action) {
            "action_outlet_check" -> onOutletCheck(value as ElneDorItemWidgetConfig)
            "action_account_click" -> onAccountClick(value as SwitchAccountItemWidgetConfig)
            "action_see_more_click" -> onSeeMoreClick(value as SwitchAccountItemWidgetConfig)

        }
    }

    private fun onAccountClick(config: SwitchAccountItemWidgetConfig) {
        interactor.markAccountSelection(configs, config)
        configsLiveData.value = interactor.collapseAccountOutlets(configs)
    }

    private fun onSeeMoreClick(config: SwitchAccountItemWidgetConfig) {
        interactor.markAccountChecked(configs, config)
        configsLiveData.value = interactor.collapseAccountOutlets(configs)
    }

    /**
     * Only records the choice and updates the rows; the switch itself waits for switchOutlet.
     */
    private fun onOutletCheck(config: ElneDorItemWidgetConfig) {
        interactor.selectedOutlet = config.outlet
        progressLiveData.value = true
        interactor.markOutletSelection(configs, config)
        configsLiveData.value = interactor.collapseAccountOutlets(configs)
    }

    /**
     * Shows placeholders first, then replaces them once getAccounts returns; the pair carries the
     * result in first and the error in second.
     */
    fun resume() {
        configs.clear()
        configs.addAll(interactor.createPlaceholderConfigs())
        configsLiveData.value = configs.copyList()

        viewModelScope.launch(scopeContext) {
            repository.getAccounts().let {
                if (it.first != null) {
                    // The stored outlet id decides which outlet row starts out selected.
                    val outletId = AppPreferences.userOutletId
                    val itemConfigs = interactor.buildConfigs(
                        it.first?.accounts?.toMutableList(),
                        outletId,
                        this@SwitchAccountViewModel
                    )
                    configs.clear()
                    configs.addAll(itemConfigs)
                    configsLiveData.value = interactor.collapseAccountOutlets(configs)
                } else error.value = it.second
            }
        }
    }

    /**
     * Needs an outlet checked earlier through onOutletCheck; without one it only clears loading.
     */
    fun switchOutlet() {
        loading.value = true
        viewModelScope.launch(scopeContext) {
            val outlet = interactor.selectedOutlet
            outlet?.outletId?.let { outletId ->
                repository.switchOutlet(outletId).let {
                    if (it.first != null) {
                        // Read before the overwrite so that the session refresh gets the outlet
                        // being left.
                        val prevOutletId = AppPreferences.userOutletId
                        AppPreferences.userOutletId = outletId
                        trackOutletConfirm()
                        SessionTracker.refreshSession(prevOutletId)
                        CleverTapTracker.pushUserProfile()
                        navigationLiveData.value = null
                    } else {
                        // On failure the progress shown by onOutletCheck is cleared; loading is
                        // cleared in both cases.
                        progressLiveData.value = false
                        error.value = it.second
                    }
                    loading.value = false
                }
            } ?: run { loading.value = false }
        }
    }
}
