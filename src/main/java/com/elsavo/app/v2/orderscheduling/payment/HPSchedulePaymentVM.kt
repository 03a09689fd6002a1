/*
 * Drives the scheduled-item payment selection screen. resume loads the listing, fills
 * widgetConfigs and its backup, and publishes widgets, toolbar and bottom container through
 * single-shot events. A body click marks the chosen widget, records its widgetId as
 * paymentMethodId and sends its action through handleEndpointAction, which folds that id into the
 * endpoint body. Results return through endPointSuccess or onApiError and are handled on
 * viewModelScope. Each success snapshots the list into the backup, and a failed
 * UPDATE_PAYMENT_METHOD restores it.
 */
package com.elsavo.app.v2.orderscheduling.payment

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.OrderSchedulingToolbarData
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.ResponseDismissPOJO
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.launch

class HPSchedulePaymentVM(private val app: Application) :
    BaseHPVM<PaymentRepository, HPSchedulePaymentInteractor>(app) {
    /**
     * The widgetId of the selected payment widget. It is set on a body click, and again from the
     * list after a load or a rollback.
     */
    private var paymentMethodId: String? = null
    private val widgetConfigs: MutableList<HPWidgetConfig> = mutableListOf()
    /**
     * Snapshot of widgetConfigs taken after each load and at the start of each endpoint success; a
     * failed UPDATE_PAYMENT_METHOD puts these entries back into widgetConfigs.
     */
    private val widgetConfigsBackup: MutableList<HPWidgetConfig> = mutableListOf()

    val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val toolbarLiveData = SingleLiveEvent<OrderSchedulingToolbarData>()
    var cta: CTA? = null
    val bottomContainerLiveData =
        SingleLiveEvent<HPSchedulePaymentInteractor.BottomContainerData?>()
    val ctaActionLiveData = SingleLiveEvent<CTAAction?>()
    val dismissPopupEvent = SingleLiveEvent<Boolean?>()
    /**
     * Raised when a DISMISS action asks to close the page, whereas dismissPopupEvent answers
     * DISMISS_POPUP.
     */
    val dismissEvent2 = SingleLiveEvent<Boolean?>()

    init {
        setRepository(PaymentRepository(viewModelScope))
        setInteractor(HPSchedulePaymentInteractor(viewModelScope))
    }

    /**
     * Data that is not a type-4 config arrives as null. A BODY_CLICK with null still runs
     * markSelectedWidgets, which clears the selection. Unknown action strings are ignored.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "BODY_CLICK" -> {
                onBodyClick(widgetConfig = data as? HpTextImageType4WidgetConfig)
            }

            "BOTTOM_CTA_CLICK" -> {
                val widgetConfig = data as? HpTextImageType4WidgetConfig
                // Runs the action from the clicked widget's own bottom container, not the
                // page-level cta.
                handleCtaAction(widgetConfig?.textImageData?.bottomContainerData?.cta?.action)
            }
        }
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        // A null bundle or a missing key leaves it null, and null is then passed to
        // getPaymentListing.
        interactor.postbackParams = bundle?.getString("PostbackParams")
    }

    override fun onApiError(error: HPError?, api: String) {
        // The base reports on its IO thread; the list is set again on the main one.
        viewModelScope.launch { onPaymentApiError(api) }
    }

    /**
     * Only UPDATE_PAYMENT_METHOD is handled. The list is rolled back to the backup and republished
     * as a new copy. paymentMethodId is then re-read from the restored list, so the id matches the
     * widget shown as selected. Errors from other APIs change nothing here.
     */
    private fun onPaymentApiError(api: String) {
        when (api) {
            "UPDATE_PAYMENT_METHOD" -> {
                widgetConfigs.clear()
                widgetConfigs.addAll(HeaderUtils.copyList(widgetConfigsBackup)!!)
                widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)!!
                updatePaymentMethodId()
            }
        }
    }

    override fun endPointSuccess(successObj: JsonObject, api: String) {
        // Switches to viewModelScope, as onApiError does, so the event values are set on the main
        // dispatcher.
        viewModelScope.launch { onEndPointSuccess(successObj, api) }
    }

    private fun onEndPointSuccess(successObj: JsonObject, api: String) {
        // The backup is refreshed first for every API name. The list as it stands after the click
        // becomes the state that a later error rolls back to.
        widgetConfigsBackup.clear()
        widgetConfigsBackup.addAll(HeaderUtils.copyList(widgetConfigs)!!)
        when (api) {
            "PAYMENT_SELECTION" -> {
                // A body that cannot be parsed is logged and treated as null, so no toast is
                // shown.
                val response = JsonUtils.toJson(successObj)?.let { json ->
                    try {
                        GsonProvider.gson.fromJson<ResponseDismissPOJO>(
                            json,
                            object : TypeToken<ResponseDismissPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                response?.toast?.let {
                    toastEvent.value = it
                }
            }

            "UPDATE_PAYMENT_METHOD" -> {
                val response = JsonUtils.toJson(successObj)?.let { json ->
                    try {
                        GsonProvider.gson.fromJson<ResponseActionPOJO>(
                            json,
                            object : TypeToken<ResponseActionPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // For this API the toast sits one level deeper, under response.
                response?.response?.toast?.let {
                    toastEvent.value = it
                }
            }

            "SETUP_SCHEDULE", "UNIVERSAL_POPUP" -> {
                val response = JsonUtils.toJson(successObj)?.let { json ->
                    try {
                        GsonProvider.gson.fromJson<ResponseActionPOJO>(
                            json,
                            object : TypeToken<ResponseActionPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // The returned action goes back into handleCtaAction, so a SETUP_SCHEDULE or popup
                // reply can call another endpoint, dismiss, refresh or redirect.
                handleCtaAction(response?.response?.action)
            }
        }
    }

    /**
     * Only ENDPOINT actions get a rebuilt body: the action's own body first, then the mapping
     * entries when the source is SETUP_SCHEDULE. JsonObject.add replaces a key that is already
     * present, so mapping entries win over body keys of the same name. Other action types go to
     * handleCtaAction.
     */
    fun handleEndpointAction(
        action: CTAAction?,
        itemScheduleMapping: MutableMap<String, Any?> = mutableMapOf(),
        daysMapping: MutableMap<String, Any?> = mutableMapOf()
    ) {
        if (action?.actionType == "ENDPOINT") {
            val endPointData: EndPointData? =
                HPNetworkUtil.gson.fromJson(action?.actionData, EndPointData::class.java)
            val initialSchedulingResponseJsonObject =
                endPointData?.body?.let { HeaderUtils.toJsonObject(it) }
            val finalSchedulingResponse = JsonObject()
            // Numbers and booleans are re-added as primitives, everything else as is
            initialSchedulingResponseJsonObject?.let {
                for (property in initialSchedulingResponseJsonObject.keySet()) {
                    val value = initialSchedulingResponseJsonObject[property]
                    if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
                        finalSchedulingResponse.addProperty(property, value.asNumber)
                    } else if (value.isJsonPrimitive && value.asJsonPrimitive.isBoolean) {
                        finalSchedulingResponse.addProperty(property, value.asBoolean)
                    } else {
                        finalSchedulingResponse.add(property, value)
                    }
                }
            }
            // This changes the caller's map in place. The id reaches the body only through the
            // SETUP_SCHEDULE merge below, so other sources send no payment_method_id. It may be
            // null when nothing is selected.
            itemScheduleMapping["payment_method_id"] = paymentMethodId
            if (endPointData?.source == "SETUP_SCHEDULE") {
                // The days map is stored as one value under days_quantity in the item map, not
                // spread into top-level keys.
                itemScheduleMapping["days_quantity"] = daysMapping
                HeaderUtils.toJsonObject(itemScheduleMapping).let {
                    it?.let {
                        for (property in it.keySet()) {
                            val value = it[property]
                            if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
                                finalSchedulingResponse.addProperty(property, value.asNumber)
                            } else if (value.isJsonPrimitive && value.asJsonPrimitive.isBoolean) {
                                finalSchedulingResponse.addProperty(property, value.asBoolean)
                            } else {
                                finalSchedulingResponse.add(property, value)
                            }
                        }
                    }
                }
            }
            // The rebuilt body replaces the parsed one before the call. With null endPointData
            // nothing is set, and handleEndPoint gets null and an empty source.
            endPointData?.body = finalSchedulingResponse
            // A missing source is passed as an empty string here, whereas handleCtaAction falls
            // back to PAYMENT_SELECTION.
            handleEndPoint(endPointData, endPointData?.source ?: "")
        } else {
            handleCtaAction(action)
        }
    }

    /**
     * ENDPOINT sends the stored body unchanged. ORDER_SCHEDULING and DISMISS_POPUP are passed to
     * the view as events. DISMISS may show a toast and then close or reload the page. Any other
     * non-null type goes to redirection, and a null action or type does nothing.
     */
    fun handleCtaAction(action: CTAAction?) {
        when (action?.actionType) {
            "ENDPOINT" -> {
                val endPointData: EndPointData? =
                    HPNetworkUtil.gson.fromJson(action.actionData, EndPointData::class.java)
                handleEndPoint(endPointData, endPointData?.source ?: "PAYMENT_SELECTION")
            }

            "ORDER_SCHEDULING" -> {
                ctaActionLiveData.value = action
            }

            "DISMISS_POPUP" -> {
                dismissPopupEvent.value = true
            }

            "DISMISS" -> {
                val dismissPOJO = JsonUtils.toJson(action.actionData)?.let { json ->
                    try {
                        GsonProvider.gson.fromJson<ResponseDismissPOJO>(
                            json,
                            object : TypeToken<ResponseDismissPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                dismissPOJO?.toast?.let {
                    toastEvent.value = it
                }
                // dismissPage takes priority, and refreshPage is checked only when the page is not
                // being dismissed. resume clears and refetches the whole list.
                if (dismissPOJO?.dismissPage == true) {
                    dismissEvent2.value = true
                } else if (dismissPOJO?.refreshPage == true) {
                    resume()
                }
            }

            else -> {
                action?.actionType?.let {
                    redirection(action)
                }
            }
        }
    }

    /**
     * The selection is applied and published before any endpoint call, so the new choice shows at
     * once. If the call then fails as UPDATE_PAYMENT_METHOD, onPaymentApiError rolls it back.
     */
    private fun onBodyClick(widgetConfig: HpTextImageType4WidgetConfig?) {
        interactor.markSelectedWidgets(widgetConfig, widgetConfigs)
        widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
        // Must be set before handleEndpointAction, which copies it into payment_method_id.
        paymentMethodId = widgetConfig?.textImageData?.widgetId
        widgetConfig?.textImageData?.action?.let {
            handleEndpointAction(it)
        }
    }

    private fun updatePaymentMethodId() {
        val config = interactor.findSelectedConfig(widgetConfigs)
        this.paymentMethodId = config?.textImageData?.widgetId
    }

    /**
     * Both lists are cleared before the request. On failure they stay empty, result.error goes to
     * apiErrorEvent, and nothing new reaches widgetsLiveData.
     */
    fun resume() {
        viewModelScope.launch {
            widgetConfigs.clear()
            widgetConfigsBackup.clear()
            loadingEvent.value = true
            val result = repository.getPaymentListing(interactor.postbackParams)
            loadingEvent.value = false
            val response = result.data
            if (response == null) {
                apiErrorEvent.value = result.error
                return@launch
            }
            toolbarLiveData.value = response.toolbar
            interactor.buildRailConfigs(
                sections = response.sections,
                sourceType = ResponseParser.SourceType.ScheduledItemPaymentOptions.value,
                widgetActionListener = this@HPSchedulePaymentVM
            ).let {
                widgetConfigs.addAll(it)
            }
            widgetsLiveData.value = HeaderUtils.copyList(widgetConfigs)
            // The backup is taken from the freshly built list, so an UPDATE_PAYMENT_METHOD error
            // before any success restores the list as loaded.
            widgetConfigsBackup.addAll(HeaderUtils.copyList(widgetConfigs)!!)
            cta = response.cta
            bottomContainerLiveData.value = interactor.toBottomContainerData(response)
            // Runs last, so the id comes from whichever widget the response already marks as
            // selected; it is null if none is marked.
            updatePaymentMethodId()
        }
    }

    fun setPostbackParams(postbackParams: String?) {
        interactor.postbackParams = postbackParams
    }
}
