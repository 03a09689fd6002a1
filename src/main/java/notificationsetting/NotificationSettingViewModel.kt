/*
 * Holds the state of the notification settings screen: it loads groups, publishes them as list
 * items and sends every toggle change back to the server. Each edit goes through the mapper on the
 * private items list, then publishes items.copyList() to itemsLiveData and recomputes
 * allEnabledLiveData. Last, it launches an update request carrying the whole list. Fetch and
 * update both read a repository result pair whose first element is the response and whose second
 * is the value posted to error.
 */
package notificationsetting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig
import com.elsavo.app.v2.notificationsetting.NotificationSettingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationSettingViewModel(application: Application) :
    BaseViewModel<NotificationSettingRepository, NotificationSettingMapper>(application) {

    /**
     * Working list shared by the fetch, toggle and enable-all paths; observers only receive
     * copyList results of it.
     */
    private val items = arrayListOf<BaseConfig>()
    /**
     * Shared by the single-toggle and enable-all paths, so a new change from either cancels the
     * request still running from the other.
     */
    private var pendingJob: Job? = null

    /**
     * repository and interactor are assigned here, before any method can use them.
     */
    init {
        repository = NotificationSettingRepository(viewModelScope)
        interactor = NotificationSettingMapper(viewModelScope)
    }

    val itemsLiveData = MutableLiveData<List<BaseConfig>>()
    val allEnabledLiveData = SingleLiveEvent<Boolean>()

    /**
     * Publishes shimmer placeholders at once, then replaces them with group items when the
     * response arrives.
     */
    private fun fetchNotificationConfig() {
        items.clear()
        items.addAll(interactor.createDefaultItems())
        itemsLiveData.value = items.copyList()

        viewModelScope.launch(scopeContext) {
            val result = repository.getNotificationConfig()

            val ngList = result.first?.notificationGroups
            // A missing group list is treated as failure: the placeholders stay and the pair's
            // second element is posted to error.
            if (ngList != null) {
                val ngItems = interactor.buildItems(ngList, this@NotificationSettingViewModel)
                items.clear()
                items.addAll(ngItems)
                itemsLiveData.value = items.copyList()

                // true only when no item is explicitly unchecked.
                allEnabledLiveData.value = !interactor.hasDisabledGroup(items)
            } else {
                error.value = result.second
            }

        }
    }

    private fun onNotificationGroupToggle(item: app.notificationsetting.NotificationSettingItemWidgetConfig) {
        interactor.toggleGroup(item, items)
        itemsLiveData.value = items.copyList()
        allEnabledLiveData.value = !interactor.hasDisabledGroup(items)

        // Only the latest update request is kept running
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch(scopeContext) {
            // The body is built from the shared list when the coroutine runs, so it holds the item
            // states at that moment.
            val requestBody = interactor.buildUpdateRequest(items)
            val result = repository.updateNotificationGroupsConfig(requestBody)
            // A null response counts as failure even when the second element is null, in which
            // case error is set to null.
            if (result.first?.response == null) {
                error.value = result.second
            }
        }
    }

    // Toggle events sent by the notification group items
    override fun <T> handleHorizontalAction(action: String, data: T) {
        // Other action strings are ignored. For the toggle action, data of any other type makes
        // the cast throw.
        when (action) {
            "action_notification_toggle" -> onNotificationGroupToggle(
                data as app.notificationsetting.NotificationSettingItemWidgetConfig
            )

            else -> {}
        }
    }

    /**
     * Sets every toggle item to the same state, then follows the same publish-then-send order as a
     * single toggle.
     */
    fun onEnableAllGroupsToggle(enabled: Boolean) {
        interactor.setAllEnabled(enabled, items)
        itemsLiveData.value = items.copyList()
        allEnabledLiveData.value = !interactor.hasDisabledGroup(items)

        // Only the latest update request is kept running
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch(scopeContext) {
            val requestBody = interactor.buildUpdateRequest(items)
            val result = repository.updateNotificationGroupsConfig(requestBody)
            if (result.first?.response == null) {
                error.value = result.second
            }
        }
    }

    /**
     * Each call clears the list and starts a new fetch without cancelling an earlier one.
     */
    fun reload() = fetchNotificationConfig()

}
