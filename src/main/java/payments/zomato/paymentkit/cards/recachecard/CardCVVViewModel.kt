/*
 * Drives the screen where a saved card's CVV is re-entered. It turns the card model's CVV-screen
 * details into LiveData for the view, enables proceed only for a CVV of the right length, and
 * submits the CVV through the repository. The view calls proceedButtonClicked or
 * proceedWithoutSecuring, which may first emit a consent pop-up; otherwise proceed sends the
 * recache request, after VSC init enrollment when the VSC box is ticked. The repository's recache
 * response is mapped into result, which folds in the enrollment outcome. In the tokenisation flow
 * a successful recache starts card verification instead, and its outcome appears in
 * verifyCardResult; loadingState and loadedState flip the shared loading and enabled flags around
 * each request.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import payments.consentsheet.ConsentBottomSheetData
import payments.consentsheet.ConsentMessage
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.request.CardRecacheRequest
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.common.getBoldSpannedString
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.visasingleclick.VSCClientWrapper
import payments.zomato.vsckit.client.VSCListener
import app.resource.Resource
import initdata.Account
import vsc.InitEnrollmentData

/**
 * The display LiveData built in init hold values read once from cardReCacheModel, so they do not
 * follow later changes to the model.
 */
class CardCVVViewModel(
    savedStateHandle: SavedStateHandle,
    val cardReCacheModel: CardRecacheModel,
    private val repo: CardCVVRepository,
    app: Application
) : AndroidViewModel(app) {
    private val appContext: Context = app.applicationContext
    private val res: Resources = appContext.resources
    /**
     * Set by proceed before any request is sent, then read when the recache response arrives to
     * choose the result type and to skip the LOADING state change.
     */
    private var wasVSCCheckedAtProceed = false
    /**
     * Written only by the enrollment listener callbacks and null until one of them fires.
     */
    private var enrollmentData: VSCEnrollmentStates? = null

    private fun handleReCacheSuccessful(): ReCacheCVVResult =
        if (this.wasVSCCheckedAtProceed) {
            handleOptedForVSC()
        } else {
            ReCacheCVVResult.Success()
        }

    private fun handleResponseReceived(model: CardRecacheResponse): ReCacheCVVResult {
        // Only the exact status "success" counts; any other status and a null status both report
        // failure with the server message, or an empty string when it is null.
        return model.status?.let {
            when (it) {
                "success" -> {
                    track("SDKRecacheSuccess")
                    handleReCacheSuccessful()
                }

                else -> {
                    track("SDKRecacheFailure", model.message)
                    ReCacheCVVResult.Failed(model.message ?: "")
                }
            }
        }
            ?: kotlin.run {
                track("SDKRecacheFailure", model.message)
                ReCacheCVVResult.Failed(model.message ?: "")
            }
    }

    /**
     * Transport errors use a generic localized message rather than any text from the server.
     */
    private fun handleError(): ReCacheCVVResult {
        val message = res.getString(R.string.payments_generic_error_message)
        return ReCacheCVVResult.Failed(message)
    }

    /**
     * Only enrollment success carries its InitEnrollmentData into the result; failure and a null
     * state both give SuccessAndInitEnrollmentFailed, so enrollment never turns a successful
     * recache into a failure.
     */
    private fun handleOptedForVSC(): ReCacheCVVResult =
        when (this.enrollmentData) {
            is VSCEnrollmentStates.EnrollmentFailed -> ReCacheCVVResult.SuccessAndInitEnrollmentFailed
            is VSCEnrollmentStates.EnrollmentSuccess ->
                ReCacheCVVResult.SuccessAndInitEnrollmentSuccess(
                    (this.enrollmentData as VSCEnrollmentStates.EnrollmentSuccess).data
                )
            else -> ReCacheCVVResult.SuccessAndInitEnrollmentFailed
        }

    /**
     * Transformations.map runs this lambda only while result has an active observer, so starting
     * tokenisation and resetting the loading state depend on the view observing it. LOADING maps
     * to null, which observers have to ignore.
     */
    val result: LiveData<ReCacheCVVResult?> = Transformations.map(repo.cacheCVVResponse) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // In the tokenisation flow the recache response body is not inspected; success
                // leads straight to verifyCard, and the loading state stays on until verification
                // reports.
                if (cardReCacheModel.isTokenisationFlow) {
                    startTokenisationFlow()
                    ReCacheCVVResult.Success(false)
                } else {
                    // The button is re-enabled before the response status is judged, so it comes
                    // back even when the status is a failure.
                    loadedState()
                    handleResponseReceived(it.data!!)
                }
            }

            Resource.Status.ERROR -> {
                track("SDKRecacheFailure")
                loadedState()
                handleError()
            }
            Resource.Status.LOADING -> {
                // When VSC was ticked, handleVSCFlow already entered the loading state before
                // enrollment, so it is not set again here.
                if (!wasVSCCheckedAtProceed) loadingState()
                null
            }
        }
    }

    /**
     * SUCCESS is passed through without leaving the loading state; only ERROR restores the button.
     * LOADING maps to null.
     */
    val verifyCardResult: LiveData<Resource<MakePaymentResponse>?> =
        Transformations.map(repo.verifyCardResponse) {
            when (it.status) {
                Resource.Status.SUCCESS -> it

                Resource.Status.ERROR -> {
                    loadedState()
                    it
                }

                Resource.Status.LOADING -> null
            }
        }

    /**
     * These are assigned in the init block below. The lambdas of result and verifyCardResult touch
     * some of them, but those lambdas run only when values reach an observer after construction.
     */
    val pageDescription: LiveData<String?>
    val header: LiveData<String?>
    val cvvHelpTitle: LiveData<String?>
    val consentMessage: LiveData<String?>
    val cvvDetailsPopupLD: LiveData<CvvDetailsPopup?>
    val cardConsentBottomSheet: LiveData<CardConsentToken?>
    val cardSubmitButton: LiveData<SubmitButton?>
    var consentPopUp: MutableLiveData<PopUp?>
    val proceedWithoutSecuring: LiveData<ButtonData?>
    private val _isProceedLoading: MutableLiveData<Boolean>
    val isProceedLoading: LiveData<Boolean>
    val maxCVVLength: LiveData<Int?>
    val cvvText: MutableLiveData<String>
    /**
     * True only when the CVV length equals the card's cvvLength. loadingState and loadedState
     * overwrite it directly until the next text change recomputes it.
     */
    private val _isProceedEnabled: MediatorLiveData<Boolean>
    val isProceedEnabled: LiveData<Boolean>
    private val _showVisaMoreInfoBottomSheetV2: MutableLiveData<Event<ConsentBottomSheetData>>
    val showVisaMoreInfoBottomSheetV2: LiveData<Event<ConsentBottomSheetData>>
    private val _showVisaInfoWebView: MutableLiveData<Event<String>>
    val showVisaInfoWebView: LiveData<Event<String>>
    val visaImage: LiveData<String?>
    val vscConsentBoxVisibility: LiveData<Boolean>
    val vscConsentTitle: LiveData<String?>
    val vscConsentLine1: LiveData<String?>
    val knowMoreLabel: LiveData<String?>
    val vscIsChecked: MutableLiveData<Boolean>
    var consentIsChecked: MutableLiveData<Boolean>
    val vscPromotionMessage: MediatorLiveData<String?>
    val footerBg: LiveData<String?>
    val vscPromotionMessageVisibility: LiveData<Boolean>

    /**
     * Enables proceed whatever the current CVV length is; the next cvvText change recomputes the
     * flag.
     */
    private fun loadedState() {
        _isProceedLoading.value = false
        _isProceedEnabled.value = true
    }

    private fun loadingState() {
        _isProceedLoading.value = true
        _isProceedEnabled.value = false
    }

    /**
     * A null showPopUp counts as false.
     */
    fun checkIfPopupShow(): Boolean {
        return cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.showPopUp == true
    }

    /**
     * Emits nothing when the card has no terms URL.
     */
    fun handleVisaTerms() {
        val data = cardReCacheModel.zCard.vscInfo?.vscTermsAndConditionsData?.termsUrl
        if (data != null) _showVisaInfoWebView.value = Event(data)
    }

    /**
     * Requires a non-null cardId, which is used both for tracking here.
     */
    fun proceed() {
        val cardConsentPretickShownEvent = cardReCacheModel.zCard.cardId!!.toString()
        track("SDKEnterCVVSubmitTapped", cardConsentPretickShownEvent, cardReCacheModel.source)
        // The flag is stored before either request so that the response mapping knows which branch
        // ran; the VSC branch sends the recache request only once enrollment reports back.
        if (vscIsChecked.value == true) {
            this.wasVSCCheckedAtProceed = true
            handleVSCFlow(cvvText.value.toString())
        } else {
            this.wasVSCCheckedAtProceed = false
            repo.reCacheCVV(
                CardRecacheRequest(
                    cardReCacheModel.zCard.cardToken,
                    cvvText.value.toString()
                )
            )
        }

        // Consent tracking runs after the request has started, and only for cards with a consent
        // token; "1" or "0" reflects the current tick.
        if (cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken != null) {
            val prepickParameter = if (consentIsChecked.value == true) "1" else "0"
            track("SDKCardConsentTaken", prepickParameter, cardReCacheModel.zCard?.let { it.cardId.toString() })

        }
    }

    /**
     * A configured bottom button forces consent to ticked, so the pop-up branch is skipped and
     * proceed runs at once. Example: bottomButton present and consent unticked gives true, then
     * proceed.
     */
    fun proceedButtonClicked() {
        if (proceedWithoutSecuring.value != null)
            consentIsChecked.value = true

        // Only an explicit false, with showPopUp true and a pop-up object present, emits the
        // pop-up instead of submitting; the view then decides what happens next.
        if (consentIsChecked.value == false) {
            if (cardReCacheModel.zCard.cardCvvDetails != null &&
                cardReCacheModel.zCard.cardCvvDetails?.showPopUp == true &&
                cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null
            ) {
                consentPopUp.value =
                    if (cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null) {
                        cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject
                    } else {
                        null
                    }
            } else {
                proceed()
            }
        } else {
            proceed()
        }
    }

    /**
     * Clears consent. When showPopUp is true and a pop-up object exists it emits the pop-up and
     * submits nothing; otherwise it submits with consent unticked.
     */
    fun proceedWithoutSecuring() {
        consentIsChecked.value = false
        if (cardReCacheModel.zCard.cardCvvDetails?.showPopUp == true && cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null) {
            consentPopUp.value =
                if (cardReCacheModel.zCard.cardCvvDetails != null && cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject != null) {
                    cardReCacheModel.zCard.cardCvvDetails?.consentPopUpObject
                } else {
                    null
                }
        } else {
            consentIsChecked.value = false
            proceed()
        }
    }

    /**
     * Null details or a null flag give false.
     */
    fun shouldSendConsent(): Boolean {
        return cardReCacheModel.zCard.cardCvvDetails != null &&
            cardReCacheModel.zCard.cardCvvDetails?.shouldSendConsent == true
    }

    /**
     * Null messages are skipped, but ids keep their original index, so [a, null, b] gives ids 0
     * and 2. Missing vscInfo still emits a sheet with null texts and an empty list.
     */
    fun showVisaPaymentInfoV2() {
        val messagesList = ArrayList<ConsentMessage>(0)
        cardReCacheModel.zCard.vscInfo?.vscBottomSheetDataV2?.messages?.let { messages ->
            for (i in messages.indices) {
                messages[i]?.let {
                    messagesList.add(
                        ConsentMessage(
                            i.toLong(),
                            it,
                            res.getString(R.string.payments_icon_font_check_circle_fill)
                        )
                    )
                }
            }
        }
        val consentBottomSheetData = ConsentBottomSheetData(
            cardReCacheModel.zCard.vscInfo?.vscBottomSheetDataV2?.title,
            cardReCacheModel.zCard.vscInfo?.vscBottomSheetDataV2?.description,
            cardReCacheModel.zCard.vscInfo?.visaData?.termsText,
            cardReCacheModel.zCard.vscInfo?.visaData?.poweredByText,
            cardReCacheModel.zCard.vscInfo?.visaData?.imageUrl,
            messagesList
        )
        _showVisaMoreInfoBottomSheetV2.value = Event(consentBottomSheetData)
    }

    /**
     * Start tokenisation flow
     */
    fun startTokenisationFlow() {
        // Loading starts before verification; only a verification ERROR restores the button.
        loadingState()
        repo.verifyCard(cardReCacheModel.zCard, cardReCacheModel.verifyFlowType)
    }

    /**
     * Does nothing while the value is null; the SavedStateHandle default gives it a value from the
     * start.
     */
    fun vscConsentBoxClick() {
        vscIsChecked.value?.let {
            vscIsChecked.value = !it
        }
    }

    /**
     * Builds a new client on each call. Both callbacks store the enrollment state before sending
     * the same recache request, so the CVV is recached whether enrollment succeeds or fails, and
     * handleOptedForVSC sees the stored state when the response arrives.
     */
    private fun handleVSCFlow(cvv: String) {
        loadingState()
        val vscClient =
            VSCClientWrapper(
                appContext,
                Account(cardReCacheModel.zCard.cardId.toString(), cardReCacheModel.zCard.paymentsUserId)
            )

        vscClient.initEnrollment(object : VSCListener.InitEnrollmentListener {
            override fun data(initEnrollmentData: InitEnrollmentData) {
                track("SDKVSCInitEnrolmentSuccess", cardReCacheModel.zCard.cardId.toString())
                enrollmentData = VSCEnrollmentStates.EnrollmentSuccess(initEnrollmentData)

                repo.reCacheCVV(CardRecacheRequest(cardReCacheModel.zCard.cardToken, cvv))
            }

            override fun initEnrollmentFailed() {
                track("SDKVSCInitEnrolmentFailed", cardReCacheModel.zCard.cardId.toString())
                enrollmentData = VSCEnrollmentStates.EnrollmentFailed

                repo.reCacheCVV(CardRecacheRequest(cardReCacheModel.zCard.cardToken, cvv))
            }
        })
    }

    init {
        // The server title is used unless it is null or empty; otherwise a string is formatted
        // with the card name and last four digits.
        pageDescription = MutableLiveData(
            cardReCacheModel.zCard.cardCvvDetails?.let { if (!TextUtils.isEmpty(it.title)) it.title else null }
                ?: res.getString(
                    R.string.payments_enter_cvv_of_card,
                    cardReCacheModel.zCard.cardName,
                    cardReCacheModel.zCard.lastFourDigits
                )
        )
        // When details exist but their header is null the value stays null; the default string is
        // used only when details are absent.
        header = MutableLiveData(
            if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.header
            else res.getString(R.string.payments_enter_cvv)
        )
        cvvHelpTitle = MutableLiveData(
            if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.cvvHelpTitle
            else ""
        )
        consentMessage = MutableLiveData(cardReCacheModel.zCard.cardCvvDetails?.let { it.consentMessage } ?: "")
        cvvDetailsPopupLD = MutableLiveData(cardReCacheModel.zCard.cardCvvDetails?.let { it.cvvDetailsPopup })
        cardConsentBottomSheet = MutableLiveData(cardReCacheModel.zCard.cardCvvDetails?.let { it.cardConsentToken })
        cardSubmitButton =
            MutableLiveData(
                if (cardReCacheModel.zCard.cardCvvDetails != null) cardReCacheModel.zCard.cardCvvDetails?.submitButton
                else SubmitButton(res.getString(R.string.payments_proceed))
            )
        consentPopUp = MutableLiveData()
        proceedWithoutSecuring = MutableLiveData(cardReCacheModel.zCard.cardCvvDetails?.let { it.bottomButton })
        _isProceedLoading = MutableLiveData(false)
        isProceedLoading = _isProceedLoading
        maxCVVLength = MutableLiveData(cardReCacheModel.zCard.cvvLength)
        // Kept in SavedStateHandle so typed text survives recreation; with no default, the value
        // starts null.
        cvvText = savedStateHandle.getLiveData(CVV_TEXT_KEY)
        // Example: with cvvLength 3, "12" gives false, "123" true and "1234" false.
        _isProceedEnabled = MediatorLiveData<Boolean>().also {
            it.addSource(cvvText) { cvv ->
                it.value = cvv.length == cardReCacheModel.zCard.cvvLength
            }
        }
        isProceedEnabled = _isProceedEnabled
        _showVisaMoreInfoBottomSheetV2 = MutableLiveData()
        showVisaMoreInfoBottomSheetV2 = _showVisaMoreInfoBottomSheetV2
        _showVisaInfoWebView = MutableLiveData()
        showVisaInfoWebView = _showVisaInfoWebView
        visaImage = MutableLiveData(cardReCacheModel.zCard.vscInfo?.visaData?.imageUrl)
        // Tracks that the VSC box was shown, with a null pretick reported as "0".
        cardReCacheModel.zCard.vscInfo?.vscConsentBox?.apply {
            val pretick = if (cardReCacheModel.zCard.vscInfo?.vscConsentBox?.pretick != null) {
                if (cardReCacheModel.zCard.vscInfo?.vscConsentBox?.pretick == true) "1" else "0"
            } else "0"
            track("SDKVSCPretickShown", pretick)
        }

        cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken?.apply {
            val prepickParameter = if (cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken?.pretick != null) {
                if (cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken?.pretick == true) "1" else "0"
            } else "0"
            track("SDKCardConsentPretickShown", prepickParameter, cardReCacheModel.zCard.cardId.toString())
        }

        // Visible only when the card asks for VSC consent and box data exists.
        vscConsentBoxVisibility =
            MutableLiveData(
                (cardReCacheModel.zCard.shouldAskForVSCConsent && cardReCacheModel.zCard.vscInfo?.vscConsentBox != null)
            )
        vscConsentTitle = MutableLiveData(cardReCacheModel.zCard.vscInfo?.vscConsentBox?.title ?: "")
        vscConsentLine1 = MutableLiveData(cardReCacheModel.zCard.vscInfo?.vscConsentBox?.line1 ?: "")
        knowMoreLabel = MutableLiveData(cardReCacheModel.zCard.vscInfo?.vscConsentBox?.knowMoreLabel ?: "")
        // Restores the saved VSC tick when the key exists; otherwise it starts from the server
        // pretick, defaulting to unticked.
        vscIsChecked =
            savedStateHandle.getLiveData(IS_VSC_CHECKED_KEY, cardReCacheModel.zCard.vscInfo?.vscConsentBox?.pretick ?: false)

        // Unlike vscIsChecked this is not kept in SavedStateHandle, so after recreation it starts
        // again from the server pretick.
        consentIsChecked = MutableLiveData(cardReCacheModel.zCard.cardCvvDetails?.cardConsentToken?.pretick ?: false)

        // Recomputed on every vscIsChecked change, including its first value, and picks the
        // checked or unchecked bottom text.
        vscPromotionMessage = MediatorLiveData<String?>().also {

            it.addSource(vscIsChecked) { _ ->
                it.value =
                    if (vscIsChecked.value == true) cardReCacheModel.zCard.vscInfo?.vscConsentBox?.bottomTextChecked
                    else cardReCacheModel.zCard.vscInfo?.vscConsentBox?.bottomTextUnchecked
            }
        }
        footerBg = MutableLiveData(cardReCacheModel.zCard.vscInfo?.vscConsentBox?.bgColor)
        // Null or blank text hides the promotion message.
        vscPromotionMessageVisibility = Transformations.map(vscPromotionMessage) { it?.isNotBlank() ?: false }
    }

    /**
     * Bolds the given text in the grey colour resource.
     */
    private fun buildBoldSpannedText(input: String): SpannableString {
        return getBoldSpannedString(input, ContextCompat.getColor(appContext, R.color.payments_grey_900))
    }

    /**
     * Keys for values stored in the SavedStateHandle.
     */
    companion object {
        private const val CVV_TEXT_KEY = "cvv_text_key"
        private const val IS_VSC_CHECKED_KEY = "is_vsc_checked_key"
        private const val IS_VSC_CHECKED_KEY_V2 = "is_vsc_checked_key_v2"
        private const val IS_CONSENT_CHECKED_KEY = "is_consent_checked_key"
    }
}
