/*
 * Drives a notification list screen by keeping a private mutable list of widget configs and, after
 * every change, publishing the result of HeaderUtils.toImmutableList through widgetsLiveData. A
 * full load fills the list with loading placeholders, then replaces them with the mapped first
 * page. A load-more appends placeholders, fetches a page and swaps those placeholders for the
 * mapped items. loadJob holds the latest fetch of either kind, so a new full load cancels whatever
 * is running, while a second load-more waits for the first. Clicks arrive through
 * handleWidgetAction; they may switch the outlet, mark the item read and emit the payload, and a
 * SWITCH_APP_MODE response becomes a redirect to HOME.
 */
package com.elsavo.app.v2.notification

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.analytics.AnalyticsManager
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModePOJO
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.NotificationResponse
import com.elsavo.app.v2.beans.UniversalListPopupData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionTracker
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.getSelectedOutletId
import com.elsavo.app.v2.utilities.setSelectedOutletId
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HPNotificationVM(appi: Application) :
    BaseHPVM<HPNotificationRepository, HPNotificationInteractor>(appi) {

    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    /**
     * Latest fetch job of either kind. It is cancelled by a new full load and by a load-more that
     * finds nothing to chain onto.
     */
    private var loadJob: Job? = null
    /**
     * Each load-more sets this to the same job as loadJob, so the two stay identical only until a
     * full load starts.
     */
    private var loadMoreJob: Job? = null
    val resetEvent = SingleLiveEvent<Boolean>()

    /**
     * Mutated by both loaders and by markAsRead. Observers receive toImmutableList results, never
     * this list itself.
     */
    private val widgets = mutableListOf<HPWidgetConfig>()

    init {
        repository = HPNotificationRepository(viewModelScope)
        interactor = HPNotificationInteractor(viewModelScope)
    }

    /**
     * Returns false without touching state when the payload has no outlet info or the switch
     * yields nothing in c(). On success it stores the new outlet id, reports the previous one,
     * refreshes analytics, flags the interactor and shows a toast if the message formats to
     * non-null text.
     */
    private suspend fun handleSwitchOutlet(firebaseData: FireBaseData?): Boolean {
        val outletInfo = firebaseData?.getFirebaseOutletInfo() ?: return false

        val outletId = outletInfo.getOutletId()
        // The loading flag brackets the suspend call, so it shows only while the switch request
        // runs.
        loadingEvent.value = true
        val result = repository.switchOutlet(outletId)
        loadingEvent.value = false
        return if (result.c() != null) {
            // Read before setSelectedOutletId overwrites it, since SessionTracker is given the
            // outlet being left.
            val previousDistributorId = getSelectedOutletId()
            setSelectedOutletId(outletId)
            SessionTracker.onOutletSwitched(previousDistributorId)
            AnalyticsManager.refreshSession()
            interactor.setOutletSwitched(true)
            outletInfo.getMsg()?.let {
                val text = HeaderUtils.formatMessage(it)
                if (text != null) {
                    toastEvent.value = HPToastPOJO(text)
                }
            }
            true
        } else {
            false
        }

    }

    private fun onNotificationClick(notificationItemConfig: HPNotificationItemWidgetConfig) {
        // A notification without an id is ignored entirely: there is no switch, no read-marking
        // and no redirect.
        val notificationId = notificationItemConfig.getNotification()?.getNotificationId() ?: return
        viewModelScope.launch(coroutineContext) {
            // A switch is only attempted in the Active state. The read-marking and redirection
            // below run whether or not a switch happened or succeeded.
            var hasOutletSwitched = if (ElsaVoManager.getSessionState() is ElsaVoManager.SessionState.Active) {
                handleSwitchOutlet(notificationItemConfig.getNotification()?.parsePayload()?.getData())
            }else{
                false
            }
            // After a successful switch the click carries on with read-marking and redirection.
            if (!notificationItemConfig.getRead()) {
                // The item is marked read locally and republished first, so the list updates at
                // once. The server call runs in its own coroutine, so the redirect below does not
                // wait for it.
                interactor.markAsRead(notificationId, widgets)
                widgetsLiveData.value = HeaderUtils.toImmutableList(widgets)
                viewModelScope.launch(coroutineContext) {
                    repository.markNotificationRead(notificationId)
                }
            }
            // The payload is parsed again here. When it has no data, nothing is emitted and the
            // click ends after read-marking.
            val click = notificationItemConfig.getNotification()?.parsePayload()
            click?.getData()?.let {
                // Assign redirection listener to handle clicks on this notification
                it.setRedirection(RedirectionController.ActionTarget(onRedirection = { _, tab ->
                    objectEvent.value = null
                    analyticsMapEvent.value = mapOf("tab" to tab)
                }))

                // The listener is attached to this emitted object, so when the redirection fires
                // it clears objectEvent and sends the tab as analytics.
                firebaseEvent.value = it
            }
        }

    }

    override fun <T> handleWidgetAction(action: String, t: T) {
        // Only notification clicks are handled, and other action strings are ignored. Because of
        // the unchecked cast, a payload of another type for this action throws ClassCastException.
        when (action) {
            "action_notification_click" -> onNotificationClick(t as HPNotificationItemWidgetConfig)
        }
    }

    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "SWITCH_APP_MODE" -> {
                // The response is serialized back to a string and parsed into AppModePOJO. A parse
                // failure is printed and yields null, which turns the whole branch into a no-op.
                val str = successObj.toJsonString()
                val appMode = str?.let { s ->
                    try {
                        val gson = GsonProvider.getGson()
                        gson.fromJson<AppModePOJO>(s, object : TypeToken<AppModePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                val response = appMode?.getResponse()
                // With an express banner, the HOME redirect carries a bundle whose FireBaseData
                // requests a universal list bottom sheet built from the popup data; without one,
                // HOME is opened bare. Either way, nothing happens unless getAppMode() is
                // non-null, and the mode is saved before redirecting.
                if (response?.getExpressBanner() != null) {
                    val expressBannerConfig = response.getExpressBanner()
                    val listPopup = expressBannerConfig?.getPopupData().toJsonString()?.let { str ->
                        try {
                            val gson = GsonProvider.getGson()
                            gson.fromJson<UniversalListPopupData>(str, object : TypeToken<UniversalListPopupData>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val bundle = Bundle()
                    bundle.putParcelable("data", FireBaseData(null, "UNIVERSAL_LIST_BOTTOM_SHEET", listPopup.toJsonString(), null, null, null))
                    response.getAppMode()?.let {
                        CartDiscountStore.saveAppMode(it)
                        redirectionEvent.value = RedirectionController.RedirectionAction2("HOME", bundles = *arrayOf(bundle))
                    }

                }else if(response!=null){
                    response.getAppMode()?.let {
                        CartDiscountStore.saveAppMode(it)
                        redirectionEvent.value = RedirectionController.RedirectionAction2("HOME")
                    }
                }
            }
        }
    }

    fun updateUIAndLoadNotifications() {
        // Placeholders replace the current list before the request, so the loading state shows at
        // once.
        widgets.clear()
        widgets.addAll(interactor.getLoadingWidgets())
        widgetsLiveData.value = HeaderUtils.toImmutableList(widgets)
        // Cancelling loadJob also stops a running load-more, which shares this job. This keeps a
        // late page from being appended onto the fresh list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(coroutineContext) {
            val result = repository.fetchNotifications()
            val data = result.c() as NotificationResponse?
            val notifications = data?.getNotifications()
            if (notifications != null) {
                // Mapping uses the session state at the moment the response arrives, not when the
                // load started.
                val newWidgets = when (ElsaVoManager.getSessionState()) {
                    is ElsaVoManager.SessionState.AuthenticatedState -> interactor.mapAuthenticatedNotifications(notifications, this@HPNotificationVM)
                    is ElsaVoManager.SessionState.Active -> interactor.mapActiveNotifications(notifications, this@HPNotificationVM)
                }
                resetEvent.value = null
                // Clearing the whole list drops the placeholders, so no index arithmetic is needed
                // here, unlike the load-more path.
                widgets.clear()
                widgets.addAll(newWidgets)
                widgetsLiveData.value = HeaderUtils.toImmutableList(widgets)
            } else {
                // On failure, the loading placeholders stay in the list and only the error is
                // emitted.
                apiErrorEvent.value = result.e()
            }
        }
    }

    fun updateUIAndLoadMoreNotifications(page: Int) {
        // An earlier load-more still in flight is awaited rather than cancelled, so its page is kept.
        val previousLoadMore = loadMoreJob?.takeIf { it.isActive && it === loadJob }
        // Without a chain, placeholders appear at once and any running fetch is cancelled,
        // including a full load whose result would otherwise replace the list.
        if (previousLoadMore == null) {
            widgets.addAll(interactor.getLoadMoreWidgets())
            widgetsLiveData.value = HeaderUtils.toImmutableList(widgets)
            loadJob?.cancel()
        }
        loadJob = viewModelScope.launch(coroutineContext) {
            // When chained, placeholders are added only after the earlier page and its placeholder
            // removal finish. This keeps pages in order and the placeholders at the tail.
            if (previousLoadMore != null) {
                previousLoadMore.join()
                widgets.addAll(interactor.getLoadMoreWidgets())
                widgetsLiveData.value = HeaderUtils.toImmutableList(widgets)
            }
            val result = repository.fetchNotifications(page)
            val notifications = (result.c() as NotificationResponse?)?.getNotifications()
            if (notifications != null) {
                val newWidgets = when (ElsaVoManager.getSessionState()) {
                    is ElsaVoManager.SessionState.AuthenticatedState -> interactor.mapAuthenticatedNotifications(notifications, this@HPNotificationVM)
                    is ElsaVoManager.SessionState.Active -> interactor.mapActiveNotifications(notifications, this@HPNotificationVM)
                }
                // Removes the load-more placeholders that were appended before the request
                val loaderRange = IntRange(widgets.size - interactor.getLoadMoreWidgets().size, widgets.size)
                // With n placeholders the range is size-n..size. For example, size 12 and n 2 give
                // 10..12, and the filter keeps indexes 0..9, dropping the last two. This relies on
                // the placeholders still being the tail and on getLoadMoreWidgets returning the
                // same count on each call.
                val fromIndex = loaderRange.first
                val toIndex = loaderRange.last
                // With no placeholders the bounds are equal, and the list is left as it is.
                if (fromIndex != toIndex) {
                    if (fromIndex >= widgets.size) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${widgets.size}")
                    }
                    if (toIndex > widgets.size) {
                        throw IndexOutOfBoundsException("toIndex $toIndex > size ${widgets.size}")
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                    }
                    val remaining = widgets.filterIndexed { index, _ -> index < fromIndex || index > toIndex }
                    widgets.clear()
                    widgets.addAll(remaining)
                }
                widgets.addAll(newWidgets)
                widgetsLiveData.value = HeaderUtils.toImmutableList(widgets)
            } else {
                apiErrorEvent.value = result.e()
            }
        }
        // Recorded so that the next load-more can recognise this job as one to await.
        loadMoreJob = loadJob
        // If this job ends cancelled or failed, for example when a full load cancels it while it
        // is still joining, the awaited earlier load-more is cancelled too, so its page cannot
        // land afterwards.
        loadJob?.invokeOnCompletion { if (it != null) previousLoadMore?.cancel() }
    }

}
