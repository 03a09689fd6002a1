/*
 * Backs a popup where the user picks another delivery slot for a checkout or an existing order.
 * restoreScreenSource must run first: it fills the fields that set the slot-list query, the
 * preselected slot and the update path. loadDeliverySlots fetches the slots, turns them into slot
 * widget configs and keeps a baseline list built through asWidget(). Slot clicks flip the
 * selection, re-emit the list and report through notifyChangeStatus whether it differs from that
 * baseline. onChangeClicked then sends the chosen slot to one of two endpoints, picked by source,
 * and posts a checkout response or a popup; each request turns loadingEvent on and off.
 */
package com.elsavo.app.v2.popup.changedeliveryslot

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.DeliveryChargeV2
import com.elsavo.app.v2.beans.DeliveryPackage
import app.model2.DeliveryTimeV2
import app.model2.DeliveryTimesPOJO
import com.elsavo.app.v2.beans.InformationPopupPOJO
import app.model2.Tag
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryslot.GarreLiaSlotWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPChangeDeliverySlotVM(private val application: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    private var orderId: Int? = null
    private var checkoutParams: String? = null
    /**
     * Slot id to preselect; buildWidgetConfigs marks the slot whose id equals it.
     */
    private var existingSlotId: Int? = null
    private var deliveryPackage: DeliveryPackage? = null
    /**
     * Picks the update path in onChangeClicked and is also sent as a query parameter on both the
     * slot fetch and the checkout update.
     */
    private var source: String? = null
    /**
     * When present, used as the slot-list endpoint instead of the default onboarding slots
     * endpoint.
     */
    private var apiUrl: String? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /**
     * Current slot widgets; the list is replaced on each successful load, while selection flags
     * are changed in place on its elements.
     */
    private var widgetConfigs: List<HPWidgetConfig> = mutableListOf()
    /**
     * Baseline compared index by index in notifyChangeStatus; it stays empty until the first
     * successful load.
     */
    private var originalConfigs: List<HPWidgetConfig> = emptyList()

    private val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    private val changeStatusLiveData = SingleLiveEvent<Boolean>()
    private val popupLiveData = SingleLiveEvent<CreditPaymentStatusPopup>()
    private val checkoutResponseLiveData = SingleLiveEvent<HPResponse<CheckoutItemsPOJO>>()
    private val tagLiveData = SingleLiveEvent<Tag>()

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        try {
            // A missing bundle or key gives null data, so Gson yields a null object and every
            // field below is set to null.
            val data = bundle?.getString("change_delivery_slot_data_key")

            val jsonObj = HPNetworkUtil.gson.fromJson(data, JsonObject::class.java)

            // asInt throws on a non-numeric value such as a JSON null; the outer catch logs it,
            // and fields assigned before the throw keep their new values.
            orderId = jsonObj?.get("OrderId")?.asInt
            existingSlotId = jsonObj?.get("ExistingSlotID")?.asInt
            // The package arrives as a JSON string nested inside the outer JSON, so it is parsed a
            // second time; a parse failure only prints the stack trace and leaves the package
            // null.
            deliveryPackage = jsonObj?.get(
                "DeliveryPackage"
            )?.asString?.let {
                try {
                    val type = object : TypeToken<DeliveryPackage>() {}.type
                    return@let GsonProvider.gson.fromJson(it, type)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                null
            }
            source = jsonObj?.get("Source")?.asString
            apiUrl = jsonObj?.get("ApiUrl")?.asString
            checkoutParams = jsonObj?.get("CheckoutParams")?.asString
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }


    fun getWidgetsLiveData(): SingleLiveEvent<List<HPWidgetConfig>> = widgetsLiveData
    fun getChangeStatusLiveData(): SingleLiveEvent<Boolean> = changeStatusLiveData
    fun getTagLiveData(): SingleLiveEvent<Tag> = tagLiveData
    fun getCheckoutResponseLiveData(): SingleLiveEvent<HPResponse<CheckoutItemsPOJO>> =
        checkoutResponseLiveData
    fun getPopupLiveData(): SingleLiveEvent<CreditPaymentStatusPopup> = popupLiveData

    /* ---------------- UI EVENTS ---------------- */

    override fun <T> handleWidgetAction(type: String, extraData: T) {
        // Only slot clicks are handled; any other action type is ignored.
        when (type) {
            "action_delivery_slot_clicked" ->
                updateSelectedSlot(extraData as? GarreLiaSlotWidgetConfig)
        }
    }

    fun onChangeClicked() {
        // A null source returns without doing anything, and a source not listed below also does
        // nothing.
        when (source ?: return){
            "hp_checkout_deldet_shown", "api_error" -> updateDeliverySlotCheckout()
            "order_details" -> updateDeliverySlotOrderDetails()
        }
    }

    private fun updateSelectedSlot(data: GarreLiaSlotWidgetConfig?) {
        // A click without slot data is ignored.
        data ?: return

        widgetConfigs.filterIsInstance<GarreLiaSlotWidgetConfig>()
            .forEach {
                // Single-select by id: clicking slot 9 in [5, 7, 9] clears 5 and 7 and sets 9;
                // slots sharing the clicked id would all end up selected.
                it.selected = it.slotId == data.slotId
            }

        // A new list instance is emitted each time, while its elements are the same config
        // objects.
        widgetsLiveData.value = ArrayList(widgetConfigs)
        notifyChangeStatus()
    }

    /* ---------------- API ---------------- */

    fun loadDeliverySlots() {
        viewModelScope.launch {

            loadingEvent.value = true

            val response = fetchDeliverySlots()

            // On failure a toast is shown only if the error carries text; the existing widgets and
            // baseline stay as they were.
            if (response.error != null) {
                response.error.error?.toast?.let {
                    toastEvent.value = it
                }
                loadingEvent.value = false
                return@launch
            }

            val tag = response.data?.response?.tag
            val list = response.data?.response?.deliveryTimeSlotsV2

            // Posted even when null, for example when the response body failed to parse.
            tagLiveData.value = tag

            widgetConfigs = buildWidgetConfigs(list)
            // If the existing slot is 7 in [5, 7, 9], both lists have index 1 selected, so the
            // change status starts false until another slot is clicked.
            originalConfigs = widgetConfigs.map { it.asWidget() }
            widgetsLiveData.value = ArrayList(widgetConfigs)
            notifyChangeStatus()

            loadingEvent.value = false
        }
    }
    private fun updateDeliverySlotCheckout() {
        viewModelScope.launch {
            loadingEvent.value = true

            // Index of the first selected slot; with none selected the popup just clears loading.
            val selectedIndex =
                widgetConfigs.filterIsInstance<GarreLiaSlotWidgetConfig>()
                    .indexOfFirst { it.selected == true }

            // If no slot is selected, do NOT call API
            if (selectedIndex == -1) {
                loadingEvent.value = false
                return@launch
            }

            // A selected slot with a null id also aborts before any request is made.
            val response = updateDeliverySlotCheckoutAPICall(
                deliverySlotId = (widgetConfigs[selectedIndex] as GarreLiaSlotWidgetConfig).slotId
                    ?: run { loadingEvent.value = false; return@launch },
                deliverySlotTime = (widgetConfigs[selectedIndex] as GarreLiaSlotWidgetConfig).timeSlot
            )

            if (response.error != null) {
                response.error.error?.toast?.let {
                    toastEvent.value = it
                }
                loadingEvent.value = false
                return@launch
            }

            // The whole response, headers included, is posted for the observer.
            checkoutResponseLiveData.value = response
            loadingEvent.value = false
        }
    }
    private fun updateDeliverySlotOrderDetails() {
        viewModelScope.launch {

            loadingEvent.value = true

            // The index is taken among slot configs but used on widgetConfigs; both line up only
            // while every entry is an GarreLiaSlotWidgetConfig.
            val selectedIndex = widgetConfigs.filterIsInstance<GarreLiaSlotWidgetConfig>()
                .indexOfFirst { it.selected == true }

            if (selectedIndex == -1) {
                loadingEvent.value = false
                return@launch
            }

            // A null timeSlot ends the call without a request.
            val deliverySlotTimeId = (widgetConfigs[selectedIndex] as GarreLiaSlotWidgetConfig).timeSlot
                ?: run { loadingEvent.value = false; return@launch }

            val deliverySlotTimeText = (widgetConfigs[selectedIndex] as GarreLiaSlotWidgetConfig).timeSlot

            // API CALL
            val response = updateDeliverySlotOrderDetailsAPI(
                deliverySlotTimeId,
                deliverySlotTimeText
            )

            if (response.error != null) {
                response.error.error?.toast?.let {
                    toastEvent.value = it
                }
                loadingEvent.value = false
                return@launch
            }

            // A popup is posted only when the body parsed; a parse failure counts as success but
            // posts nothing.
            response.data?.response?.let { popup ->
                popupLiveData.value = popup
            }

            loadingEvent.value = false
        }
    }


    private suspend fun updateDeliverySlotOrderDetailsAPI(
        deliverySlotTimeId: String,
        deliverySlotTimeText: String?
    ): HPResponse<InformationPopupPOJO> {

        val requestType = NetworkConstants.Endpoints.slot

        val headers = HashMap<String, Any>()

        // The key is set from the first argument here and then overwritten at the next step by the
        // text when it is non-null, so the text wins.
        val queryParams = hashMapOf<String, Any>(
            "DeliverySlotTime" to deliverySlotTimeId
        )

        orderId?.let { queryParams["orderId"] = it }
        deliverySlotTimeText?.let { queryParams["DeliverySlotTime"] = it }

        return try {
            // Both trailing maps are empty here.
            val response = ApiServiceProvider.getApiService().put(
                requestType,
                headers,
                queryParams,
                HashMap()
            )

            if (response.isSuccessful) {
                // The raw body is turned back into JSON and parsed into the typed model; a parse
                // failure gives data null with no error, and callers check only the error.
                val json = HPNetworkUtil.gson.toJson(response.body())
                val data = try {
                    val type = object : TypeToken<InformationPopupPOJO>() {}.type
                    HPNetworkUtil.gson.fromJson<InformationPopupPOJO>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                HPResponse(data, null, HeaderUtils.toMap(response.headers()))
            } else {
                // The error body is parsed into HPError, or a blank one is used when there is
                // none; the HTTP status then sets both code fields and the endpoint is recorded.
                val errorJson = response.errorBody()?.string()
                val error = errorJson?.let {
                    // An error body that is not valid JSON makes this throw, and the outer catch
                    // maps it instead.
                    HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                } ?: HPError()
                error.apply {
                    errorCode = NetworkErrorMapper.toErrorCode(response.code())
                    this.requestType = requestType
                    errorCodeInt = response.code()
                }

                HPResponse(null, error, HeaderUtils.toMap(response.headers()))
            }
        } catch (e: Exception) {
            // Network and parse exceptions map to an HPError with no headers.
            HPResponse(null, NetworkErrorMapper.toHPError(requestType, e), null)
        }
    }


    private suspend fun updateDeliverySlotCheckoutAPICall(
        deliverySlotId: Int,
        deliverySlotTime: String?
    ): HPResponse<CheckoutItemsPOJO> {
        val requestType = NetworkConstants.Endpoints.checkout
        val queryParams = HashMap<String, Any>()
        queryParams["DeliverySlotId"] = deliverySlotId
        // PackageId is sent only when the package parsed and has an id.
        deliveryPackage?.id?.let { queryParams["PackageId"] = it }
        source?.let { queryParams["Source"] = it }
        deliverySlotTime?.let { queryParams["DeliverySlotTime"] = it }

        val requestBodies = HashMap<String, Any>()
        // The checkout parameters are passed through as the raw string taken from the bundle.
        checkoutParams?.let { requestBodies["CheckoutParams"] = it }
        return try {
            val response = ApiServiceProvider.getApiService().put(requestType, requestBodies, queryParams, HashMap())
            if (response.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(response.body())
                val data = try {
                    val type = object : TypeToken<CheckoutItemsPOJO>() {}.type
                    HPNetworkUtil.gson.fromJson<CheckoutItemsPOJO>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, HeaderUtils.toMap(response.headers()))
            }else {
                val errorJson = response.errorBody()?.string()
                val error = errorJson?.let {
                    HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                } ?: HPError()
                error.apply {
                    errorCode = NetworkErrorMapper.toErrorCode(response.code())
                    this.requestType = requestType
                    errorCodeInt = response.code()
                }

                HPResponse(null, error, HeaderUtils.toMap(response.headers()))
            }
        }catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.toHPError(requestType, e), null)
        }
    }
    private suspend fun fetchDeliverySlots(): HPResponse<DeliveryTimesPOJO> {
        // City and outlet come from the signed-in user; if no user is signed in, both are left out
        // of the query.
        val cityId = UserSession.getSignedInUser()?.outlet?.outletAddress?.cityId
        val outletId = UserSession.getSignedInUser()?.outlet?.id
        val requestType = apiUrl ?: NetworkConstants.Endpoints.onboardingDeliveryTimeSlots
        val queryParams = hashMapOf<String, Any>().apply {
            cityId?.let { this["cityId"] = it }
            outletId?.let { this["outletId"] = it }
            deliveryPackage?.id?.let { this["packageId"] = it }
            source?.let { this["source"] = it }
        }
        return try {
            val response = ApiServiceProvider.getApiService()
                .get(requestType, queryParams, HashMap())
            if (response.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(response.body())
                val data = try {
                    val type = object : TypeToken<DeliveryTimesPOJO>() {}.type
                    HPNetworkUtil.gson.fromJson<DeliveryTimesPOJO>(json, type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, HeaderUtils.toMap(response.headers()))
            } else {
                val errorJson = response.errorBody()?.string()
                val error = errorJson?.let {
                    HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                } ?: HPError()
                error.apply {
                    errorCode = NetworkErrorMapper.toErrorCode(response.code())
                    this.requestType = requestType
                    errorCodeInt = response.code()
                }

                HPResponse(null, error, HeaderUtils.toMap(response.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.toHPError(requestType, e), null)
        }
    }

    /* ---------------- MAP MODEL → WIDGET ---------------- */

    private fun buildWidgetConfigs(list: List<DeliveryTimeV2>?): List<HPWidgetConfig> {
        val result = mutableListOf<HPWidgetConfig>()

        // lastIndex is null only when the list is null, in which case the loop does not run; an
        // empty list gives an empty result.
        val lastIndex = list?.lastIndex

        // For three slots, index 0 gets rounded top corners of 20dp, index 2 gets rounded bottom
        // corners and no separator, and index 1 gets a separator and square corners; a single slot
        // gets all four rounded corners and no separator.
        list?.forEachIndexed { index, item ->

            result.add(
                GarreLiaSlotWidgetConfig(
                    slotId = item.id,
                    timeSlot = item.timeSlot,
                    selected = existingSlotId == item.id,
                    preSelectText = item.preSelectText,
                    deliveryCharge = item.deliveryChargeV2?.let { DeliveryChargeV2(label = it.label, value = it.value, iconUrl = it.iconUrl) },
                    hasBottomSeparator = lastIndex == null || index != lastIndex,
                    topLeftCornerRadius = if (index == 0)
                        HeaderUtils.dpToPx(20f)
                    else 0f,
                    topRightCornerRadius = if (index == 0)
                        HeaderUtils.dpToPx(20f)
                    else 0f,
                    bottomRightCornerRadius = if (lastIndex != null && index == lastIndex)
                        HeaderUtils.dpToPx(20f)
                    else 0f,
                    bottomLeftCornerRadius = if (lastIndex != null && index == lastIndex)
                        HeaderUtils.dpToPx(20f)
                    else 0f
                ).apply { vm = this@HPChangeDeliverySlotVM }
            )
        }

        return result
    }

    /**
     * Emits true only when some slot differs from the baseline; before the first load both lists
     * are empty, so it emits false.
     */
    private fun notifyChangeStatus() {
        // Lists of different lengths are reported as unchanged.
        if (widgetConfigs.size != originalConfigs.size) {
            changeStatusLiveData.value = false
            return
        }

        widgetConfigs.forEachIndexed { index, current ->
            if (!isSameSlot(current, originalConfigs[index])) {
                changeStatusLiveData.value = true
                return
            }
        }

        changeStatusLiveData.value = false
    }

    private fun isSameSlot(
        current: HPWidgetConfig,
        original: HPWidgetConfig
    ): Boolean {
        // Any entry that is not a slot config counts as different, so it marks the list as
        // changed.
        val currentSlot = current as? GarreLiaSlotWidgetConfig ?: return false
        val originalSlot = original as? GarreLiaSlotWidgetConfig ?: return false

        // Only the selection flag and the time text are compared; slot ids are not.
        if (currentSlot.selected != originalSlot.selected) return false
        if (currentSlot.timeSlot != originalSlot.timeSlot) return false

        return true
    }
}
