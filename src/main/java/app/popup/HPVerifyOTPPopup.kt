/*
 * Shows a bottom sheet where the user types a one-time code sent to a phone number, can ask for
 * the code again, and hands the code back through OtpListener. The fragment builds its views and
 * takes HPVerifyOTPVM from the activity's ViewModelProvider. It then observes the view model's
 * single-shot events, reads the phone data from its arguments and resets the view model. Typing
 * updates the view model's otp, which restyles the button, and submitting sends the code to the
 * listener, whose callback closes the sheet. A successful resend and each reset restart the
 * 30-second countdown that hides the resend option.
 */
package app.popup

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.R
import app.base.BaseBottomSheetFragment
import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.databinding.PopUpHpVerifyOtpBinding
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.addTextWatcher
import app.elsavo.utilities.toSingleValueMap
import app.model2.CallToAction
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.text.formatMinutesSeconds
import app.text.onClickListener
import app.text.visibilityOf
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

class HPVerifyOTPPopup : BaseBottomSheetFragment() {

    private lateinit var binding: PopUpHpVerifyOtpBinding
    private lateinit var viewModel: HPVerifyOTPVM

    /**
     * Set only in newInstance and called on submit and on cancel; when null, both events go
     * nowhere.
     */
    private var listener: OtpListener? = null
    /**
     * Keeps the running countdown so that a new countdown can cancel it first.
     */
    private var timerJob: Job? = null

    interface OtpListener {
        fun onOtpEntered(otp: String, onComplete: () -> Unit)
        fun onCancel()
    }

    /**
     * Carries the phone number into the sheet through the arguments bundle, under ARG_DATA_KEY.
     */
    data class HPVerifyOTPData(
        val phoneNo: String
    ) : Parcelable {

        /**
         * Reads fields in the same order writeToParcel writes them; the single string must be
         * non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(phoneNo)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HPVerifyOTPData> {
                override fun createFromParcel(parcel: Parcel): HPVerifyOTPData {
                    return HPVerifyOTPData(parcel)
                }

                override fun newArray(size: Int): Array<HPVerifyOTPData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds the OTP state and the resend request, and sends UI changes out as SingleLiveEvents
     * that the fragment observes. It is taken from the activity, so it can outlive one sheet, and
     * reset() clears it each time a sheet opens.
     */
    class HPVerifyOTPVM(app: Application) : BaseViewModel<BaseHPRepository, ItemListBuilder>(app) {

        init {
            repository = BaseHPRepository()
            interactor = ItemListBuilder()
        }

        val buttonLiveData = SingleLiveEvent<CallToAction>()
        val progressLiveData = SingleLiveEvent<Boolean>()
        val timerLiveData = SingleLiveEvent<Void>()
        val otpSubmitLiveData = SingleLiveEvent<String>()
        val dismissLiveData = SingleLiveEvent<Void>()
        var selectedPhoneData: HPVerifyOTPData? = null
            private set
        /**
         * Every assignment, including the reset to an empty string, recomputes the button style.
         */
        var otp: String? = null
            set(value) {
                field = value
                updateButtonState()
            }

        private fun updateButtonState() {
            // The button is enabled only from six characters: "12345" gives a grey #D6D6D6 fill
            // and border, while "123456" gives #E03546 for both; the text stays white either way.
            val enabled = !otp.isNullOrBlank() && otp!!.length >= 6
            val bgColor = if (enabled) "#E03546" else "#D6D6D6"
            val textColor = if (enabled) "#E03546" else "#D6D6D6"
            buttonLiveData.value = CallToAction(
                text = "Save Details",
                bgColor = bgColor,
                textColor = "#FFFFFF",
                borderColor = textColor
            )
        }

        override fun readScreenSource(bundle: Bundle?) {
            super.readScreenSource(bundle)
            // Null when the bundle is missing or lacks the key.
            selectedPhoneData = bundle?.getParcelable(ARG_DATA_KEY)
        }

        fun resendOtp() {
            // Progress is switched on here and off again at the end of the block.
            viewModelScope.launch(scopeContext) {
                progressLiveData.value = true
                val url = ApiEndpoints.LoginEndpoint.sendOtpUrl()
                val requestBody = hashMapOf("userPhoneNumber" to selectedPhoneData?.phoneNo!!)
                val errorMapper = NetworkErrorMapper
                val headers = RequestHeaders.buildHeaders()
                ApiClient.headers = headers
                // Folds three outcomes into one HpResponse: success with parsed data, an HTTP
                // error with a RequestError built from the error body and status code, or a thrown
                // exception mapped by NetworkErrorMapper with no headers.
                val result: HpResponse<JsonObject> = try {
                    val response = ApiClient.apiService.post(url, HashMap<String, Any>(), requestBody, ApiClient.headers)
                    if (response.isSuccessful) {
                        // The body is serialized back to JSON text and then parsed again as a
                        // JsonObject.
                        val json = Gson().toJson(response.body())
                        // An unparseable body counts as a successful call without data
                        val data: JsonObject? = try {
                            Gson().fromJson<JsonObject>(json, object : TypeToken<JsonObject>() {}.type)
                        } catch (e: Exception) {
                            null
                        }
                        HpResponse(data, null, toSingleValueMap(response.headers()))
                    } else {
                        val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                        val error = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                            ?: RequestError()
                        error.errorCode = errorMapper.errorTypeForStatus(response.code())
                        error.requestType = url
                        HpResponse(null, error, toSingleValueMap(response.headers()))
                    }
                } catch (e: Exception) {
                    HpResponse(null, errorMapper.errorResponse(url, e), null)
                }
                // Called on every outcome, including success, where hpError is null.
                errorMapper.logFailure(url, result.hpError)

                if (result.hpError == null) {
                    // Only a "response" field that reads as a string becomes a snackbar; a missing
                    // or non-string field is ignored.
                    result.data?.let { data ->
                        val message = try {
                            if (data.has("response")) data.get("response")?.asString else null
                        } catch (e: Exception) {
                            null
                        }
                        message?.let {
                            snackbarMessage.value = it
                        }
                    }
                    // The countdown restarts only after a successful send.
                    timerLiveData.value = null
                } else {
                    // An error without a message shows nothing, but progress is still turned off
                    // below.
                    result.hpError?.error?.message?.let {
                        errorMessage.value = it
                    }
                }

                progressLiveData.value = false
            }
        }

        fun reset() {
            // Clears any code left by an earlier sheet that shared this view model, which also
            // greys the button, and then starts the countdown.
            otp = ""
            timerLiveData.value = null
        }

        fun submitOtp() {
            // Uses the same six-character rule as the button style, so a grey button submits
            // nothing.
            if (otp.isNullOrBlank() || otp!!.length < 6) return
            otpSubmitLiveData.value = otp
        }
    }

    private fun updateCta(cta: CallToAction?) {
        if (cta != null) {
            binding.ctaHitv.applyStyle(
                cta.text,
                textColor = cta.textColor,
                backgroundColor = cta.bgColor,
                strokeColor = cta.borderColor,
                radiusTopLeft = 8f,
                radiusTopRight = 8f,
                radiusBottomRight = 8f,
                radiusBottomLeft = 8f
            )
        }
    }

    private fun observeViewModel() {
        viewModel.buttonLiveData.observe(viewLifecycleOwner, Observer { cta ->
            updateCta(cta)
        })
        viewModel.progressLiveData.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.progress.visibility = visibilityOf(isLoading)
        })
        viewModel.timerLiveData.observe(viewLifecycleOwner, Observer {
            startOTPTimer()
        })
        // The listener receives a callback, and the sheet closes only when that callback runs
        // while isSafe() holds. Dismiss, unlike cancel, does not report onCancel to the listener.
        viewModel.otpSubmitLiveData.observe(viewLifecycleOwner, Observer { otp ->
            listener?.onOtpEntered(otp!!) {
                if (isSafe()) {
                    dialog?.dismiss()
                }
            }
        })
        // Cancel goes through onCancel, so the listener hears onCancel.
        viewModel.dismissLiveData.observe(viewLifecycleOwner, Observer {
            dialog?.cancel()
        })
    }

    private fun setupViews() {
        with(binding) {
            headerHtv.text = "Verify OTP"
            // Cancelling here also reaches listener.onCancel through the onCancel override.
            closeHiv.onClickListener {
                dialog?.cancel()
            }
            descriptionHtv.text = "Enter the OTP below in case if we fail to detect the SMS automatically"
            otpHtil.hint = "Enter OTP"
            otpHtil.visibility = visibilityOf(true)
            otpHiet.isEnabled = true
            // The lambdas read viewModel only when they fire, which lets setupViews run before
            // viewModel is assigned.
            otpHiet.addTextWatcher(
                scope = this@HPVerifyOTPPopup,
                delayMillis = 800L,
                afterTextChangedDelay = { viewModel.otp = otpHiet.text?.toString() },
                afterUserDone = { viewModel.submitOtp() }
            )
            otpResendHiet.setData("Resend OTP")
            otpResendHiet.onClickListener {
                viewModel.resendOtp()
            }
            separator1.visibility = visibilityOf(true)
            ctaCl.onClickListener {
                viewModel.submitOtp()
            }
        }
    }

    // Counts down 30 seconds before the resend option is shown again
    private fun startOTPTimer() {
        // Cancelling the previous job stops two countdowns from writing to the same views when a
        // resend succeeds mid-count.
        timerJob?.cancel()
        timerJob = launch {
            with(binding) {
                otpTimerHiet.visibility = visibilityOf(true)
                otpResendHiet.visibility = visibilityOf(false)
            }
            var secondsLeft = 30
            // Post-decrement: the first pass checks 30 > 0 and shows 29, and the last pass checks
            // 1 > 0 and shows 0. That gives 30 one-second ticks before the resend option returns.
            while (secondsLeft-- > 0) {
                binding.otpTimerHiet.setData(secondsLeft.formatMinutesSeconds())
                delay(1000L)
            }
            with(binding) {
                otpTimerHiet.visibility = visibilityOf(false)
                otpResendHiet.visibility = visibilityOf(true)
            }
        }
    }

    /**
     * Runs for the close button, for dismissLiveData and for any other cancel of the dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun getTheme(): Int = R.style.AppThemeBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PopUpHpVerifyOtpBinding.inflate(inflateWithTheme(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundResource(R.drawable.bg_top_rect_round_8dp)

        setupViews()

        // The view model is scoped to the activity rather than to this fragment, so its state
        // persists between sheets; readScreenSource and reset below overwrite that state.
        viewModel = ViewModelProvider(
            requireActivity()
        )[HPVerifyOTPVM::class.java]

        // Observers are registered before reset so that the events reset emits reach this view.
        observeViewModel()
        viewModel.readScreenSource(arguments)
        viewModel.reset()
    }

    companion object {
        private val CLASS_NAME = HPVerifyOTPPopup::class.java.canonicalName
        /**
         * The same key is used by newInstance to write the data and by readScreenSource to read
         * it.
         */
        private val ARG_DATA_KEY = CLASS_NAME
        val className: String?
            get() = CLASS_NAME

        fun newInstance(
            data: HPVerifyOTPData?,
            listener: OtpListener?
        ): HPVerifyOTPPopup {
            val popup = HPVerifyOTPPopup()
            val args = Bundle()
            args.putParcelable(ARG_DATA_KEY, data)
            popup.arguments = args
            // The listener is kept as a plain field, not in the arguments bundle.
            popup.listener = listener
            return popup
        }
    }
}
