/*
 * Runs the OTP verification screen, which shows where the code was sent, takes the six-digit code
 * from a pin view or from an SMS the user agrees to share, and passes it to an activity-scoped
 * HPValidateOTPVM. Input flows from listeners into view-model calls, and results come back as
 * LiveData events that the observers turn into navigation, login, toasts, errors or a resend
 * countdown. SMS consent is requested in onCreate before any view exists, and the receiver it
 * registers feeds consentLauncher, which fills the pin view. The otp, resendEnabled and
 * otpTimerJob fields are shared between listeners, the countdown and the checkbox handlers.
 */
package com.elsavo.app.profilev2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.JsonObject
import com.elsavo.app.databinding.CreditActivationBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.setup
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.profile.HPProfileVM
import com.elsavo.app.utility.Pinview
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.LoginPOJO
import com.elsavo.app.v2.beans.LoginResponse
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.login.HpPasswordActivityVM
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPLoginTask
import com.elsavo.app.v2.utilities.saveUser
import com.elsavo.app.v2.utilities.setLoggedIn
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen that validates a six-digit OTP, then finishes the activity, pops the back stack or logs
 * the user in, depending on which view-model event fires.
 */
class HPValidateOTPFragment : BaseHPFragment() {
    private var binding: CreditActivationBinding? = null
    /**
     * Throws a null-pointer error outside the window from onCreateView to onDestroyView, so view
     * callbacks and the countdown coroutine must not touch it after the view is destroyed.
     */
    private val requireBinding get() = binding!!
    /**
     * Fetched from the activity's ViewModelProvider in onViewCreated, so it is shared with the
     * host activity and other fragments and is not ready before that call.
     */
    lateinit var viewModel: HPValidateOTPVM
    lateinit var passwordActivityVM: HpPasswordActivityVM
    /**
     * Resolved on first use from the activity scope; only updateSuccessEvent uses it, to clear the
     * pending delete OTP.
     */
    private val profileVM: HPProfileVM by lazy { createProfileVM() }

    /**
     * Holds the running resend countdown so a new OTP-sent event or onDestroyView can cancel it.
     */
    private var otpTimerJob: Job? = null
    /**
     * Stays false during the 30-second countdown so resend taps are ignored, and becomes true only
     * once the coroutine finishes.
     */
    private var resendEnabled = false
    /**
     * Latest value reported by the pin view; the verify button and the blocking checkbox listeners
     * read it.
     */
    var otp: String=""
    companion object {
        /**
         * Copies known keys from the map into fragment arguments, falling back to false for the
         * flags and 0 for outletId when a key is absent or of the wrong type.
         */
        fun createFragment(hpMap: HPMap): HPValidateOTPFragment {
            val fragment = HPValidateOTPFragment()
            val bundle = Bundle().apply {
                putString("source", hpMap.getOrNull<String>("source"))
                putString("number", hpMap.getOrNull<String>("number"))
                putString("old_number", hpMap.getOrNull<String>("old_number"))
                putString("name", hpMap.getOrNull<String>("name"))
                putBoolean("isPrimary", hpMap.getOrNull<Boolean>("isPrimary") ?: false)
                putInt("outletId", hpMap.getOrNull<Int>("outletId") ?: 0)
                putString("toolbarText", hpMap.getOrNull<String>("toolbarText"))
                putBoolean(
                    "showLoginWithPasswordCTA",
                    hpMap.getOrNull<Boolean>("showLoginWithPasswordCTA") ?: false
                )
                putString("title", hpMap.getOrNull<String>("title"))
                putParcelable("data", hpMap.getOrNull<Parcelable>("data"))
                putString(
                    "data_key_password_tracking_params",
                    hpMap.getOrNull<String>("data_key_password_tracking_params")
                )
                putBundle("dataBundle", hpMap.getOrNull<Bundle>("dataBundle"))
                putParcelable("reason", hpMap.getOrNull<Reason>("reason"))
                putBoolean(
                    "receiver_checked",
                    hpMap.getOrNull<Boolean>("receiver_checked") ?: false
                )
            }
            fragment.arguments = bundle
            return fragment
        }

        // Value stored under the key, or null when it is missing, null or of another type.
        private inline fun <reified T> HPMap.getOrNull(key: String): T? =
            try {
                // With a reified T the cast is checked at run time, so a value of another type
                // raises ClassCastException, which the catch turns into null.
                if (map.containsKey(key)) map[key] as T else null
            } catch (e: Exception) {
                null
            }
    }

    private fun createProfileVM(): HPProfileVM {
        return ViewModelProvider(requireActivity()).get(HPProfileVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the view exists, so the consent receiver is usually in place
        // before the OTP SMS arrives.
        requestSmsConsent()

    }
    /**
     * Initialised when the fragment is constructed, which meets the rule that result launchers be
     * registered before the fragment reaches CREATED.
     */
    val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSmsResult(it)
        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditActivationBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroy() {
        // If consent never succeeded the receiver was never registered, and unregisterReceiver
        // then throws; the empty catch ignores that case.
        try {
            activity?.unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
        }

        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown runs in the fragment's lifecycleScope, which outlives the view, so it is
        // cancelled here before binding is cleared.
        otpTimerJob?.cancel()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Pans the window for the keyboard only when the view model has terms-checkbox text, and
        // otherwise leaves the soft input mode unchanged.
        if (!viewModel.tncCheckBox?.text.isNullOrBlank()) {
            requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all setup when the fragment is detached or its activity is finishing, so the view
        // models stay unassigned in that case.
        if (activity == null || requireActivity().isFinishing) {
            return
        }
        applyWindowInsets(requireBinding.root)
        viewModel = ViewModelProvider(requireActivity()).get(HPValidateOTPVM::class.java)
        passwordActivityVM = ViewModelProvider(requireActivity()).get(HpPasswordActivityVM::class.java)
        // Runs before observeViewModel, so the clearing happens before the otpSentEvent observer
        // is attached.
        viewModel.clearOtpSentEvent()
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun setupViews() {
        viewModel.restoreScreenSource(arguments)
        // Removed once restoreScreenSource has read the arguments, so later reads of the arguments
        // no longer include the reason.
        arguments?.remove("reason")
        viewModel.emitTncCheckBoxes()
        requireBinding.ackTitle.text = viewModel.toolbarText
        requireBinding.ackDesc.text = viewModel.title
        requireBinding.otpSentText.text =
            ("6 digit OTP has been sent to ${viewModel.phoneNumber}")
        requireBinding.pinView.apply {
            val pinEditText = this
            // Posted 100 ms later through the pin view itself, so the keyboard request runs after
            // onViewCreated has returned.
            postDelayed({ showKeyboard(pinEditText) }, 100)
        }
        requireBinding.btnPassword.visibility = viewModel.isLoginWithPasswordCtaShown().toVisibility()
    }

    private fun setupListeners() {
        requireBinding.backIcon.setOnClickListener(::onBackClicked)
        requireBinding.resendOtp.setOnClickListener(::onResendClicked)
        requireBinding.verifyOtpButton.setOnClickListener(::onVerifyClicked)
        requireBinding.pinView.setPinViewEventListener(object : Pinview.OnCompleteListener {
            override fun onPinComplete(pinview: Pinview, fromUser: Boolean) {
                otp = pinview.value
                // The trim drops spaces and control characters, so the button turns on only with
                // at least six real characters, e.g. a six-digit value enables it.
                requireBinding.verifyOtpButton.isEnabled = otp.trim { it <= ' ' }.length >= 6
                // Completions not flagged as from the user submit at once, while typed codes wait
                // for the verify button.
                if (!fromUser) viewModel.onSubmitOTPClick(otp)
            }
        })
        requireBinding.btnPassword.setOnClickListener(::onSubmitClicked)
        requireBinding.btnPassword.setOnTouchListener(::onCaptionTouched)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Taps before the countdown ends do nothing, because resendEnabled is false then.
     */
    private fun onResendClicked(view: View) {
        if (resendEnabled) viewModel.onResendOTPClick()
    }

    private fun onVerifyClicked(view: View) {
        viewModel.onSubmitOTPClick(otp)
    }

    private fun onSubmitClicked(view: View) {
        viewModel.onScreenResumed()
    }

    /**
     * Always consumes the touch and turns each ACTION_UP into a click, so the click listener above
     * runs once per tap.
     */
    private fun onCaptionTouched(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) view.performClick()
        return true
    }

    private fun observeViewModel() {
        viewModel.otpSentEvent.observe(viewLifecycleOwner) {
            startOTPTimer()
        }
        // Pops back to the entry named "HPProfileNameFragment" and removes that entry as well.
        viewModel.detailsSavedEvent.observe(viewLifecycleOwner) {
            val fm = parentFragmentManager
            fm.popBackStack("HPProfileNameFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Reports RESULT_OK to whoever started the activity and closes it.
        viewModel.otpVerifiedEvent.observe(viewLifecycleOwner) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
        viewModel.orderIdEvent.observe(viewLifecycleOwner) {
            openPaymentStatus(it?.first, it?.second)
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }
        viewModel.loadingEvent.observe(viewLifecycleOwner) {
            // Shows or dismisses the base fragment's loading dialog, if one exists, to mirror the
            // loading flag.
            val loader = loadingDialog
            if (it) loader?.show() else loader?.dismiss()
        }
        // Passes the pair on to the password view model, with null parts turned into empty
        // strings, then leaves this screen.
        viewModel.credentialsEvent.observe(viewLifecycleOwner) {
            passwordActivityVM.postResetEvent(Pair(it?.first.orEmpty(), it?.second.orEmpty()))
            popBackStack()
        }
        viewModel.signInEvent.observe(viewLifecycleOwner) {
            loginWithOtp(it?.first.orEmpty(), it?.second.orEmpty())
        }
        viewModel.errorMessageEvent.observe(viewLifecycleOwner) {
            requireBinding.errorText.text = it
            requireBinding.errorText.visibility = it.isNullOrBlank().not().toVisibility()
        }
        // Passes the bundle on to the password view model unchanged.
        viewModel.bundleEvent.observe(viewLifecycleOwner) {
            passwordActivityVM.postBundleEvent(it)
        }
        viewModel.redirectionEvent.observe(viewLifecycleOwner) {
            RedirectionController.redirectActionFromFragment(this, it)
        }
        viewModel.tncCheckBoxesEvent.observe(viewLifecycleOwner) {
            it?.let { boxes -> bindTncCheckBoxes(boxes) }
        }
        viewModel.updateSuccessEvent.observe(viewLifecycleOwner) {
            profileVM.clearDeleteOtp()
        }
    }

    /**
     * A box whose text is blank is hidden, and a visible box starts checked, because isChecked is
     * derived from the same non-blank text.
     */
    private fun bindTncCheckBoxes(boxes: Pair<TncCheckBox?, TncCheckBox?>) {
        val firstBox = boxes.first
        val secondBox = boxes.second

        requireBinding.firstCheckBox.visibility = (!firstBox?.text.isNullOrBlank()).toVisibility()
        requireBinding.tfCheckBox1.setup(
            text = firstBox?.text,
            isCheckbox = true,
            isChecked = !firstBox?.text.isNullOrBlank()
        )
        // Keeps the box model's checked flag in step with the view. For a blocking box, unchecking
        // disables verify, and checking enables it only if exactly six OTP characters are present.
        requireBinding.firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
            firstBox?.checked = isChecked
            if (firstBox?.isBlocking == true) {
                requireBinding.verifyOtpButton.isEnabled = isChecked && otp.length == 6
            }
            val trackingParams =
                if (isChecked) firstBox?.checkTrackingParams else firstBox?.uncheckTrackingParams
            // trackEvent ignores blank JSON, so a box without tracking params sends nothing.
            trackEvent(trackingParams.toJson())
        }
        requireBinding.tfCheckBox1.setOnClickListener {
            viewModel.handleCtaAction(firstBox?.cta?.action)
        }

        requireBinding.secondCheckbox.visibility = (!secondBox?.text.isNullOrBlank()).toVisibility()
        requireBinding.tfCheckBox2.setup(
            text = secondBox?.text,
            isCheckbox = true,
            isChecked = !secondBox?.text.isNullOrBlank()
        )
        requireBinding.secondCheckbox.setOnCheckedChangeListener { _, isChecked ->
            secondBox?.checked = isChecked
            if (secondBox?.isBlocking == true) {
                requireBinding.verifyOtpButton.isEnabled = isChecked && otp.length == 6
            }
            val trackingParams =
                if (isChecked) secondBox?.checkTrackingParams else secondBox?.uncheckTrackingParams
            trackEvent(trackingParams.toJson())
        }
        requireBinding.tfCheckBox2.setOnClickListener {
            viewModel.handleCtaAction(secondBox?.cta?.action)
        }
    }

    /**
     * Does nothing once the fragment is detached and context is null.
     */
    private fun showKeyboard(editText: EditText?) {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Each call resets the countdown, disables resend, hides the error text and clears the pin, so
     * a fresh OTP starts from an empty field.
     */
    private fun startOTPTimer() {
        otpTimerJob?.cancel()
        // Runs on the main thread, so the binding can be touched between the one-second delays.
        otpTimerJob = lifecycleScope.launch {
            resendEnabled = false
            requireBinding.resendOtp.setup(
                text = "Resend now",
                textColor = "#B5B5B5"
            )
            requireBinding.errorText.visibility = false.toVisibility()
            requireBinding.pinView.clearValue()
            var remaining = 30
            // The post-decrement shows 29 first and 0 last: starting at 30, the check sees 30 and
            // the display gets 29, and the loop stops when it checks 0, after 30 one-second ticks.
            while (remaining-- > 0) {
                requireBinding.timerText.setup(text = remaining.toString())
                delay(1000)
            }
            // Same label in the active colour once the wait is over, paired with resendEnabled
            // becoming true.
            requireBinding.resendOtp.setup(
                text = "Resend now",
                textColor = "#EF4F5F"
            )
            resendEnabled = true
        }
    }

    /**
     * Starts a one-time SMS user-consent listen with no sender filter and registers the broadcast
     * receiver only if that start succeeds; a failure is ignored, so only manual entry remains.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun requestSmsConsent() {
        val context = activity ?: return
        val client = SmsRetriever.getClient(context)
        val task = client.startSmsUserConsent(null)
        task.addOnSuccessListener {
            registerSmsReceiver(context, it)
        }
        task.addOnFailureListener {
        }
    }

    /**
     * Requires senders to hold SmsRetriever.SEND_PERMISSION. From Android 13 an export flag is
     * mandatory, and RECEIVER_EXPORTED lets Play services, as a separate app, deliver the
     * broadcast.
     */
    private fun registerSmsReceiver(context: FragmentActivity, it: Void?) {
        val intent = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(smsReceiver, intent, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(smsReceiver, intent, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * On a SUCCESS status it launches the consent intent carried in the broadcast, and the user's
     * answer comes back through consentLauncher to onSmsResult; other statuses are ignored.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                val smsStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Launch errors are only printed, so a failed consent prompt leaves the
                        // pin view for manual entry.
                        val consentIntent = intent.extras?.getParcelable<Intent>(
                            SmsRetriever.EXTRA_CONSENT_INTENT
                        )
                        consentIntent?.let {
                            try {
                                consentLauncher.launch(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the pin only when the user allowed access and the first space-separated word of the
     * SMS is a six-character number. For example "482913 is your code" fills 482913, while "Your
     * code 482913" fills nothing. Focus is then turned off on the pin view.
     */
    private fun onSmsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val msg = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val otp = msg?.split(" ")?.first()
                if (otp?.toIntOrNull() != null && otp.length == 6) {
                    requireBinding.pinView.setValue(otp)
                    requireBinding.pinView.setFocusEnabled(false)
                }
            }
        }
    }

    private fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Blank or null JSON is skipped, so unchecking a box without tracking params sends nothing.
     */
    private fun trackEvent(data: String?) {
        if (!data.isNullOrBlank()) AnalyticsTracker.openTrackingFromJson(data)
    }

    /**
     * Logs in with the mobile number and OTP from signInEvent and passes the WhatsApp and terms
     * consent flags, with a missing box counting as false.
     */
    private fun loginWithOtp(mobile: String, otp: String) {
        // Returns without a request when either value is blank.
        if (mobile.isBlank() || otp.isBlank()) return
        val task = HPLoginTask(requireActivity())
        task.login(
            mobile = mobile,
            pin = otp,
            allowedWhatsApp = viewModel.whatsAppCheckBox?.checked ?: false,
            allowedTNC = viewModel.tncCheckBox?.checked ?: false
        ) { hpLoginTask, response ->
            if (response.isSuccess) handleLoginSuccess(hpLoginTask, response)
            else {
                // Any server toast is shown, but the inline error text is only filled for the
                // INVALID_PHONE_OTP_ERROR code.
                response.error?.error?.toast?.let { showToast(it) }
                if (response.error?.error?.code == "INVALID_PHONE_OTP_ERROR") {
                    val msg = response.error!!.error!!.message
                    requireBinding.errorText.text = msg
                    requireBinding.errorText.visibility = (!msg.isNullOrBlank()).toVisibility()
                }
            }
        }
    }

    /**
     * Stores the token, marks the session logged in, and parses the body to save the user and pick
     * the next screen. If the body is null, nothing happens after the logged-in flag is set.
     */
    private fun handleLoginSuccess(task: HPLoginTask, response: HPLoginTask.LoginResult) {
        task.accessToken = response.token!!
        setLoggedIn(true)
        response.responseBody?.let { body ->
            val loginPOJO = HPNetworkUtil.gson.fromJson(body, LoginPOJO::class.java)
            val data: LoginResponse? = loginPOJO.getResponse()
            saveUser(data?.user)
            val cta = data?.cta
            // A CTA with an action type decides the next screen through RedirectionController;
            // without one the user is sent home.
            if (cta?.actionType != null) {
                val action = RedirectionController.RedirectionAction2(
                    action = cta.actionType!!,
                    actionData = cta.actionData.toJson(),
                    dataPassing = arrayOf(),
                    trackingParams = cta.trackingParams.toJson()
                )
                RedirectionController.redirectActionFromFragment(this, action)
            } else {
                navigateHome()
            }
        }
    }

    /**
     * Carries the FireBaseData argument, if any, to the home screen under the key "data".
     */
    private fun navigateHome() {
        val bundle = Bundle()
        bundle.putParcelable("data", arguments?.getParcelable<FireBaseData>("data"))
        // Finishes this activity and all activities below it in the task before home is opened.
        requireActivity().finishAffinity()
        RedirectionController.redirectActionFromFragment(
            this,
            RedirectionController.RedirectionAction2(
                action = "HOME",
                dataPassing = arrayOf(bundle)
            )
        )
    }

    /**
     * Clears the task, opens home, and then requests UPDATE_PAYMENT_STATUS, so the payment-status
     * step is issued after home.
     */
    private fun openPaymentStatus(pgi: String?, source: String?) {
        requireActivity().finishAffinity()
        RedirectionController.redirectActionFromFragment(
            this,
            RedirectionController.RedirectionAction2(action = "HOME", dataPassing = arrayOf())
        )
        // PaymentGuid is always added, even when null, while SourcePage is added only when source
        // is non-null.
        val data = JsonObject()
        data.addProperty("PaymentGuid", pgi)
        if (source != null) data.addProperty("SourcePage", source)
        RedirectionController.redirectActionFromFragment(
            this,
            RedirectionController.RedirectionAction2(
                action = "UPDATE_PAYMENT_STATUS",
                actionData = data.toJson(),
                dataPassing = arrayOf()
            )
        )
    }
}
