/*
 * Backs the order scheduling settings page: it loads the page, routes widget clicks and reacts to
 * endpoint replies. resume() fetches the settings and then the sticky filter section, checks both
 * replies and rebuilds the shared widgets list. Copies of that list are emitted to the UI. Filter
 * clicks and add-to-cart taps run in jobs keyed by filter id or product id, so a repeat on the
 * same key cancels the earlier job. Endpoint replies may call resume() again to reload the whole
 * page.
 */
package com.elsavo.app.v2.orderscheduling.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.ResponseDismissPOJO
import com.elsavo.app.v2.beans.ScheduleSettingsResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailItemWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlin.Pair
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Manages the order scheduling settings page, including product widgets,
 * filter rail interactions, and schedule pause/resume actions.
 */
class HPOrderSchedulingSettingsVM(
    private val application: Application
) : BaseHPVM<ScheduleSettingsRepository, ScheduleSettingsInteractor>(application) {

    /**
     * Holds the reload in flight; resume() cancels it first, so only the latest reload applies its
     * result.
     */
    private var resumeJob: Job? = null
    /**
     * Master widget list, mutated in place by this class and by the interactor; observers only
     * ever receive copies made with HeaderUtils.copyList.
     */
    private val widgets = mutableListOf<HPWidgetConfig>()
    /**
     * Filled with a copy of widgets on each full load in applyScheduleSettings.
     */
    private val displayedWidgets = mutableListOf<HPWidgetConfig>()
    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val toolbarLiveData = SingleLiveEvent<OrderSchedulingToolbarData>()
    /**
     * One job per filter item id; clicks on different ids run side by side, while a repeat click
     * on the same id cancels the earlier job.
     */
    private val filterJobs = mutableMapOf<String, Job>()
    /**
     * One job per product id, used to debounce repeated add-to-cart taps on the same card.
     */
    private val cartJobs = mutableMapOf<Int, Job>()
    init {
        // Both collaborators get the ViewModel's scope and are assigned here, before any handler
        // below can use them.
        repository = ScheduleSettingsRepository(viewModelScope)
        interactor = ScheduleSettingsInteractor(viewModelScope)
    }

    //region onWidgetAction
    /**
     * Handles widget-level actions triggered from different widgets:
     * - CTA actions
     * - Filter selection
     * - Add-to-cart operations
     */
    override fun <T> handleWidgetAction(action: String, data: T) {

        // Each cast uses as?, so data of the wrong type becomes null and every handler then does
        // nothing; unknown action names are ignored.
        when (action) {

            "ACTION_RIGHT_CTA_CLICK" ->
                handleCtaAction(
                    (data as? HpProductCard1WidgetConfig)
                        ?.productData
                        ?.rightCTA
                        ?.action
                )

            "ACTION_FILTER_ITEM_CLICK" ->
                handleFilterItemClick(data as? HpFilterRailItemWidgetConfig)

            "CONTENT_CLICK" ->
                handleCtaAction(
                    (data as? HpTextImageType2WidgetConfig)
                        ?.textImageData
                        ?.action
                )
            "ACTION_ADD_TO_CART" ->
                handleAddToCart(data as? HpProductCard1WidgetConfig)
        }
    }
    //endregion

    //region onEndPointSuccess
    /**
     * Executes when an API endpoint call completes successfully.
     * Handles schedule pause/resume and item update, edit and removal actions.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        // The base hands the reply over on its IO thread; the page's events are set on the main one.
        viewModelScope.launch { onEndPointSuccess(successObj, api) }
    }

    /**
     * Dispatches on the api name; names not listed here are ignored.
     */
    private fun onEndPointSuccess(successObj: JsonObject, api: String) {

        when (api) {

            "REMOVE_ITEM" -> {
                // A null conversion or a parse exception yields null, so a malformed reply is
                // dropped without a toast or a reload.
                val response = JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.getGson()
                            .fromJson<ResponseActionPOJO>(
                                it,
                                object : TypeToken<ResponseActionPOJO?>() {}.type
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // For removal, only refreshPage nested under response is read; any toast is not
                // shown.
                response?.response?.let {
                    if (it.refreshPage == true)
                        // A full reload cancels any reload already in flight.
                        resume()
                }
            }

            "UPDATE_ITEM_QUANTITY", "EDIT_ITEM" -> {
                // Unlike the other branches, this reply carries toast and refreshPage at its top
                // level rather than under a nested response.
                val response = JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.getGson()
                            .fromJson<ResponseDismissPOJO>(
                                it,
                                object : TypeToken<ResponseDismissPOJO?>() {}.type
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                response?.let {
                    it.toast?.let { toast ->
                        toastEvent.value = toast
                    }
                    if (it.refreshPage == true)
                        resume()
                }
            }
            "PAUSE_SCHEDULE", "RESUME_SCHEDULE" -> {
                val actionResponse = JsonUtils.toJson(successObj)?.let {
                    try {
                        GsonProvider.getGson()
                            .fromJson<ResponseActionPOJO>(
                                it,
                                object : TypeToken<ResponseActionPOJO?>() {}.type
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // The pause and resume replies show their toast first and then reload when
                // refreshPage is true.
                actionResponse
                    ?.response
                    ?.let { response ->
                        response.toast?.let { toast ->
                            toastEvent.value = toast
                        }
                        if (response.refreshPage == true)
                            resume()
                    }
            }
        }
    }
    //endregion

    //region handleCtaAction
    /**
     * Processes CTA actions:
     * - Endpoint-based actions
     * - Redirect actions
     */
    fun handleCtaAction(action: CTAAction?) {

        when {

            // ENDPOINT actions carry their request as actionData; a missing source is passed on as
            // an empty string.
            action != null && action.actionType == "ENDPOINT" -> {

                val endPoint: EndPointData? =
                    HPNetworkUtil.getGson().fromJson(
                        action.actionData,
                        EndPointData::class.java
                    )

                handleEndPoint(endPoint, endPoint?.source ?: "")
            }

            // Any other action with a non-null type is a redirect; a null action or a null type
            // does nothing.
            action?.actionType != null -> redirection(action)
        }
    }
    //endregion

    //region resume
    /**
     * Reloads schedule settings data from repository.
     * Requests the primary settings first, then the sticky filter section.
     */
    fun resume() {
        resumeJob?.cancel()
        resumeJob = viewModelScope.launch {

            // Loading is shown across both requests and cleared even when they fail.
            loadingEvent.value = true

            // The sticky filter request starts only after the settings request returns, because
            // they run one after the other in the same coroutine.
            val orderScheduleSettingsRes = repository.fetchScheduleSettings()
            val orderScheduleSettingsStickyFilterRes = repository.fetchStickyFilterSettings()

            loadingEvent.value = false

            // On failure the previous widgets stay as they were; only an error is emitted.
            if (checkResponses(orderScheduleSettingsRes, orderScheduleSettingsStickyFilterRes)) return@launch

            applyScheduleSettings(
                orderScheduleSettingsRes?.first,
                orderScheduleSettingsStickyFilterRes?.first
            )
        }
    }
    //endregion

    //region handleAddToCart
    /**
     * Debounced function:
     * - Updates quantity locally
     * - Calls endpoint
     * - Updates widgets
     * - Shows toast
     */
    private fun handleAddToCart(
        data: HpProductCard1WidgetConfig?,
        delayTime: Long = 500
    ) {
        // A tap without product data or a product id starts no job.
        val widgetData = data ?: return
        val productData = widgetData.productData ?: return
        val productId = productData.productId ?: return
        // Debounce example: taps at 0 ms and 300 ms on one product cancel the first job during its
        // 500 ms wait, so only one request goes out, at about 800 ms.
        cartJobs[productId]?.cancel()

        cartJobs[productId] = viewModelScope.launch {

            // Re-read inside the job; if productData has become null by now, the job ends quietly.
            val cardData = widgetData.productData ?: return@launch
            val updatedQuantity = productData.updatedQty

            val endPoint: EndPointData? =
                JsonUtils.toJson(productData.atcAction?.actionData)
                    ?.let {
                        try {
                            GsonProvider.getGson()
                                .fromJson<EndPointData>(
                                    it,
                                    object : TypeToken<EndPointData?>() {}.type
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

            // Applied before the wait, so it runs for every tap, including taps whose request is
            // later cancelled.
            interactor.updateLocalQuantity(endPoint, updatedQuantity)

            delay(delayTime)

            // A missing body becomes an empty JSON object; GET requests send no body.
            val body = endPoint?.body ?: JSONObject()
            val path = endPoint?.endpoint

            // The request type comes from the endpoint's HTTP method
            val response = when (endPoint?.method) {
                "GET" -> repository.doGet(NetworkConstants.Endpoints.BASE_URL + path)
                "PUT" -> repository.doPut(NetworkConstants.Endpoints.BASE_URL + path, body = body)
                "POST" -> repository.doPost(NetworkConstants.Endpoints.BASE_URL + path, body = body)
                "DELETE" -> repository.doDelete(NetworkConstants.Endpoints.BASE_URL + path, body = body)
                else -> null
            }

            val responseBody = response?.first

            // On failure the error (or null) is emitted and the current widgets are re-emitted
            // unchanged.
            if (responseBody == null) {
                errorEvent.value = response?.second
                widgetsLiveData.value =
                    HeaderUtils.copyList(widgets)
                return@launch
            }

            val responseData =
                HPNetworkUtil.getGson()
                    .fromJson(
                        responseBody,
                        ResponseActionPOJO::class.java
                    )?.response

            // Missing ids or quantities fall back to 0; the confirmed quantity is written into the
            // shared widgets list.
            interactor.updateProductQuantity(
                cardData.productId ?: 0,
                widgets,
                updatedQuantity ?: 0,
                widgetData
            )

            widgetsLiveData.value =
                HeaderUtils.copyList(widgets)

            // The toast is shown after the updated widgets are emitted.
            responseData?.toast?.let {
                toastEvent.value = it
            }
        }
    }
    //endregion

    //region checkResponses
    /**
     * Validates primary and secondary schedule settings
     * API responses and emits appropriate error events.
     */
    private fun checkResponses(
        settingsResult: Pair<ScheduleSettingsResponse?, HPError?>?,
        stickyFilterResult: Pair<ScheduleSettingsResponse?, HPError?>?
    ): Boolean {
        // A result counts as present only when its pair exists and holds a body.
        val hasSettings = settingsResult?.first != null
        val hasStickyFilter = stickyFilterResult?.first != null
        // Settings are checked before the sticky filter, so when both fail only the settings error is
        // emitted.
        if (!hasSettings) {
            // The error is null when the pair itself was null.
            apiErrorEvent.value = settingsResult?.second
            return true
        }
        if (!hasStickyFilter) {
            apiErrorEvent.value = stickyFilterResult?.second
            return true
        }
        // false means both replies carry bodies and the page can be rebuilt.
        return false
    }
    //endregion

    //region applyScheduleSettings
    private fun applyScheduleSettings(
        response: ScheduleSettingsResponse?,
        stickyResponse: ScheduleSettingsResponse?
    ) {

        toolbarLiveData.value = response?.toolbar

        // Each load fully replaces both lists rather than merging with earlier ones.
        widgets.clear()
        displayedWidgets.clear()


        // Main sections are built first and sticky filter sections second; this order is kept in
        // widgets.
        val mainWidgets = interactor.buildProductWidgets(
            config = this,
            sections = response?.sections,
            sourceType = ResponseParser.SourceType.ScheduleSettings.value
        )

        val filterWidgets = interactor.buildProductWidgets(
            config = this,
            sections = stickyResponse?.sections,
            sourceType = ResponseParser.SourceType.ScheduleSettings.value
        )

        widgets.addAll(mainWidgets)
        widgets.addAll(filterWidgets)

        displayedWidgets.addAll(
            HeaderUtils.copyList(widgets)
        )

        // Emits a fresh copy, so later in-place edits to widgets do not alter the list the UI
        // already holds.
        widgetsLiveData.value =
            HeaderUtils.copyList(widgets)
    }
    //endregion

    //region handleFilterItemClick
    /**
     * Manages filter rail selection:
     * - Selects clicked item
     * - Updates widgets
     * - Fetches and applies new sections
     */
    private fun handleFilterItemClick(
        data: HpFilterRailItemWidgetConfig?
    ) {

        // A click without a filter item or an item id is ignored.
        val item = data?.filterRailItem ?: return
        val id = item.id ?: return

        filterJobs[id]?.cancel()

        filterJobs[id] = viewModelScope.launch {

            // Selection is applied to widgets before the fetch, so the UI shows the chosen item
            // right away on the next emit.
            val selected = interactor.selectFilterItem(id, widgets)

            interactor.updateFilterHeader(selected)
            widgetsLiveData.value =
                HeaderUtils.copyList(widgets)

            // The reply pair is read without null checks, so it is treated as always present.
            val response = repository.fetchFilterSettings(id)

            // On success the fetched sections are merged into the shared list around the selected
            // item and re-emitted.
            if (response.first != null) {
                interactor.applyFilterSections(
                    selected,
                    response.first?.sections,
                    this@HPOrderSchedulingSettingsVM
                )

                widgetsLiveData.value =
                    HeaderUtils.copyList(widgets)
            } else {
                // On failure the new selection stays visible, and an error is emitted only when
                // one is present.
                response.second?.let {
                    apiErrorEvent.value = it
                }
            }
        }
    }
    //endregion
}
