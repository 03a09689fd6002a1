/*
 * Runs the payment options screen: it builds form-encoded requests from the given
 * PaymentMethodRequest and page type, sends them through PaymentOptionsRepository, and turns the
 * repository's Resource results into one list of view items plus UI state. Every repository
 * LiveData is added as a source of the single MediatorLiveData _curatedListLD, so results are
 * handled only while that list has an active observer. Item building is delegated to
 * PaymentOptionsListCurator, which keeps its own state (phone, country data, enrollment), and each
 * result is written back into _curatedListLD. A payment methods SUCCESS starts the wallets fetch,
 * whose result patches the current list. Successful add or remove actions call fetchData, which
 * reloads the whole list. Navigation, toasts, the header and the loading or error overlay are
 * exposed as separate LiveData.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.resource.Resource
import app.resource.Resource.Status

import java.util.ArrayList
import java.util.Locale

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.CardDeleteRequest
import payments.zomato.paymentkit.cards.utils.ZCardUtils
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.common.PaymentHeaders
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentMethodViewItem
import payments.zomato.paymentkit.paymentmethodsv2.recyclerview.PaymentOptionsListCurator
import payments.zomato.paymentkit.paymentmethodsv2.response.GetPaymentMethodsV3
import payments.zomato.paymentkit.paymentmethodsv2.response.Header
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.response.AddVPAResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper

import okhttp3.FormBody

/**
 * The page type changes request bodies (MANAGE adds payment_settings_page) and what a successful
 * VPA add does. paymentMethodRequest supplies every field of the payment methods request and the
 * phone given to the curator.
 */
class PaymentOptionsViewModel(
    val page: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    val app: Application,
) : AndroidViewModel(app) {

    // repo
    private val repo = PaymentOptionsRepository()

    /**
     * Holds state that later curate calls depend on: phoneNumber set in init, countryCode and
     * countryFlag set when flag data arrives, and card enrollment cleared by clearEnrollment.
     */
    private val paymentOptionsListCurator = PaymentOptionsListCurator(page, app)

    /**
     * The repository LiveData are kept as fields so expandSection and shrinkSection can read the
     * latest payment methods sections and wallet data through .value, besides being observed as
     * mediator sources.
     */
    private val responsePaymentOptionsLD = repo.responsePaymentOptionsLD
    private val responseAllWalletsLD = repo.responseAllWalletsLD
    private val responseRemoveVPALD = repo.responseRemoveVPALD
    private val responseRemoveWalletLD = repo.responseRemoveWalletLD
    private val responsePaymentPrefOverrideLD = repo.responsePaymentPrefOverrideLD
    private val responseRemoveCardLD = repo.responseRemoveCardLD

    /**
     * Written with postValue from the payment methods SUCCESS branch, while the other LiveData
     * here are set directly with value.
     */
    val headerLD = MutableLiveData<Header>()

    /**
     * true means loading and false means error. It is only meaningful while
     * overlayVisibilityStateLD is true, because dataLoadedState hides the overlay without touching
     * this flag.
     */
    private val _loadingOrErrorStateLD = MutableLiveData<Boolean>()
    val loadingOrErrorStateLD: LiveData<Boolean> = _loadingOrErrorStateLD

    private val _overlayVisibilityStateLD = MutableLiveData<Boolean>()
    val overlayVisibilityStateLD: LiveData<Boolean> = _overlayVisibilityStateLD

    /**
     * This is both the list the UI observes and the hub that observes every repository LiveData,
     * so removing its observer also stops result handling.
     */
    private val _curatedListLD = MediatorLiveData<List<PaymentMethodViewItem>>()

    val curatedListLD: LiveData<List<PaymentMethodViewItem>> = _curatedListLD

    private val _navigate = MutableLiveData<ActionDataWrapper>()
    val navigate: LiveData<ActionDataWrapper> = _navigate

    private val _toastMessage = MutableLiveData<String>()
    val toastMessage: LiveData<String> = _toastMessage

    /**
     * The curator gets the phone number before any list is curated. Every source is attached
     * before the first fetches are started.
     */
    init {
        setupListCurator()

        observerLDForGetPaymentMethods()
        observerLDForGetAllWallets()
        observerLDForRemoveVPA()
        observerLDForRemoveWallet()
        observerLDForPaymentPredOverride()
        observerLDForRemoveCard()
        observerLDForVPA()
        observerLDForFlagData()

        fetchData()
        fetchFlagData()
    }

    /**
     * Body for single-click de-enroll: the card id as text plus the app's package name.
     */
    private fun createSingleClickDeEnrollRequest(id: Int): FormBody {
        val formBody = FormBody.Builder()

        PaymentHandler.addToForm(formBody, "card_id", id.toString())
        PaymentHandler.addToForm(formBody, "app_id", app.packageName)

        return formBody.build()
    }

    /**
     * Only hides the overlay. The loading flag keeps its last value.
     */
    private fun dataLoadedState() {
        _overlayVisibilityStateLD.value = false
    }

    /**
     * Overlay stays visible with the flag false, so the UI shows the error state and not the
     * loader.
     */
    private fun displayErrorState() {
        _overlayVisibilityStateLD.value = true
        _loadingOrErrorStateLD.value = false
    }

    private fun fetchFlagData() {
        repo.fetchFlagData()
    }

    private fun fetchWalletsFromNetwork() {
        repo.fetchAllWallets(
            makeGetAllWalletsRequest()
        )
    }

    /**
     * Walks sections, then each sectionData item, and keeps only non-null cards. Null levels are
     * skipped, and a null response gives an empty list. Example: a section with items [card A,
     * item without card] and a section with null sectionData gives [A].
     */
    private fun getCardsList(response: GetPaymentMethodsV3?): List<ZCard?> {
        val cards = ArrayList<ZCard?>()

        if (response != null) {
            val sections = response.sections
            if (sections != null) {
                for (section in sections) {
                    val sectionData = section.sectionData
                    if (sectionData != null) {
                        for (sectionDataItem in sectionData) {
                            val card = sectionDataItem.card
                            if (card != null) {
                                cards.add(card)
                            }
                        }
                    }
                }
            }
        }

        return cards
    }

    private fun loadingState() {
        _loadingOrErrorStateLD.value = true
        _overlayVisibilityStateLD.value = true
    }

    /**
     * The wallet request body is empty except on the MANAGE page, where payment_settings_page=1 is
     * added.
     */
    private fun makeGetAllWalletsRequest(): FormBody {
        val formBody = FormBody.Builder()

        if (page == PaymentOptionsPageType.MANAGE) {
            PaymentHandler.addToForm(formBody, "payment_settings_page", "1")
        }

        return formBody.build()
    }

    /**
     * Carries all eight fields of paymentMethodRequest, and payment_settings_page=1 only on the
     * MANAGE page, matching the wallets request.
     */
    private fun makeGetPaymentOptionsRequest(): FormBody {
        val formBody = FormBody.Builder()

        PaymentHandler.addToForm(formBody, "amount", paymentMethodRequest.amount)
        PaymentHandler.addToForm(formBody, "price_text", paymentMethodRequest.priceText)
        PaymentHandler.addToForm(formBody, "city_id", paymentMethodRequest.cityId)
        PaymentHandler.addToForm(formBody, "phone", paymentMethodRequest.phone)
        PaymentHandler.addToForm(formBody, "subscription_support", paymentMethodRequest.subscriptionSupport)
        PaymentHandler.addToForm(formBody, "user_data", paymentMethodRequest.userData)
        PaymentHandler.addToForm(formBody, "additional_params", paymentMethodRequest.additionalParams)
        PaymentHandler.addToForm(formBody, "online_payments_flag", paymentMethodRequest.onlinePaymentsFlag)

        if (page == PaymentOptionsPageType.MANAGE) {
            PaymentHandler.addToForm(formBody, "payment_settings_page", "1")
        }

        return formBody.build()
    }

    /**
     * Shared by addBank, which passes status "add", and removeBank, which passes "remove". The
     * response is handled in observerLDForPaymentPredOverride.
     */
    private fun makePaymentPrefOverrideRequest(id: String?, type: String?, status: String?): FormBody {
        val formBody = FormBody.Builder()

        PaymentHandler.addToForm(formBody, "payment_method_id", id)
        PaymentHandler.addToForm(formBody, "payment_method_type", type)
        PaymentHandler.addToForm(formBody, "pref_status", status)

        return formBody.build()
    }

    private fun makeRemoveVPARequest(id: String?): FormBody {
        val formBody = FormBody.Builder()

        PaymentHandler.addToForm(formBody, "vpa_id", id)

        return formBody.build()
    }

    private fun makeRemoveWalletRequest(id: String?): FormBody {
        val formBody = FormBody.Builder()

        PaymentHandler.addToForm(formBody, "wallet_id", id)

        return formBody.build()
    }

    /**
     * Flag data is always stored on the curator. The current list is rebuilt with the ISD code and
     * flag only if a list already exists. A null container is ignored.
     */
    private fun observerLDForFlagData() {
        _curatedListLD.addSource(repo.responseFlagDataLD) { t: Resource<CountryData.Container> ->
            val countryData = t.data?.responseContainer

            countryData?.let { flagData ->
                paymentOptionsListCurator.countryCode = flagData.countryISDCode
                paymentOptionsListCurator.countryFlag = flagData.countryFlag

                _curatedListLD.value?.let {
                    _curatedListLD.value = paymentOptionsListCurator.curateNewListWithCountryData(
                        it, flagData.countryISDCode, flagData.countryFlag
                    )
                }
            }
        }
    }

    /**
     * All three branches act only when a list already exists. LOADING shows the refresh loader,
     * ERROR hides it, and SUCCESS merges t.data into the list. Because the wallets fetch starts
     * after a payment methods SUCCESS, a list is normally present.
     */
    private fun observerLDForGetAllWallets() {
        _curatedListLD.addSource(responseAllWalletsLD) { t: Resource<ZWalletWrapper.Container> ->
            when (t.status) {
                Status.LOADING -> {
                    _curatedListLD.value?.let {
                        val list = paymentOptionsListCurator.curateNewListWithRefreshLoader(
                            it, true
                        )
                        _curatedListLD.value = list
                    }
                }
                Status.SUCCESS -> {
                    _curatedListLD.value?.let {
                        val list = paymentOptionsListCurator.curateNewListWithRefreshedWallets(
                            it, t.data
                        )
                        _curatedListLD.value = list
                    }
                }
                Status.ERROR -> {
                    _curatedListLD.value?.let {
                        val list = paymentOptionsListCurator.curateNewListWithRefreshLoader(
                            it, false
                        )
                        _curatedListLD.value = list
                    }
                }
            }
        }
    }

    /**
     * Drives the main load. LOADING shows the overlay loader and ERROR shows the error state.
     * SUCCESS hides the overlay, posts the header, replaces the list, starts the wallets fetch and
     * tracks the page load with the ids and statuses of the cards in the response.
     */
    private fun observerLDForGetPaymentMethods() {
        _curatedListLD.addSource(responsePaymentOptionsLD) {
            when (it.status) {
                Status.LOADING -> {
                    loadingState()
                }
                Status.SUCCESS -> {
                    dataLoadedState()
                    it.data?.response?.let {
                        headerLD.postValue(it.header)
                    }
                    // If data is null the list becomes null, and every later handler guarded by
                    // value?.let then does nothing until a new list arrives.
                    _curatedListLD.value = it.data?.let { paymentOptionsListCurator.curateList(it) }

                    // Chained here, so every successful reload, including those after add or
                    // remove actions, also refreshes wallets.
                    fetchWalletsFromNetwork()

                    track(
                        "SDKPaymentPageLoaded",
                        ZCardUtils.getCardIdList(getCardsList(it.data?.response)),
                        ZCardUtils.getCardStatusList(getCardsList(it.data?.response)),
                        PaymentOptionsActivity.getVarFromPageType(page)
                    )
                }
                Status.ERROR -> {
                    displayErrorState()
                }

            }
        }
    }

    /**
     * Handles bank add and remove results. A null container shows the generic error. Status
     * "success" reloads the list and shows the server message if there is one. For any other
     * status only a non-null server message is shown, so a failure without a message shows no
     * toast.
     */
    private fun observerLDForPaymentPredOverride() {
        _curatedListLD.addSource(responsePaymentPrefOverrideLD) {
            when (it.status) {
                Status.LOADING -> {
                    loadingState()
                }
                Status.SUCCESS -> {
                    dataLoadedState()
                    val container = it.data?.responseContainer

                    when {
                        container == null -> {
                            _toastMessage.value = app.getString(R.string.payments_error_message)
                        }
                        "success" == container.status -> {
                            fetchData()
                            if (container.message != null) {
                                _toastMessage.value = container.message
                            }
                        }
                        container != null -> {
                            if (container.message != null) {
                                _toastMessage.value = container.message
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    dataLoadedState()
                    _toastMessage.value = app.getString(R.string.payments_error_message)

                }
            }
        }
    }

    /**
     * Status "failed" tracks the server message and toasts it if present, without a reload. Status
     * "success" toasts and reloads. Any other status, including a null response, shows the fixed
     * failed-to-remove-card text. A network ERROR shows the same text.
     */
    private fun observerLDForRemoveCard() {
        _curatedListLD.addSource(responseRemoveCardLD) {

            when (it.status) {
                Status.LOADING -> {
                    loadingState()
                }
                Status.SUCCESS -> {
                    dataLoadedState()
                    val message = it.data?.response?.message
                    val status = it.data?.response?.status
                    when {
                        status == "failed" -> {
                            track("SDKRemoveCardFailure", message)
                            if (message != null) _toastMessage.value = message
                        }
                        status == "success" -> {
                            track("SDKRemoveCardSuccess")
                            if (message != null) _toastMessage.value = message
                            fetchData()
                        }
                        else -> {
                            _toastMessage.value = app.getString(R.string.payments_failed_to_remove_card)
                        }
                    }
                }
                Status.ERROR -> {
                    track("SDKRemoveCardFailure")
                    dataLoadedState()
                    _toastMessage.value = app.getString(R.string.payments_failed_to_remove_card)
                }
            }
        }
    }

    /**
     * SUCCESS reloads the list without reading the response body. Only ERROR shows a toast.
     */
    private fun observerLDForRemoveVPA() {
        _curatedListLD.addSource(responseRemoveVPALD) { t: Resource<GSONGenericResponseObject.GsonGenericResponseContainer> ->
            when (t.status) {
                Status.LOADING -> {
                    loadingState()
                }
                Status.SUCCESS -> {
                    track("SDKRemoveVpaSuccess")
                    dataLoadedState()
                    fetchData()
                }
                Status.ERROR -> {
                    dataLoadedState()
                    track("SDKRemoveVpaFailure")
                    _toastMessage.value = app.getString(R.string.payments_failed_to_remove_vpa)
                }
            }
        }
    }

    /**
     * Same pattern as VPA removal: SUCCESS reloads without reading the body, and ERROR toasts the
     * wallet-specific failure text.
     */
    private fun observerLDForRemoveWallet() {
        _curatedListLD.addSource(responseRemoveWalletLD) { t: Resource<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer> ->
            when (t.status) {
                Status.LOADING -> {
                    loadingState()
                }
                Status.SUCCESS -> {
                    track("SDKRemoveWalletSuccess")
                    dataLoadedState()
                    fetchData()
                }
                Status.ERROR -> {
                    track("SDKRemoveWalletFailure")
                    dataLoadedState()
                    _toastMessage.value = app.getString(R.string.payments_failed_to_remove_wallet)
                }
            }
        }
    }

    /**
     * A VPA add counts as done only when the container status is "success" and upiCollect is
     * non-null. Then MANAGE reloads the list, SELECT navigates with the upiCollect data, and other
     * page types do nothing. Any other outcome toasts the server message or the fallback text and
     * tracks a failure.
     */
    private fun observerLDForVPA() {
        _curatedListLD.addSource(repo.responseAddVPALD) { t: Resource<AddVPAResponse.Container> ->
            when (t.status) {
                Status.LOADING -> {
                    loadingState()
                }
                Status.SUCCESS -> {
                    dataLoadedState()
                    t.data?.responseContainer?.let {
                        if ("success" == it.status) {
                            it.upiCollect?.let {
                                track("SDKAddVpaSuccess")
                                when (page) {
                                    PaymentOptionsPageType.MANAGE -> {
                                        fetchData()
                                    }
                                    PaymentOptionsPageType.SELECT -> {
                                        _navigate.value = ActionDataWrapper(Actions.ADD_VPA, it)
                                    }
                                    else -> {

                                    }
                                }
                                // Leaves the source lambda so the failure toast and tracking below
                                // run only when the success checks fail.
                                return@addSource
                            }
                        }

                        it.message?.let {
                            _toastMessage.value = it
                        } ?: run {
                            _toastMessage.value = app.getString(R.string.payments_failed_to_add_upi_id)
                        }

                        track("SDKAddVpaFailure")
                    } ?: run {
                        _toastMessage.value = app.getString(R.string.payments_failed_to_add_upi_id)

                        track("SDKAddVpaFailure")
                    }
                }
                Status.ERROR -> {
                    dataLoadedState()
                    _toastMessage.value = app.getString(R.string.payments_failed_to_add_upi_id)
                    track("SDKAddVpaFailure")
                }
            }
        }
    }

    /**
     * Adds card_id with FormBody.Builder.add directly, unlike the other builders, which go through
     * PaymentHandler.addToForm.
     */
    private fun prepareCardDeleteBody(request: CardDeleteRequest): FormBody {
        val formBody = FormBody.Builder()

        formBody.add("card_id", request.cardID.toString())

        return formBody.build()
    }

    private fun setupListCurator() {
        paymentOptionsListCurator.phoneNumber = paymentMethodRequest.phone
    }

    /**
     * A null bank sends nothing. The bank id is sent as text with status "add".
     */
    fun addBank(bank: ZBank?, bankType: String) {
        bank?.let {
            repo.makePaymentPrefOverride(
                makePaymentPrefOverrideRequest(
                    bank.id.toString(), bankType, "add"
                )
            )
        }
    }

    /**
     * Lowercasing with Locale.ENGLISH keeps the result the same on every device locale, for
     * example where the default locale maps "I" to a dotless i. A null vpa sends nothing.
     */
    fun addVpa(vpa: String?) {
        vpa?.let {
            val formBody = FormBody.Builder()

            PaymentHandler.addToForm(
                formBody, "vpa", vpa.lowercase(Locale.ENGLISH)
            )

            repo.addVPA(formBody.build())
        }
    }

    /**
     * Clears enrollment in the curator first, so isVSCEnrolled changes at once, before the
     * de-enroll request is answered. No source here observes that response.
     */
    fun clearEnrollment(id: Int) {
        paymentOptionsListCurator.clearEnrollment(id)
        repo.singleClickDeEnroll(createSingleClickDeEnrollRequest(id))
    }

    /**
     * Does nothing until a list exists. The curator expands using the raw sections of the last
     * payment methods response, and the last wallet data is merged again so the rebuilt list keeps
     * refreshed wallets.
     */
    fun expandSection(id: Long) {
        _curatedListLD.value?.let {
            val sections = responsePaymentOptionsLD.value?.data?.response?.sections
            val newList = paymentOptionsListCurator.expandSection(
                id, it, sections
            )

            _curatedListLD.value =
                paymentOptionsListCurator.curateNewListWithRefreshedWallets(newList, responseAllWalletsLD.value?.data)
        }
    }

    /**
     * Public entry for a full reload. The init block and each successful add or remove handler
     * call it too, and its SUCCESS starts the wallets fetch.
     */
    fun fetchData() {
        repo.fetchPaymentMethods(
            makeGetPaymentOptionsRequest(),
            PaymentHeaders.getPaymentSpecificHeaders(app)
        )
    }

    /**
     * Maps the option's action string to a navigation event. A null or unknown action emits
     * nothing. The credits ledger and credit line actions carry no payment option.
     */
    fun handlePaymentOptionClick(paymentOption: PaymentOption) {
        paymentOption.action?.let {
            when (it) {
                "link_wallet" -> {
                    _navigate.value = ActionDataWrapper(Actions.LINK_WALLET, paymentOption)
                }
                "select" -> {
                    _navigate.value = ActionDataWrapper(Actions.SELECT, paymentOption)
                }
                "show_banks" -> {
                    _navigate.value = ActionDataWrapper(Actions.SHOW_BANKS, paymentOption)
                }
                "add_card" -> {
                    _navigate.value = ActionDataWrapper(Actions.ADD_CARD, paymentOption)
                }
                "show_credits_ledger" -> {
                    _navigate.value = ActionDataWrapper(Actions.SHOW_CREDITS_LEDGER, null)
                }
                "credit_line_create_wallet" -> {
                    _navigate.value = ActionDataWrapper(Actions.CREDIT_LINE_CREATE_WALLET, null)
                }
            }
        }
    }

    /**
     * Unlike a plain link_wallet click, this passes the option's typed inputText as extra data.
     */
    fun handleWalletLink(expandablePaymentOption: ExpandablePaymentOption) {
        _navigate.value = ActionDataWrapper(Actions.LINK_WALLET, expandablePaymentOption, expandablePaymentOption.inputText)
    }

    /**
     * Answered from the curator's state, so it reflects clearEnrollment at once, before any server
     * response.
     */
    fun isVSCEnrolled(cardId: Int): Boolean {
        return paymentOptionsListCurator.isCardVSCEnrolled(cardId)
    }

    fun removeBank(id: Long, bankType: String) {
        repo.makePaymentPrefOverride(
            makePaymentPrefOverrideRequest(
                id.toString(), bankType, "remove"
            )
        )
    }

    /**
     * The Long id is converted with toInt before it is wrapped in CardDeleteRequest.
     */
    fun removeCard(id: Long) {
        repo.removeCard(prepareCardDeleteBody(CardDeleteRequest(id.toInt())))
    }

    fun removeVPA(vpaId: Long) {
        repo.removeVPA(makeRemoveVPARequest(vpaId.toString()))
    }

    fun removeWallet(walletId: Long) {
        repo.removeWallet(makeRemoveWalletRequest(walletId.toString()))
    }

    /**
     * Mirrors expandSection: it needs an existing list, uses the last response's sections and
     * merges the last wallet data again.
     */
    fun shrinkSection(id: Long) {
        _curatedListLD.value?.let {
            val sections = responsePaymentOptionsLD.value?.data?.response?.sections
            val newList = paymentOptionsListCurator.shrinkSection(id, it, sections)

            _curatedListLD.value =
                paymentOptionsListCurator.curateNewListWithRefreshedWallets(newList, responseAllWalletsLD.value?.data)
        }
    }

}
