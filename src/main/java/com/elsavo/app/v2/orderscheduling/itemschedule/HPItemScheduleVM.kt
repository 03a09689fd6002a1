/*
 * Drives an item scheduling screen. It loads page sections through ScheduleRepository, has
 * ScheduleSearchState build widget configs from them, keeps those configs in one working list, and
 * republishes that list through single-live events. Widget taps come in through
 * handleWidgetAction, which dispatches them to handlers that change the list through the
 * interactor and then emit it again. CTA actions are either handled here (dismiss, endpoint calls,
 * popups, order scheduling) or passed to the base redirect handler. Endpoint replies come back
 * through endPointSuccess and can show a toast, dismiss the popup, reload the page or chain
 * another action.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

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
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaccordiontype2.HpAccordion2WidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.launch

class HPItemScheduleVM(private val application: Application) : BaseHPVM<ScheduleRepository, ScheduleSearchState>(application) {

    // ================= OBSERVABLES ================= //
    private val widgetConfigs = mutableListOf<HPWidgetConfig>()

    val widgetsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val toolbarEvent = SingleLiveEvent<OrderSchedulingToolbarData>()
    val actionEvent = SingleLiveEvent<CTAAction?>()
    val ctaEvent = SingleLiveEvent<CTA?>()
    /**
     * Set to true after a stepper or date change and to false after a fresh page load.
     */
    val refreshEvent2 = SingleLiveEvent<Boolean?>()
    val headerListEvent = SingleLiveEvent<HpHeaderListType1WidgetConfig?>()
    val datePickerEvent = SingleLiveEvent<Pair<String?, HpTextImageType2WidgetConfig?>?>()


    /**
     * Carries widget id, quantity and a selected flag after a checkbox or stepper change, for the
     * screen's item mapping.
     */
    val checkboxEvent = SingleLiveEvent<ScheduleSearchState.ScheduleMappingData?>()
    /**
     * Reuses the mapping type for the date widget: its id, the selected date string in the
     * quantity slot, and a flag that is always true.
     */
    val stepperEvent = SingleLiveEvent<ScheduleSearchState.ScheduleMappingData?>()

    val checkboxToggleEvent = SingleLiveEvent<Boolean?>()
    val reloadEvent = SingleLiveEvent<Boolean?>()
    val dismissPopupEvent = SingleLiveEvent<Boolean?>()

    // ================= INIT ================= //
    init {
        // Initialize repository and interactor
        repository = ScheduleRepository(viewModelScope)
        // Both are assigned here, before any handler runs, since every method below reads them.
        interactor = ScheduleSearchState(viewModelScope)
    }


    private fun handleAddToCart(widgetConfig: HpCheckboxStepper1WidgetConfig?) {
        val data = widgetConfig?.snippetData
        val updatedQty = data?.stepperConfig?.updatedQty
        // Position is null when the id matches no widget; it is still passed on unchanged.
        val widgetPos = interactor.findWidgetById(data?.widgetId, widgetConfigs)?.position
        // A null updatedQty reaches the interactor as 0, together with the min and max limits,
        // while the checkbox mapping below gets the raw value, which may be null.
        interactor.updateStepperQuantity(widgetPos, data?.widgetId, widgetConfigs, updatedQty ?: 0,data?.stepperConfig?.limitConfig?.minQuantity,data?.stepperConfig?.limitConfig?.maxQuantity)

        // notify mapping
        checkboxEvent.value = ScheduleSearchState.ScheduleMappingData(
            data?.widgetId,
            updatedQty,
            true
        )
        widgetsEvent.value = HeaderUtils.copyList(
            widgetConfigs
        )
        // Only the stepper path raises refreshEvent2; a checkbox click raises checkboxToggleEvent
        // instead.
        refreshEvent2.value = true


    }
    private fun handleCheckboxClick(widgetConfig: HpCheckboxStepper1WidgetConfig?) {
        val data = widgetConfig?.snippetData
        val widgetPos = interactor.findWidgetById(data?.widgetId, widgetConfigs)?.position
        // isChecked comes from the tapped widget's data, so the interactor is told the new state
        // rather than asked to flip it.
        interactor.updateCheckboxSelection(widgetPos, data?.widgetId, widgetConfigs, data?.isChecked)

        // notify mapping
        checkboxEvent.value = ScheduleSearchState.ScheduleMappingData(
            data?.widgetId,
            data?.stepperConfig?.updatedQty,
            data?.isChecked == true
        )
        widgetsEvent.value = HeaderUtils.copyList(
            widgetConfigs
        )
        checkboxToggleEvent.value = true
        }

    private fun handleBodyClick(widgetConfig: HpHeaderListType1WidgetConfig?) {
        // Any body click clears the stored date picker config; only a later DATE_PICKER content
        // click sets it again, and updateSelectedDate reads it.
        interactor.setDatePickerConfig(null)
        when(widgetConfig?.data?.action?.actionType){
            "EXPAND_COLLAPSE"->{
                // A missing isCollapsed counts as false, so the first tap passes true to the
                // interactor.
                val isCollapsed = widgetConfig!!.data?.isCollapsed ?: false
                interactor.toggleHeaderListExpansion(widgetConfig.position,widgetConfigs,!isCollapsed)
                widgetsEvent.value = HeaderUtils.copyList(widgetConfigs)
            }

            else->{
                // A null widget ends up here with a null action, which handleAction ignores.
                handleAction(widgetConfig?.data?.action)
            }
        }
    }

    private fun handleContentClick(widgetConfig: HpTextImageType2WidgetConfig?) {
       if (widgetConfig?.textImageData?.action?.actionType == "DATE_PICKER"){
           // The config is stored and the action is still forwarded; DATE_PICKER matches no local
           // case, so it reaches handleRedirection.
           interactor.setDatePickerConfig(widgetConfig)
       }
        handleAction(widgetConfig?.textImageData?.action)
    }

    private fun emitStepperUpdate(widgetId: String?, updatedQty: String?) {

        stepperEvent.value = ScheduleSearchState.ScheduleMappingData(
            widgetId,
            updatedQty,
            true
        )
        }

    private fun emitReload() {
        reloadEvent.value = true
    }
    private fun emitDatePicker(){
        // Takes the first DATE_PICKER widget in list order, or null if there is none.
        val datePickerConfig = widgetConfigs.firstOrNull {
            (it as? HpTextImageType2WidgetConfig)?.textImageData?.action?.actionType =="DATE_PICKER"
        }
        datePickerEvent.value = Pair(interactor.getSelectedDate(),datePickerConfig as? HpTextImageType2WidgetConfig)
        // Sent together with the date so the screen gets the selected date, its widget and the
        // header list from the same load.
        headerListEvent.value = interactor.getHeaderListConfig(widgetConfigs)
    }

    private fun handleAccordionClick(widgetConfig: HpAccordion2WidgetConfig?) {
        interactor.toggleAccordion(widgetConfig,widgetConfigs)
        widgetsEvent.value = HeaderUtils.copyList(
            widgetConfigs
        )
    }
    /**
     * The CTA is the one stored by the last successful reloadPageData; before that it is null and
     * nothing happens.
     */
    fun handleSetupCta(itemScheduleMapping:MutableMap<String,Any?>,daysMapping:MutableMap<String,Any?>){
        val cta = interactor.getCta()
        handleEndpointAction(cta?.action,itemScheduleMapping,daysMapping)
    }
    fun handleEndpointAction(ctaAction: CTAAction?, itemScheduleMapping:MutableMap<String,Any?>,daysMapping:MutableMap<String,Any?>){
        // Only ENDPOINT builds a request body; any other type goes straight to handleAction.
        if (ctaAction?.actionType == "ENDPOINT"){
            val endPointData = HPNetworkUtil.getGson()
                .fromJson(ctaAction?.actionData, EndPointData::class.java)
            val body =  endPointData?.body?.let{
                HeaderUtils.toJsonObject(
                    it
                )
            }

            // The body is rebuilt key by key into a fresh object, e.g.
            // {"qty":2,"on":true,"name":"x"} gives addProperty for qty and on and add for name.
            val jsonObject =  JsonObject()

            // Numbers and booleans are copied as primitives, everything else as is
            body?.let {
                for (key in it.keySet()) {
                    val element = it.get(key)
                    if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                        jsonObject.addProperty(key, element.asNumber)
                    }else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                        jsonObject.addProperty(key, element.asBoolean)
                    }else{
                        jsonObject.add(key,element)
                    }
                }
            }
            // For these two sources the day map is nested under "days_quantity" inside the
            // caller's own itemScheduleMapping, which is changed, and then merged on top; a key in
            // both the body and the mapping keeps the mapping's value.
            if (endPointData?.source == "OS_SET_UP_PAGE" || endPointData?.source == "SETUP_SCHEDULE"){
                itemScheduleMapping["days_quantity"] = daysMapping
                val itemScheduleMappingJson = HeaderUtils.toJsonObject(itemScheduleMapping)
                if (itemScheduleMappingJson != null) {
                    for (key in itemScheduleMappingJson.keySet()) {
                        val element = itemScheduleMappingJson.get(key)
                        if (element.isJsonPrimitive && element.asJsonPrimitive.isNumber) {
                            jsonObject.addProperty(key, element.asNumber)
                        }else if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                            jsonObject.addProperty(key, element.asBoolean)
                        }else{
                            jsonObject.add(key,element)
                        }
                    }
                }
            }
            // The merged object replaces the parsed body, and the source (or an empty string) is
            // passed as the api name that onEndPointSuccess later matches.
            endPointData?.body = jsonObject
            handleEndPoint(endPointData,endPointData?.source?:"")
        }else{
            handleAction(ctaAction)
        }

    }
    fun handleAction(ctaAction: CTAAction?) {
        // Intercept local actions
        when (ctaAction?.actionType) {

            "DISMISS" -> {
                var dismisResponse: ResponseDismissPOJO? = null
                try {
                    // If parsing throws, dismisResponse stays null and the branch returns without
                    // a toast, dismiss or reload.
                    dismisResponse = GsonProvider.getGson().fromJson<ResponseDismissPOJO?>(
                        JsonUtils.toJson(ctaAction?.actionData),
                        object : TypeToken<ResponseDismissPOJO?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (dismisResponse?.toast != null) {
                    toastEvent.value = dismisResponse.toast
                }
                // dismissPage wins over refreshPage; when both are true only the popup dismiss is
                // emitted.
                if (dismisResponse?.dismissPage == true) {
                    dismissPopupEvent.value = true
                    return
                } else if (dismisResponse?.refreshPage == true) {
                    reloadPageData()
                    return
                }
                return
            }
            "ENDPOINT" -> {
                val endPointData = HPNetworkUtil.getGson()
                    .fromJson(ctaAction?.actionData, EndPointData::class.java)
                handleEndPoint(endPointData,endPointData?.source?:"")
                return
            }
            "DISMISS_POPUP" -> {
                dismissPopupEvent.value  = true
                return
            }
            "ORDER_SCHEDULING" -> {
                actionEvent.value = ctaAction
                return
            }
        }

        // Other actions are delegated to the base redirect handler
        if (ctaAction?.actionType != null) {
            // Unmatched non-null types go to the base handler; a null action, or one with a null
            // type, does nothing.
            handleRedirection(ctaAction)
        }

    }

    fun handleCta(ctaObj: CTA?) {
        handleAction(ctaObj?.action)
    }



    // ================= DATA LOADING ================= //
    fun reloadPageData() {
        // Clearing and emitting an empty list first removes the old widgets from the screen while
        // the fetch runs.
        widgetConfigs.clear()
        widgetsEvent.value = HeaderUtils.copyList(
            widgetConfigs
        )

        viewModelScope.launch {
            loadingEvent.value = true
            // The request uses whatever postback params were set earlier through setPostbackParams
            // or restoreScreenSource.
            val (response, error) = repository.fetchItemSchedulePage(interactor.getPostbackParams())

            loadingEvent.value = false
            // On failure the list stays empty and only the error is emitted.
            if (response == null) apiErrorEvent.value = error else {
                toolbarEvent.value = response.toolbar
                // The view model passes itself in, which is the path through which widgets can
                // call back into handleWidgetAction.
                val widgetConfig = interactor.buildWidgetConfigs(response.sections,null, ResponseParser.SourceType.ScheduleItem.value,this@HPItemScheduleVM)
                widgetConfigs.addAll(widgetConfig)
                widgetsEvent.value = HeaderUtils.copyList(
                    widgetConfigs
                )
                // The CTA and start date must be stored before ctaEvent and emitDatePicker read
                // them back through the interactor.
                interactor.setCta(response.cta)
                interactor.setSelectedDate(response.startDate)
                ctaEvent.value = interactor.getCta()
                refreshEvent2.value = false
                emitReload()
                emitDatePicker()
            }
        }
    }

    fun setPostbackParams(postBackParams:String?){
       interactor.setPostbackParams(postBackParams)
    }

    fun updateSelectedDate(date:String?){
        interactor.setSelectedDate(date)
        // The widget id comes from the config stored by the last DATE_PICKER content click; after
        // a body click it is null.
        interactor.updateSelectedDateWidget(interactor.getDatePickerConfig()?.textImageData?.widgetId,widgetConfigs,date)
        emitStepperUpdate(interactor.getDatePickerConfig()?.textImageData?.widgetId,interactor.getSelectedDate())
        // The header list is rebuilt after the date widget changes so it reflects the new date.
        headerListEvent.value = interactor.updateHeaderListConfig(widgetConfigs)
        widgetsEvent.value = HeaderUtils.copyList(
            widgetConfigs
        )
        refreshEvent2.value = true
    }

    // ================= WIDGET ACTION HANDLER ================= //
    override fun <T> handleWidgetAction(action: String, data: T) {
        // Unknown action strings are ignored, and a payload of the wrong type reaches its handler
        // as null.
        when (action) {
            "ACTION_CONTAINER_CLICK" -> handleAccordionClick(
                data as? HpAccordion2WidgetConfig
            )
            "CONTENT_CLICK" -> handleContentClick(
                data as? HpTextImageType2WidgetConfig
            )
            "ACTION_CHECKBOX_CLICK" -> handleCheckboxClick(
                data as? HpCheckboxStepper1WidgetConfig
            )
            "BODY_CLICK" -> handleBodyClick(
                data as? HpHeaderListType1WidgetConfig
            )
            "ACTION_ADD_TO_CART" -> handleAddToCart(
                data as? HpCheckboxStepper1WidgetConfig
            )
            "ACTION_TEXT_CLICK" -> handleAction(
                data as? CTAAction
            )


        }
    }

    // ================= STATE RECOVERY ================= //
    override fun restoreScreenSource(bundle: Bundle?) {
        // Restores only the postback params; widgets are rebuilt by the next reloadPageData.
        interactor.setPostbackParams(bundle?.getString("PostbackParams"))
    }
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        // The base hands the reply over on its IO thread; the page's events are set on the main one.
        viewModelScope.launch { onEndPointSuccess(successObj, api) }
    }

    private fun onEndPointSuccess(successObj: JsonObject, api: String) {
        // The api string is compared with the same source names that handleEndpointAction passes
        // to handleEndPoint.
        when (api) {

            "OS_SET_UP_PAGE","UNIVERSAL_POPUP", "SETUP_SCHEDULE",->{

                val actionResponse : ResponseActionPOJO? = try {
                    GsonProvider.getGson().fromJson(JsonUtils.toJson(successObj),object : TypeToken<ResponseActionPOJO>(){}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val responseBean = actionResponse?.response
                // The reply's action goes back through handleAction, so an ENDPOINT reply starts
                // another request.
                handleAction(responseBean?.action)
            }
            "SETUP_DELETE_SCHEDULE"->{
                val actionResponse : ResponseActionPOJO? = try {
                    GsonProvider.getGson().fromJson(JsonUtils.toJson(successObj),object : TypeToken<ResponseActionPOJO>(){}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val responseBean = actionResponse?.response
                // The dismiss is emitted first, and the reply's action is still handled
                // afterwards.
                if (responseBean?.dismissPage == true){
                    dismissPopupEvent.value = true
                }
                handleAction(responseBean?.action)
            }
            "RESUME_SCHEDULE", "PAUSE_SCHEDULE", "EDIT_ITEM"->{
                val actionResponse : ResponseActionPOJO? = try {
                    GsonProvider.getGson().fromJson(JsonUtils.toJson(successObj),object : TypeToken<ResponseActionPOJO>(){}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val responseBean = actionResponse?.response
                if (responseBean?.toast != null) {
                    toastEvent.value = responseBean.toast
                }
                // A reload clears the list and fetches the page again with the stored postback
                // params.
                if (responseBean?.refreshPage == true) {
                    reloadPageData()
                }
            }
        }
    }
}
