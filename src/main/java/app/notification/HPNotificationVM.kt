/*
 * Holds the notification list screen's state and publishes it through notificationsData. A full
 * reload fills the list with skeleton items and then replaces them with built items. A load-more
 * appends loading items, then swaps them for the next page. refreshJob is cancelled on each load,
 * so only the latest request writes the list. A click can switch outlet first when the source is
 * DefaultSource, then marks the item read, and finally posts the notification payload with a
 * redirection failure handler.
 */
package app.notification

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.analytics.CleverTapTracker
import app.base.BaseViewModel
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.ElsaVoManager
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.nullIfBlank
import app.model2.FireBaseData
import app.model2.NotificationResponse2
import app.notification.widget.HPNotificationItemWidgetConfig
import app.widgets.BaseConfig
import com.elsavo.app.v2.notification.HPNotificationRepository
import com.elsavo.app.v2.utilities.SessionTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notification.NotificationListBuilder as ItemListBuilder

class HPNotificationVM(application: Application) :
    BaseViewModel<HPNotificationRepository, ItemListBuilder>(application) {

    /**
     * Reassigned with notifications.copyList() after every change to the backing list.
     */
    val notificationsData = MutableLiveData<List<BaseConfig>>()

    /**
     * Gets the outlet message after a successful outlet switch, and is set to null when a full
     * reload succeeds.
     */
    val outletName = SingleLiveEvent<String>()

    init {
        setRepository(HPNotificationRepository(viewModelScope))
        setInteractor(ItemListBuilder(viewModelScope))
    }

    /**
     * Only "action_notification_click" is handled. Its data must be an
     * HPNotificationItemWidgetConfig, or the cast throws ClassCastException.
     */
    override fun <T> handleHorizontalAction(action: String, data: T) {
        when(action) {
            "action_notification_click" -> {
                onNotificationClick(data as HPNotificationItemWidgetConfig)
            }
        }
    }

    private fun onNotificationClick(config: HPNotificationItemWidgetConfig) {
        // A notification without an id is ignored completely: no outlet switch, no read marking,
        // no redirection.
        val notificationId = config.notification?.notificationId ?: return
        viewModelScope.launch(scopeContext) {
            // Switch the outlet first, then handle the click
            if (ElsaVoManager.sourceApp is ElsaVoManager.AppSource.DefaultSource) {
                // The switch completes before the read marking and redirection below, so they
                // happen with the new outlet active.
                handleSwitchOutlet(config.notification?.resolvePayload()?.data)
            }
            if(!config.isRead) {
                // The item is marked locally and republished first, so the UI updates before the
                // server call.
                interactor.markSelected(notificationId, notifications)
                notificationsData.value = notifications.copyList()
                // coroutineContext here is the running coroutine's context, so the mark-as-read
                // request runs as its child. The redirection below does not wait for it.
                viewModelScope.launch(coroutineContext){repository.notificationMarkAsRead(notificationId)}
            }
            config.notification?.resolvePayload()?.data?.let {
                // If redirection fails, actionResult is cleared and the tab is emitted through
                // eventParams.
                it.pendingState = ActionNavigator.RedirectionParam(
                    onFailure = {_, tab ->
                        actionResult.value = null
                        eventParams.value = mapOf("tab" to tab)
                    }
                )
                productState.value = it
            }
        }
    }

    /**
     * Returns true only when the switchOutlet response has a non-null first value. Null data,
     * unparsable outlet info and a failed switch all return false and change nothing.
     */
    private suspend fun handleSwitchOutlet(data: FireBaseData?): Boolean {
        if (data == null) return false
        val data = data.parseOutletInfo() ?: return false
        val outletId = data.outletId
        loading.value = true
        val response = repository.switchOutlet(outletId)
        loading.value = false
        if (response.first != null) {
            // The previous id is read before it is overwritten so that it can be passed to
            // refreshSession.
            val oldId = AppPreferences.userOutletId
            AppPreferences.userOutletId = outletId
            SessionTracker.refreshSession(oldId)
            CleverTapTracker.pushUserProfile()

            interactor.flagged = true
            data.msg?.nullIfBlank()?.let {
                outletName.value = it
            }
            return true
        }
        return false
    }

    /**
     * Cancelling the previous load keeps a stale response from overwriting a newer list.
     */
    private var refreshJob: Job? = null

    /**
     * True while loading items sit at the end of notifications. It stops repeated load-more calls
     * from appending them twice, for example when an earlier request was cancelled before it
     * removed them.
     */
    private var loadingShown = false

    private val notifications = mutableListOf<BaseConfig>()

    /**
     * On error, the loading items stay in the list and the error is posted.
     */
    fun updateUIAndLoadMoreNotifications(offset: Int) {
        if (!loadingShown) notifications.addAll(interactor.loadingItems())
        loadingShown = true
        notificationsData.value = notifications.copyList()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(scopeContext) {
            repository.getNotifications(offset).apply {
                val list = (first as NotificationResponse2?)?.userNotifications
                    ?: run {
                        error.value = second
                        return@launch
                    }
                // The local val shadows the field, so the field is reached through
                // this@HPNotificationVM.
                val notifications = when (ElsaVoManager.sourceApp) {
                    is ElsaVoManager.AppSource.CustomSource -> interactor.buildFilteredItems(
                        list,
                        this@HPNotificationVM
                    )

                    is ElsaVoManager.AppSource.DefaultSource -> interactor.buildItems(
                        list,
                        this@HPNotificationVM
                    )
                }
                // Drop the loading items appended before the request
                val current = this@HPNotificationVM.notifications
                // Example: 12 items, the last 2 of them loading items, gives IntRange(10, 12). The
                // filter below keeps only indices 0 to 9. With no loading items, fromIndex equals
                // toIndex and nothing is removed.
                val range = IntRange(current.size - interactor.loadingItems().size, current.size)
                val fromIndex = range.first
                val toIndex = range.last
                if (fromIndex != toIndex) {
                    if (fromIndex >= current.size) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${current.size}")
                    }
                    if (toIndex > current.size) {
                        throw IndexOutOfBoundsException("toIndex $toIndex > size ${current.size}")
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                    }
                    val kept = current.filterIndexed { index, _ -> index < fromIndex || index > toIndex }
                    current.clear()
                    current.addAll(kept)
                }
                // Reset so the next load-more appends fresh loading items.
                loadingShown = false
                this@HPNotificationVM.notifications.addAll(notifications)
                notificationsData.value = this@HPNotificationVM.notifications.copyList()
            }
        }
    }

    /**
     * Clears the list and the loadingShown flag before showing skeletons. If the request fails,
     * the skeletons remain.
     */
    fun updateUIAndLoadNotifications() {
        notifications.clear()
        loadingShown = false
        notifications.addAll(interactor.skeletonItems())
        notificationsData.value = notifications.copyList()
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(scopeContext) {
            repository.getNotifications().apply {
                val list = (first as NotificationResponse2?)?.userNotifications
                    ?: run {
                        error.value = second
                        return@launch
                    }
                val notifications = when (ElsaVoManager.sourceApp) {
                    is ElsaVoManager.AppSource.CustomSource -> interactor.buildFilteredItems(
                        list,
                        this@HPNotificationVM
                    )

                    is ElsaVoManager.AppSource.DefaultSource -> interactor.buildItems(
                        list,
                        this@HPNotificationVM
                    )
                }
                outletName.value = null
                // Clearing again removes the skeleton items before the built page is added.
                this@HPNotificationVM.notifications.clear()
                this@HPNotificationVM.notifications.addAll(notifications)
                notificationsData.value = this@HPNotificationVM.notifications.copyList()
            }
        }
    }
}
