/*
 * Turns the manage flow's actions into gateway calls and publishes the results through LiveData
 * fields that the fragments observe. Page loads go through load, which records the action as
 * lastAction, raises the loading and overlay flags, and calls dataLoadedState on success. Account
 * changes go through change, which shows the server's message as a toast and then reloads through
 * fetchManageData. Listing pages keep their path and parameters in lastListing, so filters and
 * loadMore can ask for them again with extra parameters. Until proceed stores a device id,
 * requests use UpiUtils' device id instead.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import kotlinx.coroutines.launch
import payments.npci.data.request.RevokeMandateRequest
import payments.npci.data.response.BalanceInquiryResponse
import payments.zomato.upibind.flows.manage.data.ManageFilterActionData
import payments.zomato.upibind.flows.manage.data.ManageResponse
import payments.zomato.upibind.flows.manage.data.MandatesResponse
import payments.zomato.upibind.flows.manage.data.ManageUpiAccountActionItem
import payments.zomato.upibind.flows.manage.data.request.DeregisterAccountRequest
import payments.zomato.upibind.flows.manage.data.request.RemoveAccountRequest
import payments.zomato.upibind.flows.manage.data.request.SelectAccountActionItem
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageAccountRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import payments.zomato.upibind.flows.manage.network.ManageRepository
import payments.zomato.upibind.flows.onboarding.data.OnboardingData
import payments.zomato.upibind.flows.reclaim.ReclaimFlowResponse
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.generic.commondata.CommonPaymentData
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextConfig
import payments.zomato.upibind.network.ApiClient
import payments.zomato.upibind.network.RequestWrapper
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils
import payments.zomato.upibind.utils.UrlParamParser

/**
 * The UPI manage flow's state, shared by ManageParentFragment and the pages it shows: the UPI ID's
 * page with its accounts, an account's page, the listing pages (mandates, blocked UPI IDs,
 * complaints), and the account changes (remove, deregister, revoke a mandate) that reload them.
 */
class ManageAccountViewModel(private val repository: ManageRepository) : ViewModel() {
    /**
     * Set both by the UPI home load and by the UPI ID's page load, each producing a
     * ManageUpiResponse.
     */
    val homeData = MutableLiveData<ManageUpiResponse>()
    /**
     * Keeps the action that asked for the account page together with its response.
     */
    val accountResponse = MutableLiveData<RequestWrapper<ManageAccountResponse>>()
    val manageDataEvent = MutableLiveData<MandatesResponse>()
    val bottomSheetEvent = MutableLiveData<UpiGenericBottomSheetData>()
    val loaderEvent = MutableLiveData<Boolean>()
    val toastEvent = MutableLiveData<String>()
    val reclaimEvent = MutableLiveData<ReclaimFlowResponse>()
    val reclaimRetryEvent = MutableLiveData<ReclaimFlowResponse>()
    val actionEvent = MutableLiveData<ActionItemData>()
    val deeplinkActionEvent = MutableLiveData<ActionItemData>()
    val alertEvent = MutableLiveData<AlertData>()
    /**
     * The same object as alertEvent, so a value posted through either reaches the same observers.
     */
    val alertLiveData: MutableLiveData<AlertData> get() = alertEvent
    val snippetEvent = MutableLiveData<ImageTextConfig>()
    val refreshHomeEvent = MutableLiveData<Any?>()
    val actionsEvent = MutableLiveData<List<ActionItemData>>()
    val resultEvent = MutableLiveData<Pair<ActionItemData, Bundle>?>()
    val loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val emptyStateLD = MutableLiveData<EmptyStateInitModel>()
    val overlayVisibilityStateLD = MutableLiveData<Boolean>()
    /**
     * Replaced wholesale by updateBalanceLiveData, so observers attached to the earlier instance
     * get no later values.
     */
    var balanceLiveData = MutableLiveData<Resource<BalanceInquiryResponse>>()
        private set

    /** The header and footer of each page shown, under the page's fragment tag. */
    val upiResponses = HashMap<String, Pair<OnboardingData?, CommonPaymentData?>>()

    private var deviceId: String? = null
    private var mobileNumber: String? = null
    private var userId: String? = null
    private var onWifi = false
    private var airplaneModeOn = false
    private var carrierNames: Pair<String, String>? = null
    /**
     * Set by load whenever it is given an action. fetchManageData replays it, and reset clears it.
     */
    private var lastAction: ActionItemData? = null
    /**
     * The path and parameters of the last listing, without device_id, which fetchListing adds on
     * every request.
     */
    private var lastListing: Pair<String, Map<String, String>>? = null
    private var lastReclaim: ReclaimFlowResponse? = null
    /**
     * Set by dataLoadedState and cleared only by reset.
     */
    private var loaded = false

    fun setUserId(userId: String?) { this.userId = userId }
    fun setOnWifi(onWifi: Boolean) { this.onWifi = onWifi }
    fun setAirplaneModeOn(on: Boolean) { airplaneModeOn = on }
    fun setCarrierNames(carrierName1: String, carrierName2: String) { carrierNames = carrierName1 to carrierName2 }

    /** The SIM's number is read: the pages are asked for on behalf of this device and number. */
    fun proceed(activity: Activity, deviceId: String, clientId: String, phoneNumber: String) {
        // Only the device id and number are kept; later requests read them through deviceId() and
        // mobileNumber.
        this.deviceId = deviceId
        this.mobileNumber = phoneNumber
    }

    fun isAlreadyLoaded(): Boolean = loaded

    /**
     * Runs after every successful load and hides the overlay.
     */
    fun dataLoadedState() {
        loaded = true
        overlayVisibilityStateLD.value = false
    }

    /** Loads the page shown last again: the last action's page, else the UPI home. */
    fun fetchManageData() {
        val action = lastAction
        // With no recorded action, for example right after reset, the UPI home is loaded instead.
        if (action != null) handleViewModelAction(action) else handleRefresh()
    }

    fun retry() = fetchManageData()

    fun refresh() = fetchManageData()

    fun reset() {
        // Clearing these means the next fetchManageData goes to the UPI home and filters find no
        // listing to refine.
        lastAction = null
        lastListing = null
        loaded = false
        upiResponses.clear()
    }

    /** The UPI home, with the given query parameters. */
    fun handleRefresh(data: Map<String, String>? = null) {
        load {
            // A null map counts as empty. The added pair wins on a clashing key, so {device_id=x,
            // page=2} is sent as {device_id=<this device's id>, page=2}.
            val page = repository.fetchHomePage(data.orEmpty() + ("device_id" to deviceId()))
            // Only the header and results are carried from the home page into the shared homeData.
            homeData.value = ManageUpiResponse(header = page.header, results = page.results)
        }
    }

    /** Runs [action] when it is one of the manage flow's own; returns false when it is not. */
    fun handleAction(action: ActionItemData?): Boolean = action?.let { handleViewModelAction(it) } ?: false

    /**
     * The cases are tried in order: the checks on actionData's type come before the actionType
     * strings, and the ApiCallActionData-with-url case comes last. So an ApiCallActionData typed
     * remove_bank_account is handled as a removal, not as a listing. The method returns true for
     * each case it handles, and false from else or when a filter arrives with no listing loaded.
     */
    fun handleViewModelAction(action: ActionItemData): Boolean {
        val data = action.actionData
        when {
            // Passing the action to load makes this page the one that fetchManageData replays; vpa
            // is sent as null.
            data is ManageUpiAccountActionItem -> load(action) {
                homeData.value = repository.fetchManageUpiDetails(mobileNumber, deviceId(), null)
            }
            data is SelectAccountActionItem -> load(action) {
                val request = ManageAccountRequest().apply {
                    // accountOf picks out the postback JSON's "account" object, and gives null
                    // when the object is missing or the JSON can't be parsed.
                    account = accountOf(data.postbackParams)
                    deviceId = deviceId()
                }
                accountResponse.value = RequestWrapper(action, repository.fetchManageAccountDetails(request))
            }
            data is ManageFilterActionData -> {
                // A filter needs a loaded listing to refine. Its params override old ones with the
                // same key, so {status=all} plus {status=active} sends status=active.
                val (path, params) = lastListing ?: return false
                fetchListing(action, path, params + data.getParams().orEmpty())
            }
            action.actionType == "remove_bank_account" -> change {
                repository.removeAccount(RemoveAccountRequest().apply {
                    // The account comes from the API action's post body when the action carries
                    // one, and from its postback params otherwise.
                    account = accountOf((data as? ApiCallActionData)?.postBody ?: action.postbackParams)
                    deviceId = deviceId()
                })
            }
            action.actionType == "deregister_upi_account" -> change {
                repository.deregisterAccount(DeregisterAccountRequest().apply { deviceId = deviceId() })
            }
            // No action is passed to load, so the revoke itself is never replayed; after it,
            // fetchManageData reloads the page shown last.
            action.actionType == "upi_cancel_active_mandate" -> load {
                repository.revokeMandate(RevokeMandateRequest().apply { deviceId = deviceId() })
                fetchManageData()
            }
            // The url and the parsed post params start a new listing, which becomes lastListing
            // for later filters and loadMore.
            data is ApiCallActionData && data.url != null -> fetchListing(action, data.url!!, UrlParamParser.parse(data.postParams))
            else -> return false
        }
        return true
    }

    /** A deeplink is the manage flow's own only when it names a listing page it can load. */
    fun handleDeeplinkAction(action: DeeplinkActionData): Boolean = false

    /** Shows the device's QR for [qrData] (an amount, when given) in the generic sheet. */
    fun setQrSheetAction(qrData: String?, actionType: String) {
        load {
            val body = repository.fetchQR(deviceId(), qrData).body()
            // The JSON body is parsed into sheet data; a null result posts nothing.
            ApiClient.getGson().fromJson(body, UpiGenericBottomSheetData::class.java)?.let { bottomSheetEvent.value = it }
        }
    }

    /** Runs the reclaim flow's retry again with its last response. */
    fun setRetryAction(event: MutableLiveData<ReclaimFlowResponse>) {
        (lastReclaim ?: event.value)?.let { event.value = it }
    }

    fun updateBalanceLiveData(liveData: MutableLiveData<Resource<BalanceInquiryResponse>>) {
        balanceLiveData = liveData
    }

    fun loadMore(params: Map<String, String>?) {
        // Needs both a stored listing and a last action. The extra params are merged over the
        // stored ones and saved again through fetchListing, so successive calls build up
        // parameters.
        val (path, old) = lastListing ?: return
        lastAction?.let { fetchListing(it, path, old + params.orEmpty()) }
    }

    fun getNextPageParams(): Map<String, String>? = null

    fun hasMore(): Boolean = false

    private fun fetchListing(action: ActionItemData, path: String, params: Map<String, String>) {
        // Stored before the request, so a filter can still refine this listing when the load
        // fails.
        lastListing = path to params
        load(action) { manageDataEvent.value = repository.fetchListing(path, params + ("device_id" to deviceId())) }
    }

    /** An account change: its message is shown and the page shown is loaded again. */
    private fun change(call: suspend () -> ManageResponse) {
        // Uses loaderEvent rather than the page flags; the finally block lowers it even when the
        // call throws.
        loaderEvent.value = true
        viewModelScope.launch {
            try {
                val response = call()
                // A response with no title gives an empty toast.
                toastEvent.value = response.title?.text.orEmpty()
                // The reload happens only after a successful change.
                fetchManageData()
            } catch (e: Exception) {
                UpiLogger.log(e)
                toastEvent.value = e.message.orEmpty()
            } finally {
                loaderEvent.value = false
            }
        }
    }

    private fun load(action: ActionItemData? = null, call: suspend () -> Unit) {
        // Only a non-null action replaces lastAction, so calls made without one leave the replay
        // target as it was.
        action?.let { lastAction = it }
        loadingOrErrorStateLD.value = true
        overlayVisibilityStateLD.value = true
        viewModelScope.launch {
            try {
                call()
                // Reached only when call returns without throwing.
                dataLoadedState()
            } catch (e: Exception) {
                // Any exception from the call is logged, and only loadingOrErrorStateLD is
                // lowered.
                UpiLogger.log(e)
                loadingOrErrorStateLD.value = false
            }
        }
    }

    /**
     * Prefers the id stored by proceed and falls back to the utility's id.
     */
    private fun deviceId(): String = deviceId ?: UpiUtils.getDeviceId()

    /**
     * Returns the "account" object of the JSON string. Null input, JSON that won't parse, or an
     * account that isn't an object all give null through runCatching.
     */
    private fun accountOf(params: String?): JsonObject? =
        params?.let { runCatching { ApiClient.getGson().fromJson(it, JsonObject::class.java)?.getAsJsonObject("account") }.getOrNull() }
}
