/*
 * Runs a screen where part of a card payment is covered by touch points. On creation it posts the
 * amount, credits and card identifiers to the repository. The repository's LiveData result is
 * mapped into page texts, a slider maximum and a loading flag. A saved-state slider progress,
 * watched through a mediator, is turned into touch points and a card remainder on each change, and
 * it gates the proceed button against the minimum limit. Proceeding either opens a CVV page for
 * recache cards or emits the chosen touch-point amount on closeADCBView, and the error path emits
 * 0 there.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import okhttp3.FormBody
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.repository.ADCBTouchPointsRepository
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.tracking.track
import app.resource.Resource.Status.ERROR
import app.resource.Resource.Status.LOADING
import app.resource.Resource.Status.SUCCESS
import app.util.roundToTwoDecimals

internal class ADCBTouchPointsViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentRequest: PaymentRequest,
    private val card: ZCard,
    private val repo: ADCBTouchPointsRepository
) : ViewModel() {

    companion object {
        /**
         * Key under which the slider progress is kept in the SavedStateHandle, so it is restored
         * with the ViewModel's saved state.
         */
        private var TP_PROGRESS = "tp_progress"
        /**
         * Each progress unit stands for 5 touch points, so progress 7 means 35.
         */
        private const val PROGRESS_STEP = 5
    }

    /**
     * Set only in the SUCCESS branch of contentState, which is why the progress mediator checks
     * isInitialized before reading it.
     */
    private lateinit var touchPointPageData: TouchPointData

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle

    private val _displayBalance = MutableLiveData<String>()
    val displayBalance: LiveData<String> = _displayBalance

    private val _touchPointsBeingUsed = MutableLiveData<String>()
    val touchPointsBeingUsed: LiveData<String> = _touchPointsBeingUsed

    private val _touchPointSectionMessage = MutableLiveData<String>()
    val touchPointSectionMessage: LiveData<String> = _touchPointSectionMessage

    private val _cardBeingUsed = MutableLiveData<String>()
    val cardBeingUsed: LiveData<String> = _cardBeingUsed

    private val _cardSectionMessage = MutableLiveData<String>()
    val cardSectionMessage: LiveData<String> = _cardSectionMessage

    private val _minLimitMessage = MutableLiveData<String>()
    val minLimitMessage: LiveData<String> = _minLimitMessage

    private val _termsMessage = MutableLiveData<String>()
    val termsMessage: LiveData<String> = _termsMessage

    private val _maxProgress = MutableLiveData<Int>()
    val maxProgress: LiveData<Int> = _maxProgress

    private val _isProceedEnabled = MutableLiveData<Boolean>()
    val isProceedEnabled: LiveData<Boolean> = _isProceedEnabled

    private val _openCVVPage = MutableLiveData<Event<Unit>>()
    val openCVVPage: LiveData<Event<Unit>> = _openCVVPage

    /**
     * Carries the touch-point amount the caller applies when the view closes, and 0f when the page
     * data failed to load.
     */
    private val _closeADCBView = MutableLiveData<Float>()
    val closeADCBView: LiveData<Float> = _closeADCBView

    private val _openTermsWebView = MutableLiveData<Event<String>>()
    val openTermsWebView: LiveData<Event<String>> = _openTermsWebView

    val touchPointsProgress = savedStateHandle.getLiveData<Int>(TP_PROGRESS)

    private val touchPointsProgressMediator = MediatorLiveData<Int>()

    /**
     * Emits true while loading or after an error and false once data arrives. Transformations.map
     * runs only while contentState has an active observer, so page data is filled only if the UI
     * observes it.
     */
    val contentState: LiveData<Boolean> = Transformations.map(repo.touchPointDataLD) {
        when (it.status) {
            SUCCESS -> {
                // Assumes a SUCCESS resource always carries data.
                touchPointPageData = it.data!!
                fillPageData()
                false
            }
            ERROR -> {
                handleErrorInPageData()
                true
            }
            LOADING -> {
                true
            }
        }
    }

    init {
        // Progress can change before the page data exists, and such changes are skipped.
        // fillPageData later sets the progress itself, which recomputes the amounts.
        touchPointsProgressMediator.addSource(touchPointsProgress) {
            if (::touchPointPageData.isInitialized) {
                val touchPointsBeingUsed = computeTouchPointsUsedInTransaction(it)
                // For amount 100, credits 10 and progress 10 (50 touch points), the card pays 40.
                val cardBeingUsed = roundToTwoDecimals(
                    paymentRequest.amount.toSafelyFloat() - paymentRequest.credits.toSafelyFloat() -
                        touchPointsBeingUsed
                )

                _isProceedEnabled.value = checkIsProceedEnabled(touchPointsBeingUsed)
                _touchPointsBeingUsed.value = "${touchPointPageData.currency} $touchPointsBeingUsed"
                _cardBeingUsed.value = "${touchPointPageData.currency} $cardBeingUsed"
            }
        }

        // Keeps the mediator active so progress changes are always handled
        touchPointsProgressMediator.observeForever { }

        fetchPageData()
    }

    /**
     * Zero touch points is allowed, which means paying fully by card. Any other amount must reach
     * minLimit, so 15 against a limit of 20 disables proceeding.
     */
    private fun checkIsProceedEnabled(touchPointsUsed: Float): Boolean {
        return if (touchPointsUsed > 0) {
            touchPointsUsed >= touchPointPageData.minLimit.toSafelyFloat()
        } else true
    }

    /**
     * Caps usage at the amount left after credits. Balance 300, amount 100 and credits 10 give 90,
     * while balance 60 gives 60.
     */
    private fun computeMaxTouchPointsToBeUsed(balance: Float): Float {
        var maxAmountUsableFromTP = (
            paymentRequest.amount.toSafelyFloat() -
                paymentRequest.credits.toSafelyFloat()
            )
        if (maxAmountUsableFromTP >= balance) {
            maxAmountUsableFromTP = balance
        }

        return maxAmountUsableFromTP
    }

    private fun computeTouchPointsUsedInTransaction(progress: Int): Float {
        val tpsUsed: Float

        // At the top step it uses the exact cap instead of a multiple of 5. A cap of 93.5 gives
        // maxProgress 18, and step 18 yields 93.5 rather than 90.
        if (maxProgress.value == progress) {
            tpsUsed = roundToTwoDecimals(computeMaxTouchPointsToBeUsed(touchPointPageData.balance.toSafelyFloat()))
        } else {
            tpsUsed = (progress * PROGRESS_STEP).toFloat()
        }

        return tpsUsed
    }

    private fun fetchPageData() {
        // The result is not returned here; it arrives through repo.touchPointDataLD and is handled
        // by contentState.
        val builder = FormBody.Builder()
        PaymentHandler.addToForm(builder, "amount", paymentRequest.amount)
        PaymentHandler.addToForm(builder, "credits_used", paymentRequest.credits)
        PaymentHandler.addToForm(builder, "card_token", card.cardToken)
        PaymentHandler.addToForm(builder, "card_id", card.cardId.toString())

        repo.getTouchPointsData(builder.build())
    }

    private fun fillPageData() {
        touchPointPageData.title?.let {
            _title.value = it
        }

        touchPointPageData.subtitle?.let {
            _subtitle.value = it
        }

        touchPointPageData.displayBalance?.let {
            _displayBalance.value = it
        }

        touchPointPageData.touchPointsSectionMessage?.let {
            _touchPointSectionMessage.value = it
        }

        touchPointPageData.cardSectionMessage?.let {
            _cardSectionMessage.value = it
        }

        touchPointPageData.minLimitMessage?.let {
            _minLimitMessage.value = it
        }

        touchPointPageData.termsMessage?.let {
            _termsMessage.value = it
        }

        // The slider maximum is the whole part of the cap divided by 5. Progress starts at that
        // maximum, so by default as many points as possible are used, replacing any restored
        // progress.
        touchPointPageData.balance?.let {
            _maxProgress.value = computeMaxTouchPointsToBeUsed(it.toSafelyFloat()).toInt() / PROGRESS_STEP
            touchPointsProgress.value = _maxProgress.value
        }
    }

    private fun handleErrorInPageData() {
        // Recache cards go to the CVV page, and other cards close the view with 0 touch points.
        track("SDKADCBErrorInTouchPointsAPI")
        if (card.isRecache) {
            _openCVVPage.value = Event(Unit)
        } else {
            _closeADCBView.value = 0f
        }
    }

    private fun processTouchPointsUsed() {
        // Relies on progress having been set, which fillPageData does when a balance is present.
        _closeADCBView.value = computeTouchPointsUsedInTransaction(touchPointsProgress.value!!)
    }

    /**
     * Called once CVV entry succeeds, completing the proceed flow that recache cards defer.
     */
    fun handleSuccessFromCVVPage() {
        processTouchPointsUsed()
    }

    fun onProceedClicked() {
        track("SDKADCBSubmitClicked")

        if (card.isRecache) {
            _openCVVPage.value = Event(Unit)
        } else {
            processTouchPointsUsed()
        }
    }

    fun termsClicked() {
        touchPointPageData.termsUrl?.let {
            _openTermsWebView.value = Event(it)
        }
    }
}
