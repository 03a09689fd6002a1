/*
 * Every gateway call goes through fetch. It runs the call in viewModelScope, records the answer as
 * lastPage and its status as currentPage, and then either publishes the page's errorScreen or
 * hands the page to one LiveData. The screens only observe the public LiveData fields below and
 * call back in. initUpiSdk comes first: until it runs, session is null and sendSms goes straight
 * to onSmsFailed. The SMS path runs sendSmsEvent, then sendSms and smsVerificationData; after
 * that, onSmsSent fills verifyMobilePollingData and startVerificationPolling asks the gateway
 * until the status stops being "pending".
 */
package payments.zomato.upibind.flows.onboarding.viewmodel

import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payments.npci.NpciClientFactory
import payments.npci.NpciInfoCallback
import payments.npci.NpciSession
import payments.npci.data.request.SmsRequest
import payments.npci.data.response.NpciCompleteInfo
import payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse
import payments.zomato.upibind.flows.onboarding.data.StoreAccountDetailsRequest
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.BankSelectionData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.PinAccount
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.TitleImageData
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.VerifyMobileResponseContainer
import payments.zomato.upibind.flows.onboarding.network.UpiBindingApiService
import payments.zomato.upibind.generic.commondata.ErrorScreen
import payments.zomato.upibind.ui.s.data.DualSim
import payments.zomato.upibind.ui.s.data.VerifyMobileNumberRequest
import payments.zomato.upibind.utils.UpiLogger
import payments.zomato.upibind.utils.UpiUtils

/**
 * The onboarding's one view model, shared by UpiActivity and its fragments: it fetches each step's
 * page from the UPI gateway, hands the bank library (NPCI) the binding SMS, and routes every
 * tapped action. A step's deeplink names it by its first path segment (send_sms, bank_accounts,
 * set_pin, vpa, banks); other actions go back to the screen to open.
 */
class UpiSharedViewModelImpl(private val apiService: UpiBindingApiService) : ViewModel(), UpiSharedViewModel {

    val selectBankData = MutableLiveData<SelectBankResponseContainer>()
    val findingAccountData = MutableLiveData<TitleImageData>()
    val accountListData = MutableLiveData<AccountListResponseContainer>()
    val suggestionsData = MutableLiveData<SuggestionsResponseContainer>()
    val upiPinData = MutableLiveData<UpiPinResponseContainer>()
    val verifyMobileData = MutableLiveData<VerifyMobileResponseContainer>()
    /**
     * The verify page paired with the request that produced it, so polling can repeat the same
     * request.
     */
    val verifyMobilePollingData = MutableLiveData<Pair<VerifyMobileResponseContainer, VerifyMobileNumberRequest>>()
    val errorScreenData = MutableLiveData<ErrorScreen>()
    val alertData = MutableLiveData<AlertData>()
    val actionsData = MutableLiveData<List<ActionItemData>>()
    val bankSearchData = MutableLiveData<Pair<ArrayList<Bank>, NextScreenData?>>()
    val submitLoaderState = MutableLiveData<Boolean>()
    /**
     * The bank library's info paired with the SIM index held when that info arrived.
     */
    val smsVerificationData = MutableLiveData<Pair<NpciCompleteInfo, Int>>()
    val overlayData = MutableLiveData<NitroOverlayData>()
    val toastMessage = MutableLiveData<String>()
    /**
     * Holds the send_sms deeplink's payload, which onSmsFailed's refresh sends again.
     */
    val sendSmsEvent = MutableLiveData<String?>()
    val deeplinkEvent = MutableLiveData<DeeplinkActionData>()
    private val submitEnabled = MutableLiveData<Boolean>()

    /**
     * Only fetch sets this, from the page's status. Polling results update lastPage but leave this
     * unchanged.
     */
    override var currentPage: String? = null
        private set

    /** The handle (the part after the @) of the UPI id being picked. */
    var handle: String? = null

    /**
     * Opened by initUpiSdk, and closed when it is replaced or when the view model is cleared.
     */
    private var session: NpciSession? = null
    private var deviceId: String = ""
    /**
     * A non-null flowType given to startAddAccountFlow replaces this. It goes with the bank,
     * suggestion, account and store requests.
     */
    private var flowType: String = "onboarding"
    /**
     * Taken from a bank_accounts deeplink's flow_id or from a PIN request's flowId.
     * proceedWithManageUpi sends whichever came last.
     */
    private var flowId: String = ""
    /**
     * In sendSms, 0 picks carrierNames.first and any other value picks carrierNames.second.
     */
    private var selectedSim: Int = 0
    /**
     * A non-null second name is what loadAccounts reports as dual SIM.
     */
    private var carrierNames: Pair<String?, String?> = Pair(null, null)
    /**
     * onSmsSent and onSmsFailed check its concrete type to find the verify page or an SMS error
     * screen.
     */
    private var lastPage: BaseOnboardingScreenResponse? = null
    /**
     * Set when the verify page shows and again by startVerificationPolling. resumePolling restarts
     * with it.
     */
    private var pollingRequest: VerifyMobileNumberRequest? = null
    /**
     * At most one poll loop runs, because starting one cancels the one held here.
     */
    private var pollingJob: Job? = null

    /** Opens the bank library's session for this phone; its device id names the phone to the gateway. */
    fun initUpiSdk(context: Context, clientId: String?, packageName: String, phoneNumber: String?) {
        // A null ANDROID_ID becomes blank through orEmpty.
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        // Calling this again closes the earlier session before opening a new one.
        session?.close()
        session = NpciClientFactory.createSession(clientId ?: UpiUtils.clientId(), phoneNumber.orEmpty(), packageName, context)
    }

    fun setCarrierNames(carrierName1: String?, carrierName2: String?) {
        carrierNames = Pair(carrierName1, carrierName2)
    }

    fun setSelectedSim(selectedSim: Int) {
        this.selectedSim = selectedSim
    }

    /** Whether the PIN page's card fields are all filled in, so that it may be sent. */
    fun getSubmitEnabled(): MutableLiveData<Boolean> = submitEnabled

    fun loadingState() {
        overlayData.value = NitroOverlayData().apply { setOverlayType(2) }
    }

    override fun dataLoadedState() {
        overlayData.value = NitroOverlayData().apply { setOverlayType(0) }
    }

    /** A failed fetch shows the overlay's no-content state, whose refresh runs [retry]. */
    private fun errorState(retry: () -> Unit) {
        overlayData.value = NitroOverlayData().apply {
            setOverlayType(1)
            setRefreshClickListener { retry() }
        }
    }

    /**
     * The retry lambda is the caller calling itself with the same arguments, so the overlay's
     * refresh repeats the same request. Any exception from call is logged and ends the coroutine
     * after errorState, so show never runs for it.
     */
    private fun <T : BaseOnboardingScreenResponse> fetch(retry: () -> Unit, call: suspend () -> T, show: (T) -> Unit) {
        viewModelScope.launch {
            val page = try {
                call()
            } catch (e: Exception) {
                UpiLogger.logException(e)
                errorState(retry)
                return@launch
            }
            // These are recorded before the error check, so a page that carries an errorScreen
            // still becomes lastPage and currentPage.
            lastPage = page
            currentPage = page.status
            val errorScreen = page.errorScreen
            // An errorScreen wins over the content and show is skipped. In
            // startMobileVerification, for example, pollingRequest then keeps its old value.
            if (errorScreen != null) errorScreenData.value = errorScreen else show(page)
        }
    }

    /** The first step: the bank page. */
    fun loadOnboarding() {
        fetch({ loadOnboarding() }, { apiService.fetchBanks(deviceId, flowType) }) { selectBankData.value = it }
    }

    fun startAddAccountFlow(flowType: String?) {
        // A null flowType leaves the one already held, such as the default "onboarding".
        flowType?.let { this.flowType = it }
        loadOnboarding()
    }

    private fun dualSim() = DualSim(carrierNames.first, carrierNames.second)

    fun startMobileVerification(vpa: String) {
        // The request is built outside fetch, but the retry calls this method again and builds a
        // fresh one.
        val request = VerifyMobileNumberRequest(deviceId, vpa, dualSim())
        fetch({ startMobileVerification(vpa) }, { apiService.fetchVerifyMobileNumber(request) }) {
            pollingRequest = request
            verifyMobileData.value = it
        }
    }

    private fun loadSuggestions() {
        fetch({ loadSuggestions() }, { apiService.fetchSuggestions(deviceId, flowType) }) { suggestionsData.value = it }
    }

    /** The bank's accounts, for the bank that the deeplink names. */
    private fun loadAccounts(uri: Uri) {
        // Missing bank parameters fall back through orEmpty, while a missing flow_id keeps the
        // flowId already held.
        val bankId = uri.getQueryParameter("bank_id").orEmpty()
        val bankName = uri.getQueryParameter("bank_name").orEmpty()
        uri.getQueryParameter("flow_id")?.let { flowId = it }
        // Sent as the text "true" or "false".
        val isDualSim = (carrierNames.second != null).toString()
        fetch({ loadAccounts(uri) }, { apiService.fetchBankAccounts(deviceId, bankId, flowType, flowId, bankName, isDualSim) }) {
            accountListData.value = it
        }
    }

    fun setUpiPin(request: SetUpiPinRequest) {
        // A non-null flowId in the request replaces the held one, so a later proceedWithManageUpi
        // stores under it.
        request.flowId?.let { flowId = it }
        fetch({ setUpiPin(request) }, { apiService.fetchUpiPin(request) }) { upiPinData.value = it }
    }

    override fun setUpiPin(
        verificationRequestId: String,
        expiryMonth: Int?,
        rangeId: String,
        flowId: String,
        flowType: String,
        lastSixDigits: String,
        expiry: String,
        expiryYear: String
    ) {
        // deviceId always comes from the view model, never from the caller.
        setUpiPin(SetUpiPinRequest().apply {
            this.flowId = flowId
            this.flowType = flowType
            this.deviceId = this@UpiSharedViewModelImpl.deviceId
            account = PinAccount().apply {
                this.verificationRequestId = verificationRequestId
                this.rangeId = rangeId
                this.expiryMonth = expiryMonth
                this.expiryYear = expiryYear
                this.lastSixDigits = lastSixDigits
                this.expiry = expiry
            }
        })
    }

    override fun handleClickAction(actionItemData: ActionItemData) {
        val deeplink = actionItemData.actionData as? DeeplinkActionData
        val uri = deeplink?.url?.let { Uri.parse(it) }
        when ((uri?.pathSegments?.firstOrNull() ?: uri?.host)) {
            "send_sms" -> sendSmsEvent.value = deeplink?.payload
            "bank_accounts" -> uri?.let { loadAccounts(it) }
            "set_pin" -> deeplinkEvent.value = deeplink
            "vpa" -> loadSuggestions()
            "banks" -> loadOnboarding()
            else -> {
                // Any action that is not routed here clears the submit loader and goes back to the
                // screen as a one-item list.
                submitLoaderState.value = false
                actionsData.value = listOf(actionItemData)
            }
        }
    }

    override fun onItemClicked(
        clickAction: ActionItemData?,
        otherBankTitle: TextData?,
        image: ImageData?,
        title: TextData?,
        otherBankImage: ImageData?,
        trackingDataList: List<TrackingData>?
    ) {
        // The finding-accounts page takes the other-bank title as its title and the tile's title
        // as its subtitle. It prefers otherBankImage and falls back to the tile's image. It is set
        // before routing, so it is ready while the accounts load.
        findingAccountData.value = TitleImageData(otherBankTitle, title, otherBankImage ?: image)
        clickAction?.let { handleClickAction(it) }
    }

    /** A bank picked on the search screen goes on as a tapped tile does. */
    fun onBankSelected(clickAction: ActionItemData?, payload: String?, image: ImageData?, title: TextData?, metadata: String?) {
        // Here the picked bank's title is the page's title, and it has no subtitle.
        findingAccountData.value = TitleImageData(title, null, image)
        clickAction?.let { handleClickAction(it) }
    }

    override fun onOtherBanksSelected(item: ArrayList<Bank?>, selectionData: BankSelectionData) {
        // Null entries are dropped into a new list.
        bankSearchData.value = Pair(ArrayList(item.filterNotNull()), NextScreenData(selectionData = selectionData))
    }

    override fun openLandingPage() = loadOnboarding()

    /** Stores the picked account with the gateway, then shows the page it answers with. */
    override fun proceedWithManageUpi() {
        // flowId is whatever an earlier bank_accounts deeplink or setUpiPin left.
        val request = StoreAccountDetailsRequest().apply {
            flowType = this@UpiSharedViewModelImpl.flowType
            flowId = this@UpiSharedViewModelImpl.flowId
            deviceId = this@UpiSharedViewModelImpl.deviceId
        }
        // The show step only clears the loader. fetch has already recorded the answered page, or
        // shown its errorScreen in place of show.
        fetch({ proceedWithManageUpi() }, { apiService.postStoreAccountDetails(request) }) { submitLoaderState.value = false }
    }

    /** Going back was confirmed: the flow starts again from the bank page. */
    override fun onAlertConfirmed() = loadOnboarding()

    /** The binding SMS: the bank library names what to send from the chosen SIM; a refusal shows the step's SMS error page. */
    fun sendSms(message: String?) {
        val request = SmsRequest().apply {
            setPayload(message)
            // selectedSim 0 sends from the first carrier; anything else sends from the second.
            setSimCarrier(if (selectedSim == 0) carrierNames.first else carrierNames.second)
        }
        // With no session, the failure path runs at once and the bank library is never asked.
        val session = session ?: return onSmsFailed()
        session.requestCompleteInfo(request, object : NpciInfoCallback {
            override fun onInfo(completeInfo: NpciCompleteInfo) {
                // postValue is used because the callback's thread is not controlled here.
                smsVerificationData.postValue(Pair(completeInfo, selectedSim))
            }

            override fun onError() {
                // Launched in viewModelScope so that onSmsFailed's LiveData writes happen on the
                // main thread.
                viewModelScope.launch { onSmsFailed() }
            }
        })
    }

    /** The SMS left the phone: the gateway is polled until it has seen it. */
    fun onSmsSent(smsData: String?) {
        // Prefers lastPage when it is a verify page, and otherwise uses the last published verify
        // page. Nothing is published unless both a page and a request exist.
        val page = lastPage as? VerifyMobileResponseContainer ?: verifyMobileData.value
        val request = pollingRequest
        if (page != null && request != null) verifyMobilePollingData.value = Pair(page, request)
    }

    fun onSmsFailed() {
        submitLoaderState.value = false
        // Checks the account list's smsErrorScreen first, then the verify page's nextErrorScreen.
        // With neither, the overlay's refresh resends the last send_sms payload.
        val screen = (lastPage as? AccountListResponseContainer)?.smsErrorScreen
            ?: (lastPage as? VerifyMobileResponseContainer)?.nextErrorScreen
        if (screen != null) errorScreenData.value = screen else errorState { sendSms(sendSmsEvent.value) }
    }

    /** Asks the gateway again every few seconds while the number's check is pending. */
    fun startVerificationPolling(request: VerifyMobileNumberRequest) {
        pollingRequest = request
        // Any earlier loop is cancelled so that two loops never poll at once.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            while (true) {
                // The wait comes before each request, so the first poll happens 3 s after the
                // start. Cancelling during the wait ends the loop.
                delay(POLLING_INTERVAL_MS)
                val page = try {
                    apiService.fetchVerifyMobileNumber(request)
                } catch (e: Exception) {
                    UpiLogger.logException(e)
                    // A failed request is logged and tried again next round, with no error shown.
                    continue
                }
                // Only the status "pending" keeps the loop going.
                if (page.status == "pending") continue
                lastPage = page
                // An error screen is shown if there is one; otherwise the flow restarts at the
                // bank page. currentPage is not updated here.
                page.errorScreen?.let { errorScreenData.value = it } ?: loadOnboarding()
                break
            }
        }
    }

    fun pausePolling() {
        pollingJob?.cancel()
        // pollingRequest is kept, so resumePolling can start over.
        pollingJob = null
    }

    fun resumePolling() {
        // Restarts only after verifyMobilePollingData has been published, which happens once
        // onSmsSent has run. Before that, this does nothing.
        pollingRequest?.let { if (verifyMobilePollingData.value != null) startVerificationPolling(it) }
    }

    override fun onCleared() {
        // The bank library's session is closed along with the view model.
        session?.close()
        super.onCleared()
    }

    private companion object {
        const val POLLING_INTERVAL_MS = 3000L
    }
}
