/*
 * Runs an OTP entry screen that completes a payment. fillView reads launch extras from a Bundle
 * into an init model, then derives the page text, the resend and redirection flags and the
 * countdown settings, and publishes them through LiveData. Observers registered in init turn
 * repository results into loader, toast, success and failure streams. User actions such as typing,
 * resend and confirm call the repository and switch loaders on. The initial fill and every
 * accepted resend share one CountDownTimer. fillView must run before handleResendClick or
 * handleConfirm, because both read the lateinit init model.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import okhttp3.FormBody

class NativeOTPActivityViewModel: ViewModel() {
    private val nativeOTPRepository = NativeOTPRepository()
    private val liveDataIsSubmitEnabled = MutableLiveData<Boolean>()
    private val liveDataShowPageLoader = MutableLiveData<Boolean>()
    private val liveDataSubmitButtonLoader = MutableLiveData<Boolean>()
    private val liveDataToastMessage = MutableLiveData<String>()
    private val liveDataFocusOnOTPEt = MutableLiveData<Boolean>()
    private val liveDataViewTextData = MutableLiveData<ViewTextModel>()
    private val liveDataBankLink = MutableLiveData<String>()
    private val _liveDataShowResend = MutableLiveData<Boolean>()
    private val _liveDataEnabledResend = MutableLiveData<Boolean>()
    private val _liveDataShowRedirection = MutableLiveData<Boolean>()
    /**
     * Carries the track id of a completed payment.
     */
    private val liveDataPaymentSuccess = MutableLiveData<String>()
    private val liveDataPaymentFailure = MutableLiveData<NativeOTPStatusObj>()
    /**
     * Holds countdown text such as "00:29". It is set to an empty string once no resends remain,
     * and it is posted from the timer callbacks.
     */
    val liveDataResendTimer = MutableLiveData<String>()
    /**
     * Assigned only by createInitModel, so reading it before fillView throws.
     */
    private lateinit var nativeOTPInitModel: NativeOTPInitModel
    private var cTimer: CountDownTimer? = null
    /**
     * The retry_count sent with each resend request. It starts at 0 and is replaced by the
     * server's count after each accepted resend.
     */
    private var retryCount = 0
    /**
     * Remaining resend allowance. It is overwritten from the bundle's max resend value and
     * decremented each time the countdown finishes.
     */
    private var retryCounts: Int = 5
    /**
     * Countdown length in seconds, replaced by the bundle's timer value. A missing key gives 0
     * through Bundle.getInt.
     */
    private var otpTimer = 30

    init {
        setUpRepositoryObserver()
    }


    /**
     * Missing string extras stay null, missing booleans read false and missing ints read 0. Only
     * bank name, title and button text are defaulted here.
     */
    private fun createInitModel(initBundle: Bundle) {
        val trackId =  initBundle.getString("track_id")
        val responseUrl =  initBundle.getString("response_url")
        val checkOutUrl = initBundle.getString("checkout_url")
        val amount = initBundle.getString("amount")
        val source = initBundle.getString("source")
        val orderId = initBundle.getString("order_id")
        val otpMessage  = initBundle.getString("native_otp_message")
        val otpLogoClido = initBundle.getString("native_otp_bank_logo")
        val otpBankMessage = initBundle.getString("native_otp_footer")
        val otpshowResend  = initBundle.getBoolean("native_otp_show_resend_button")
        val otpShowRedireCtion  = initBundle.getBoolean("native_otp_show_redirection_message")
        val otpMaxResend  = initBundle.getInt("native_otp_max_resend")
        val otpResentTimer  = initBundle.getInt("native_otp_resend_timer")
        val otpBankName = initBundle.getString("native_otp_bank_name") ?: ""
        // Defaulted to empty so fillPageContents can put title and button text into ViewTextModel
        // without its own fallback.
        val nativeOTPScreenTitle = initBundle.getString("native_otp_screen_title") ?: ""
        val nativeOTPButtonText = initBundle.getString("native_otp_button_title") ?: ""

        nativeOTPInitModel = NativeOTPInitModel(orderId = orderId ,
            trackId = trackId ,
            checkoutURL = checkOutUrl ,
            responseURL = responseUrl ,
            amount = amount , source = source,
            otpMessage = otpMessage ,
            otpLogoUrl = otpLogoClido ,
            otpBankMessage = otpBankMessage ,
            showResend = otpshowResend ,
            showRedirection = otpShowRedireCtion ,
            nativeOtpMaxResend = otpMaxResend ,
            nativeOTPTimer = otpResentTimer,
            bankName = otpBankName,
            nativeOTPScreenTitle = nativeOTPScreenTitle,
            nativeOTPButtonText = nativeOTPButtonText)


    }


    /**
     * Builds the resend form with track_id and a JSON data field. With retryCount 0 the data field
     * is {"retry_count":0}.
     */
    private fun createResendRequest(): FormBody.Builder {
        val formData = FormBody.Builder()
        val jsonObj = JSONObject()
        jsonObj.put("retry_count", retryCount)
        PaymentHandler.addToForm(formData, "track_id", nativeOTPInitModel.trackId)
        PaymentHandler.addToForm(formData, "data", jsonObj.toString())

        return formData
    }


    /**
     * Submit starts disabled until handleOTPFill sees a valid length. Nullable server text falls
     * back to string resources.
     */
    private fun fillPageContents(application: Application) {
        liveDataIsSubmitEnabled.setValue(false)
        val otpMessage = nativeOTPInitModel.otpMessage ?: application.getString(R.string.renamednative_otp_authenticate_payment)
        // The confirm label is the resource text, a space, then the amount, for example amount
        // "250" appended after the confirm word.
        val confirmButtonMessage = "${application.getString(R.string.renamednative_otp_confirm)} ${nativeOTPInitModel.amount}"
        val resendButtonMessage = application.getString(R.string.renamednative_otp_resend_sms)
        val bankRedirectionMsg = nativeOTPInitModel.otpBankMessage ?: application.getString(R.string.renamednative_otp_complete_bank_message)
        val bankLogo =  nativeOTPInitModel.otpLogoUrl ?: ""
        val bankName = nativeOTPInitModel.bankName ?: ""
        val screenTitle = nativeOTPInitModel.nativeOTPScreenTitle
        val buttonText = nativeOTPInitModel.nativeOTPButtonText
        val viewTextModel = ViewTextModel(otpMessageText = otpMessage,
            otpConfirmButtonText = confirmButtonMessage,otpResendText = resendButtonMessage,
            otpRedirectBankText = bankRedirectionMsg,
            otpBankLogoImgUrl = bankLogo,
            otpBankName = bankName,
            otpScreenTitle = screenTitle,
            otpScreenButtonText = buttonText
        )
        liveDataViewTextData.setValue(viewTextModel)
        // The bank link reuses otpBankMessage when present and otherwise falls back to a separate
        // link resource.
        liveDataBankLink.setValue(nativeOTPInitModel.otpBankMessage ?: application.getString(R.string.renamednative_otp_complete_bank_link))
        _liveDataShowResend.setValue(nativeOTPInitModel.showResend)
        _liveDataShowRedirection.setValue(nativeOTPInitModel.showRedirection)
        // Both countdown settings must be assigned before setupCountDownTimer, because the timer
        // duration is fixed when the timer object is built.
        retryCounts = nativeOTPInitModel.nativeOtpMaxResend
        otpTimer = nativeOTPInitModel.nativeOTPTimer
        setupCountDownTimer()
    }


    /**
     * A non-null displayErrorMessage is forwarded for display; otherwise only a code-only failure
     * is emitted.
     */
    private fun handleFailedCase(response: CompletePaymentApiResponse){
        if(response.displayErrorMessage != null)
            liveDataPaymentFailure.setValue(NativeOTPStatusObj.FailWithDisplayingError(response.displayErrorMessage))
        else
            liveDataPaymentFailure.setValue(NativeOTPStatusObj.FailWithoutDisplayingError(1))
    }



    private fun setUpRepositoryObserver(){
         // The submit loader is cleared for every emission. Status 0 publishes success with the
         // track id and status 1 goes to handleFailedCase. A null response or any other status
         // changes nothing else.
         nativeOTPRepository.completePaymentResponse.observeForever { response ->
                liveDataSubmitButtonLoader.setValue(false)
                response?.let {
                    when (it.status
                    ) {
                        0 -> liveDataPaymentSuccess.setValue(response.trackId)
                        1 -> handleFailedCase(response)
                    }
                }
        }

        // Any emission, whatever its content, becomes an UnknownStatus failure.
        nativeOTPRepository.completePaymentUnknownStatusMessage.observeForever {
            liveDataSubmitButtonLoader.setValue(false)
            liveDataPaymentFailure.setValue(NativeOTPStatusObj.UnknownStatus(4))
        }

        // Acts only when both message and retryCount are present. It stores the server count for
        // the next request, restarts the countdown and asks the view to refocus the OTP field.
        nativeOTPRepository.retryResponse.observeForever { response ->
            liveDataShowPageLoader.setValue(false)
            response?.let {
                if(response.message != null && response.retryCount != null) {
                    liveDataToastMessage.setValue(response.message)
                    retryCount = response.retryCount
                    setupCountDownTimer()
                      liveDataFocusOnOTPEt.setValue(true)
                }
            }

        }

        // Shows the server's message, or "Resend Failed" when the message is null.
        nativeOTPRepository.resendFailedMessage.observeForever { message ->
            liveDataShowPageLoader.setValue(false)
            message?.let {
                liveDataToastMessage.setValue(message)
            }?:liveDataToastMessage.setValue("Resend Failed")
        }

    }

    /**
     * Cancels and clears the timer so the next setupCountDownTimer builds a fresh one with the
     * current otpTimer.
     */
    fun dismissTimer(){
        if (cTimer != null) {
            cTimer?.cancel()
            cTimer = null

        }
    }

    fun fillView( initBundle: Bundle, application: Application ){
         // Must precede fillPageContents, which reads the model built here.
         createInitModel(initBundle)
        fillPageContents(application)
    }

    /**
     * Enables submit for 4 to 10 characters inclusive, so 6 enables it while 3 or 11 disables it.
     * Characters are counted, not digits.
     */
    fun handleOTPFill(otpEntered : String){
        val otpLength = otpEntered.length
        val isSubmitEnabled = otpLength in 4..10
        liveDataIsSubmitEnabled.setValue(isSubmitEnabled)
    }

    fun handleResendClick(){
        // The page loader is hidden by either the retryResponse or the resendFailedMessage
        // observer.
        liveDataShowPageLoader.setValue(true)
        nativeOTPRepository.resendOTP(createResendRequest())
    }

    /**
     * Sends {"otp":"123456"} for input 123456, with an empty track id if none was given. Submit
     * stays disabled until the next handleOTPFill.
     */
    fun handleConfirm(otpEntered : String){
        liveDataSubmitButtonLoader.setValue(true)
        liveDataIsSubmitEnabled.setValue(false)
        val jsonObj = JSONObject()
        jsonObj.put("otp", otpEntered)
        nativeOTPRepository.completePayment("native_otp", nativeOTPInitModel.trackId ?: "",jsonObj.toString())
    }


     /**
      * An existing timer is cancelled and restarted with the duration captured when it was built.
      * Otherwise a timer of otpTimer seconds ticking every second is created, so 30 gives 30000
      * ms.
      */
     fun setupCountDownTimer() {
        if (cTimer != null) {
            cTimer?.cancel()
        } else {
            cTimer = object :
                CountDownTimer(1000L * otpTimer, 1000) {
                // Shows and enables resend and uses up one allowance. With a max of 3, three
                // finished countdowns bring retryCounts to 0, and the first tick of the next
                // restart clears the text and stops.
                override fun onFinish() {
                    _liveDataShowResend.postValue(true)
                    _liveDataEnabledResend.postValue(true)
                    retryCounts -= 1
                }


                override fun onTick(millisUntilFinished: Long) {
                    // no resends left: clear the countdown text and stop the timer
                    if(retryCounts == 0){
                        _liveDataEnabledResend.postValue(true)
                        liveDataResendTimer.postValue("")
                        cTimer?.cancel()
                        return
                    }
                    // Integer division truncates, so 29500 ms shows "29" and 5400 ms shows "05".
                    val seconds: String =
                        String.format("%02d", millisUntilFinished / 1000)
                    liveDataResendTimer.postValue("00:$seconds")

                     // While counting down, resend is visible but disabled.
                     _liveDataShowResend.postValue(true)
                    _liveDataEnabledResend.postValue(false)

                }
            }
        }
        // start on a cancelled CountDownTimer runs it again from its full duration.
        cTimer?.start()

    }

    /**
     * Read-only views over the private mutable fields, so only this class writes them.
     */
    val pageLoaderStatus: LiveData<Boolean>
        get() = liveDataShowPageLoader

    val submitButtonLoader : LiveData<Boolean>
        get() = liveDataSubmitButtonLoader

    val pageFillData : LiveData<ViewTextModel>
        get() = liveDataViewTextData

    val submitEnabledStatus : LiveData<Boolean>
        get() = liveDataIsSubmitEnabled

    val toastMessage : LiveData<String>
        get() = liveDataToastMessage

    val paymentSuccessResponse : LiveData<String>
        get() = liveDataPaymentSuccess

    val paymentFailureResponse : LiveData<NativeOTPStatusObj>
        get() = liveDataPaymentFailure

    val bankLink : LiveData<String>
        get() = liveDataBankLink

    val liveDataShowResend : LiveData<Boolean>
        get() = _liveDataShowResend

     val liveDataEnabledResend : LiveData<Boolean>
        get() = _liveDataEnabledResend

    val liveDataShowRedirection : LiveData<Boolean>
        get() = _liveDataShowRedirection;

    /**
     * Set true after an accepted resend so the view can return focus to the OTP field.
     */
    val focusLD : LiveData<Boolean>
        get() = liveDataFocusOnOTPEt


}
