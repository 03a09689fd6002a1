/*
 * Shows a bottom sheet where the user types an OTP, with a submit CTA, a resend action and a
 * 30-second countdown. The fragment connects its views to a view model held by the activity. Each
 * text change goes into HPVerifyOTPVM, which recomputes the CTA colours and, on submit, sends the
 * OTP back to the fragment for the caller's OtpListener. Resend posts the phone number from the
 * arguments bundle. Emitting dismissEvent3 then makes the fragment restart the countdown. Create
 * it through newInstance so the arguments and listener are set before the view exists.
 */
package com.elsavo.app.v2.popup

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.ThemeIds
import com.elsavo.app.databinding.HpVerifyOtpPopupBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.setOnClick
import com.elsavo.app.hpuikit.utilities.toTimerText
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.debounceTextChanges
import com.elsavo.app.v2.utilities.toHeaderMap
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPVerifyOTPPopup : BaseHPBottomSheetFragment() {

    /**
     * Callback contract for the host; onOtpReceived leaves dismissal to the host, so the popup
     * stays open until the dismiss lambda runs.
     */
    interface OtpListener {
        /**
         * Called with the entered OTP when the CTA is tapped.
         * Calling [dismiss] closes the popup.
         */
        fun onOtpReceived(otp: String, dismiss: () -> Unit)

        /** Called when the popup is cancelled. */
        fun onCancel()
    }

    private lateinit var binding: HpVerifyOtpPopupBinding
    private lateinit var viewModel: HPVerifyOTPVM
    private var listener: OtpListener? = null
    /**
     * Kept so a new countdown can cancel the running one instead of two loops writing to the same
     * views.
     */
    private var timerJob: Job? = null

    override fun getTheme(): Int = ThemeIds.bottomSheetTheme

    /**
     * The close button and closeScreenEvent both call dialog.cancel, so they reach the listener's
     * onCancel here; dismissPopup uses dismiss and does not.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HpVerifyOtpPopupBinding.inflate(themedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundResource(DrawableIds.bottomSheetBackground)
        setupViews()
        // The view model is scoped to the activity, so it outlives this popup and still holds the
        // previous OTP unless reset runs.
        viewModel = ViewModelProvider(requireActivity())[HPVerifyOTPVM::class.java]
        // Observers are registered before reset so the CTA and countdown emissions from reset
        // reach this view.
        observeViewModel()
        viewModel.restoreScreenSource(arguments)
        viewModel.reset()
    }

    private fun observeViewModel() {
        viewModel.getCtaEvent().observe(viewLifecycleOwner) { cta -> cta?.let { bindCta(it) } }
        viewModel.getLoadingEvent3().observe(viewLifecycleOwner) { show -> setLoadingVisible(show) }
        // The emitted value is ignored; any emission, including the null set in reset, restarts
        // the countdown.
        viewModel.getDismissEvent3().observe(viewLifecycleOwner) { startOTPTimer() }
        viewModel.getOtpEvent().observe(viewLifecycleOwner) { otp ->
            listener?.onOtpReceived(otp) { dismissPopup() }
        }
        viewModel.closeScreenEvent.observe(viewLifecycleOwner) { dialog?.cancel() }
    }

    private fun dismissPopup() {
        // Guarded by isFragmentActive, since the host may call the dismiss lambda after this
        // fragment has left its active state.
        if (isFragmentActive()) dialog?.dismiss()
    }

    private fun setLoadingVisible(show: Boolean) {
        binding.progressLoader.visibility = show.toVisibility()
    }

    private fun bindCta(cta: CTA) {
        binding.ctaHitv.setData(
            text = cta.text,
            textColor = cta.textColor,
            containerBgColor = cta.bgColor,
            containerBorderColor = cta.borderColor,
            topLeftRadius = 8f,
            topRightRadius = 8f,
            bottomRightRadius = 8f,
            bottomLeftRadius = 8f,
        )
    }

    private fun setupViews() {
        val b = binding

        b.titleHtv.setText("Verify OTP")
        b.closeHiv.setOnClick { closeDialog(it) }
        b.subtitleHtv.setText("Enter the OTP below in case if we fail to detect the SMS automatically")

        b.otpHtil.setHint("Enter OTP")
        b.otpHtil.visibility = true.toVisibility()

        b.otpHiet.setEnabled(true)
        // The text-change callback runs on every edit, while validation waits until typing pauses
        // for 800 ms.
        b.otpHiet.debounceTextChanges(
            lifecycleOwner = this,
            delayMs = 800L,
            onDebounced = ::validateOtp,
            onTextChanged = ::onOtpTextChanged,
        )

        b.resendOtpHitv.setData("Resend OTP")
        b.resendOtpHitv.setOnClick { onResendClicked(it) }

        b.bottomContainer.visibility = true.toVisibility()
        b.ctaCl.setOnClick { onCtaClicked(it) }
    }

    private fun closeDialog(view: View?) {
        dialog?.cancel()
    }

    /**
     * Reads the field rather than the s parameter. For example, "12345" shows otpTooShort, blank
     * text shows otpRequired, and "123456" clears the error.
     */
    private fun validateOtp(s: Editable?) {
        val text = binding.otpHiet.getText()?.toString()?.trim()
        if (text.isNullOrBlank()) {
            binding.otpErrorHitv.setData(getString(StringRes.otpRequired))
        } else {
            if (text.length < 6) binding.otpErrorHitv.setData(getString(StringRes.otpTooShort)) else binding.otpErrorHitv.setData("")
        }
    }

    private fun onOtpTextChanged(s: Editable?) {
        // Clears any error at once so a stale message does not linger while the user is still
        // typing; validateOtp sets it again after the pause.
        binding.otpErrorHitv.setData("")
        // Despite the setter's name, the trimmed OTP text is stored here, and the CTA colour is
        // recomputed on every keystroke.
        viewModel.setPhoneNumber(s?.toString()?.trim())
    }

    private fun onCtaClicked(view: View?) {
        viewModel.submitOtp()
    }

    private fun onResendClicked(view: View?) {
        viewModel.resendOTP()
    }

    /**
     * Counts down 30 seconds on the timer view, hiding the resend action until it finishes.
     */
    private fun startOTPTimer() {
        // Cancelling first means a resend restarts the countdown from 30 instead of overlapping
        // the previous one.
        timerJob?.cancel()
        timerJob = launch {
            binding.timerHitv.visibility = true.toVisibility()
            binding.resendOtpHitv.visibility = false.toVisibility()
            // The label is set before each one-second delay, so it shows 29 down to 0 and the
            // resend action returns after about 30 seconds.
            for (remaining in 30 downTo 1) {
                binding.timerHitv.setData((remaining - 1).toTimerText())
                delay(TICK_INTERVAL.toLong())
            }
            binding.timerHitv.visibility = false.toVisibility()
            binding.resendOtpHitv.visibility = true.toVisibility()
        }
    }

    /**
     * Parcelled by hand as a single string; createFromParcel expects that string to be non-null.
     */
    data class HPVerifyOTPData(val phoneNo: String) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(phoneNo)
        }
        /**
         * Android looks up the creator through a static CREATOR field, which this named companion
         * provides.
         */
        companion object CREATOR : Parcelable.Creator<HPVerifyOTPData> {
            override fun createFromParcel(parcel: Parcel): HPVerifyOTPData = HPVerifyOTPData(parcel.readString()!!)
            override fun newArray(size: Int): Array<HPVerifyOTPData?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the entered OTP and the phone data and exposes SingleLiveEvents that the fragment
     * observes; it uses the base repository and interactor.
     */
    class HPVerifyOTPVM(app: Application) :
        BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

        private val ctaEvent = SingleLiveEvent<CTA>()
        private val loadingEvent5 = SingleLiveEvent<Boolean>()
        private val dismissEvent3 = SingleLiveEvent<Boolean>()
        private val otpEvent = SingleLiveEvent<String>()

        private var phoneData: HPVerifyOTPData? = null
        /**
         * Holds the trimmed OTP text from the field, not a phone number.
         */
        private var phoneNumber: String? = null

        init {
            setRepository(BaseHPRepository())
            setInteractor(BaseHPInteractor())
        }

        fun getCtaEvent(): SingleLiveEvent<CTA> = ctaEvent
        fun getLoadingEvent3(): SingleLiveEvent<Boolean> = loadingEvent5
        fun getDismissEvent3(): SingleLiveEvent<Boolean> = dismissEvent3
        fun getOtpEvent(): SingleLiveEvent<String> = otpEvent
        fun getPhoneData(): HPVerifyOTPData? = phoneData

        override fun restoreScreenSource(bundle: Bundle?) {
            super.restoreScreenSource(bundle)
            phoneData = bundle?.getParcelable(ARGUMENT_KEY)
        }

        fun setPhoneNumber(phone: String?) {
            phoneNumber = phone
            updateCtaState()
        }

        /** Highlights the CTA once the entered OTP has at least 6 characters. */
        private fun updateCtaState() {
            // Valid means at least six characters: "12345" gives the grey #D6D6D6 CTA and "123456"
            // the red #E03546 one.
            val valid = !phoneNumber.isNullOrBlank() && phoneNumber!!.length >= 6
            val bgOn = "#E03546"
            val bgOff = "#D6D6D6"
            ctaEvent.value = CTA(
                text = "Save Details",
                textColor = "#FFFFFF",
                bgColor = if (valid) bgOn else bgOff,
                borderColor = if (valid) bgOn else bgOff,
            )
        }

        fun reset() {
            setPhoneNumber("")
            // Emitting here starts the fragment's countdown when the popup opens, the same path a
            // successful resend takes.
            dismissEvent3.value = null
        }

        /** Emits the entered OTP once it has at least 6 characters. */
        fun submitOtp() {
            // Applies the same six-character rule as updateCtaState, so tapping the grey CTA emits
            // nothing.
            if (!phoneNumber.isNullOrBlank() && phoneNumber!!.length >= 6) {
                otpEvent.value = phoneNumber
            }
        }

        fun resendOTP() {
            viewModelScope.launch(coroutineContext) {
                loadingEvent5.value = true
                onRequestStarted()
                val url = NetworkConstants.Endpoints.userdetailsUploadOtp
                // The phone number comes from the HPVerifyOTPData passed to newInstance and read
                // in restoreScreenSource.
                val body = hashMapOf("userPhoneNumber" to getPhoneData()?.phoneNo!!)
                val response: HPResponse<JsonObject> = try {
                    val apiResponse = ApiServiceProvider.getApiService()
                        .post(url, body, Any(), HashMap<String, String>())
                    if (apiResponse.isSuccessful) {
                        // The body is serialised back to JSON and parsed as a JsonObject; a parse
                        // failure leaves data null but still counts as a response.
                        val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                        val data: JsonObject? = try {
                            HPNetworkUtil.getGson().fromJson(json, JsonObjectTypeToken().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(data, null, apiResponse.headers().toHeaderMap())
                    } else {
                        val errorJson = apiResponse.errorBody()?.string()
                        // The server's error body is used when it parses into HPError; otherwise a
                        // fresh HPError is filled in.
                        val error = errorJson?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) }
                            ?: HPError()
                        // This replaces any message from the error body with one mapped from the
                        // HTTP status code.
                        error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                        error.apiUrl = url
                        error.statusCode = apiResponse.code()
                        HPResponse(null, error, apiResponse.headers().toHeaderMap())
                    }
                } catch (e: Exception) {
                    // Any exception in the call or its handling becomes an error response built
                    // from the URL and the exception.
                    HPResponse(null, NetworkErrorMapper.fromException(url, e), null)
                }

                if (response.isSuccess()) {
                    val json = response.data
                    if (json != null) {
                        var message: String? = null
                        try {
                            // Only a string "response" field becomes a toast; a missing field or
                            // null data shows none.
                            if (json.has("response")) {
                                message = json.get("response")?.asString
                            }
                        } catch (e: Exception) {
                            // a "response" value that is not a string shows no toast
                        }
                        if (message != null) {
                            toastEvent.value = HPToastPOJO(message)
                        }
                    }
                    // Restarts the countdown, hiding resend again for 30 seconds after a
                    // successful request.
                    dismissEvent3.value = null
                } else {
                    errorEvent.value = response.error
                }
                // Runs after both the success and error branches so the loader is hidden either
                // way.
                loadingEvent5.value = false
            }
        }
    }

    companion object {
        /**
         * The same canonical class name serves as both the bundle key for phone data and the
         * fragment tag.
         */
        private val ARGUMENT_KEY: String = HPVerifyOTPPopup::class.java.canonicalName
        private val TAG_NAME: String = HPVerifyOTPPopup::class.java.canonicalName
        private const val TICK_INTERVAL = 1000

        fun getTag(): String = TAG_NAME

        fun newInstance(phoneData: HPVerifyOTPData?, listener: OtpListener?): HPVerifyOTPPopup {
            val fragment = HPVerifyOTPPopup()
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_KEY, phoneData)
            fragment.arguments = bundle
            // The listener is kept only in a field, not in the arguments bundle, so only this
            // instance holds it.
            fragment.listener = listener
            return fragment
        }
    }
}
