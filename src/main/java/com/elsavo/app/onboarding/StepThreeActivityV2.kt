/*
 * Runs the third onboarding step: a sign-up form for name, phone, email, password, password
 * confirmation and designation, with phone verification by OTP and a final submission to the
 * server. One OnBoardingData taken from the launching intent is the shared state. Text watchers,
 * click listeners and the nested listener classes write user input into its userDetails, and each
 * change recomputes whether the proceed button is enabled through checkFormValid. The phone
 * section moves between editable, waiting, OTP-entry and verified states by toggling the same set
 * of views. Back navigation returns the edited data to the caller with RESULT_OK.
 */
package com.elsavo.app.onboarding

import android.Manifest
import android.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import app.core.AppUtils
import app.databinding.OtpVerificationBindingBase
import app.dialog2.LoadingDialog
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.addTextWatcher
import app.elsavo.utilities.nullIfBlank
import app.elsavo.utilities.setAllEnabled
import app.elsavo.utilities.setAllOnClickListener
import app.elsavo.utilities.toSingleValueMap
import app.login.AuthenticationViewModel
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.elsavo.app.onboarding.OnBoardingCompleteAPIRequest as OnBoardingCompleteApiRequest
import com.elsavo.app.onboarding.OnBoardingData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.LayoutIds
import com.elsavo.app.StringRes
import com.elsavo.app.StyleRes
import com.elsavo.app.Strings
import com.elsavo.app.ViewIds
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import kotlinx.coroutines.launch
import android.text.Editable
import android.text.style.ClickableSpan
import com.elsavo.app.R
import app.databinding.WebPageBinding
import com.elsavo.app.utility.Pinview

class StepThreeActivityV2 : BaseActivity2() {

    /**
     * The layout is inflated and set as the content view on the first access of this property, not
     * at construction. In onCreate that first access is the first line of setupTermsAndConditions,
     * which runs after super.onCreate.
     */
    private val binding: OtpVerificationBindingBase by lazy {
        DataBindingUtil.setContentView<OtpVerificationBindingBase>(this, LayoutIds.activity_step_three_v2)
    }

    /**
     * Created at the end of setupTermsAndConditions, so submitOutletDetails can only run after
     * onCreate has finished that step.
     */
    private lateinit var progressDialog: LoadingDialog
    /**
     * In this activity the view model is used only for the signup tracking calls.
     */
    private lateinit var viewModel: AuthenticationViewModel
    /**
     * The shared form model. onCreate assigns it from the intent extra "onBoardingData", and the
     * launching intent must carry that extra, because onCreate reads the field right after. The
     * watchers and nested classes mutate its userDetails, submitOutletDetails sends it, and both
     * back paths hand it back to the caller.
     */
    private lateinit var onBoardingData: OnBoardingData

    companion object {
    }

    /**
     * Sets the login flag in AppPreferences. It is called only from submitOutletDetails, after a
     * non-blank authorization token has been saved.
     */
    private fun enableSmsAutoRead() {
        AppPreferences.isUserLogin = true
    }

    /**
     * Asks the server whether the entered phone number can be used, sending the field name and
     * value as a form-like map. On success it locks the phone field, shows the OTP progress
     * indicator, clears both error labels and then calls sendOtp. On failure it keeps the number
     * editable and shows the server message under the phone field.
     */
    fun checkPhoneNoValidity() {

        launch {

            val requestType = ApiEndpoints.LoginEndpoint.checkPhoneNoUrl()
            val request = HashMap<String, String>().apply {
                put("fieldName", "userPhone")
                // Both !! operators require userDetails and phoneNo to be set. onCreate guarantees
                // userDetails, and phoneNo is written by PhoneTextWatcher.
                put("value", onBoardingData.userDetails!!.phoneNo!!)
            }
            val response = doPost(requestType, body = request)

            // doPost returns a pair: first holds the success payload and second the error, which
            // is cast to RequestError. A non-null first is treated as success.
            if (response.first != null) {

                binding.phoneNumberEt.isEnabled = false
                binding.editPhoneNumberIv.visibility = View.GONE
                binding.otpProgress.visibility = View.VISIBLE
                binding.verifyOtpCl.visibility = View.VISIBLE
                binding.verifyOtpGp.setAllEnabled(false)


                // clear phone number and otp errors
                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)
                binding.phoneNumberRequiredTv.setTextColor(
                    ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                binding.otpRequiredTv.text = getString(StringRes.required_field)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.INVISIBLE

                // sendOtp launches its own coroutine, so the tracking call below runs without
                // waiting for the OTP response.
                sendOtp()
                viewModel.trackSignupS03GetOtp()

            } else {
                binding.phoneNumberEt.isEnabled = true
                binding.editPhoneNumberIv.visibility = View.GONE
                binding.otpProgress.visibility = View.GONE
                binding.verifyOtpCl.visibility = View.VISIBLE
                binding.verifyOtpGp.setAllEnabled(false)
                // The cast is nullable, and the label text becomes null when the error or its
                // message is missing.
                val response = response.second as RequestError?
                binding.phoneNumberRequiredTv.text = response?.error?.message
                binding.phoneNumberRequiredTv.setTextColor(
                    ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.VISIBLE

                binding.otpRequiredTv.text = getString(StringRes.required_field)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.INVISIBLE
            }
        }

    }

    /**
     * Returns true only when every check passes. Name, password, confirmation, designation, phone
     * and email must be non-blank, the phone must be verified, both passwords must match the
     * pattern, the email and phone must be valid, and the two passwords must be equal. For
     * example, two valid but different passwords pass every check up to the last and return false
     * there. A null userDetails returns false at once.
     */
    fun checkFormValid(): Boolean {
        val user = onBoardingData.userDetails ?: return false

        if (user.name.isNullOrBlank()) return false
        if (user.password.isNullOrBlank()) return false
        if (user.confirmPassword.isNullOrBlank()) return false
        if (user.designation.isNullOrBlank()) return false
        // isPhoneNoVerified becomes true in verifyOtp on success, or comes from the passed-in
        // data. PhoneTextWatcher resets it to false on every phone edit.
        if (!user.isPhoneNoVerified) return false
        if (user.phoneNo.isNullOrBlank()) return false
        if (!AppUtils.isValidPasswordPattern(user.password)) return false
        if (!AppUtils.isValidPasswordPattern(user.confirmPassword)) return false
        if (!AppUtils.isValidEmail(user.email)) return false
        if (!AppUtils.isValidPhoneNumber(user.phoneNo)) return false
        if (user.email.isNullOrBlank()) return false
        if (user.confirmPassword != user.password) return false

        return true
    }

    /**
     * Copies the non-blank saved values into the inputs. It runs before setupListeners, so these
     * setText calls happen before any watcher is attached and do not write back into the model.
     */
    private fun populateFields() {
        onBoardingData.userDetails?.let {
            it.name.nullIfBlank()?.let { name -> binding.usernameEt.setText(name) }
            it.phoneNo.nullIfBlank()?.let { phoneNo -> binding.phoneNumberEt.setText(phoneNo) }
            it.email.nullIfBlank()?.let { email -> binding.emailEt.setText(email) }
            it.password.nullIfBlank()?.let { password -> binding.setPasswordEt.setText(password) }
            it.confirmPassword.nullIfBlank()?.let { confirmPassword -> binding.confirmPasswordEt.setText(confirmPassword) }
            it.designation.nullIfBlank()?.let { designation -> binding.designationEt.setText(designation) }
            // A missing, invalid or unverified number leaves the phone editable, with the OTP
            // section visible but disabled. Otherwise the verified state is restored: the phone is
            // locked, the edit icon is shown, the OTP section is hidden and the verified label is
            // shown.
            if (TextUtils.isEmpty(it.phoneNo) || !AppUtils.isValidPhoneNumber(it.phoneNo) || !it.isPhoneNoVerified) {
                binding.phoneNumberEt.isEnabled = true
                binding.editPhoneNumberIv.visibility = View.GONE
                binding.otpProgress.visibility = View.GONE
                binding.verifyOtpCl.visibility = View.VISIBLE
                binding.verifyOtpGp.setAllEnabled(false)
                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                binding.otpRequiredTv.text = getString(StringRes.required_field)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.INVISIBLE
            } else {
                binding.phoneNumberEt.isEnabled = false
                binding.editPhoneNumberIv.visibility = View.VISIBLE
                binding.otpProgress.visibility = View.GONE
                binding.verifyOtpCl.visibility = View.GONE
                binding.verifyOtpGp.setAllEnabled(true)
                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                binding.otpRequiredTv.text = getString(StringRes.otp_verified)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this, Strings.otp_verified_color))
                binding.otpRequiredTv.visibility = View.VISIBLE
            }
        }
        // The button state is computed once here, so restored data that is already complete
        // enables proceed at once.
        binding.proceedBtn.isEnabled = checkFormValid()
    }

    /**
     * Posts the phone number to the send-OTP endpoint, as sendOtp does, but without a toast. On
     * either outcome the phone stays locked and the OTP input stays enabled. On failure the server
     * message appears under the OTP field rather than under the phone field.
     */
    private fun resendOtp() {
        launch {

            val request = HashMap<String, String>()
            request["userPhoneNumber"] = onBoardingData.userDetails!!.phoneNo!!

            val requestType = ApiEndpoints.LoginEndpoint.sendOtpUrl()
            val response = doPost(requestType, request)
            if (response.first != null) {
                binding.phoneNumberEt.isEnabled = false
                binding.editPhoneNumberIv.visibility = View.VISIBLE
                binding.otpProgress.visibility = View.GONE
                binding.verifyOtpCl.visibility = View.VISIBLE
                binding.verifyOtpGp.setAllEnabled(true)
                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                binding.otpRequiredTv.text = getString(StringRes.required_field)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.INVISIBLE
            } else {

                binding.phoneNumberEt.isEnabled = false
                binding.editPhoneNumberIv.visibility = View.VISIBLE
                binding.otpProgress.visibility = View.GONE
                binding.verifyOtpCl.visibility = View.VISIBLE
                binding.verifyOtpGp.setAllEnabled(true)
                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                val response = response.second as RequestError?
                binding.otpRequiredTv.text = response?.error?.message
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Requests an OTP for the stored phone number. On success it locks the number, shows the edit
     * icon, enables the OTP input and shows a toast. On failure it unlocks the number, disables
     * the OTP input and shows the server message under the phone field.
     */
    private fun sendOtp() {

        launch {

            val request = HashMap<String, String>()
            request["userPhoneNumber"] = onBoardingData.userDetails!!.phoneNo!!

            val requestType = ApiEndpoints.LoginEndpoint.sendOtpUrl()
            val response = doPost(requestType, request)
            if (response.first != null) {
                binding.phoneNumberEt.isEnabled = false
                binding.editPhoneNumberIv.visibility = View.VISIBLE
                binding.otpProgress.visibility = View.GONE
                binding.verifyOtpCl.visibility = View.VISIBLE
                binding.verifyOtpGp.setAllEnabled(true)
                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                binding.otpRequiredTv.text = getString(StringRes.required_field)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.INVISIBLE
                showToast(getString(StringRes.otp_sent_text))
            } else {
                binding.phoneNumberEt.isEnabled = true
                binding.editPhoneNumberIv.visibility = View.GONE
                binding.otpProgress.visibility = View.GONE
                binding.verifyOtpCl.visibility = View.VISIBLE
                binding.verifyOtpGp.setAllEnabled(false)
                val response = response.second as RequestError?
                binding.phoneNumberRequiredTv.text = response?.error?.message
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.VISIBLE

                binding.otpRequiredTv.text = getString(StringRes.required_field)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Attaches all input handlers. Each handler is given the binding and this activity so it can
     * write into onBoardingData and refresh the proceed button.
     */
    private fun setupListeners() {
        binding.usernameEt.addTextWatcher(
            afterTextChanged = UsernameTextWatcher(binding, this),
            afterUserDone = UsernameValidator(binding, this)
        )

        val checkPhone = PhoneNumberTextWatcher(binding, this)
        val validator = PhoneNumberValidator(binding, this)
        // Only this field and confirm password take the 1000 ms delay and an afterTextChangedDelay callback.
        // The other fields use just afterTextChanged and a validator.
        binding.phoneNumberEt.addTextWatcher(
            scope = this,
            delayMillis = 1000,
            afterTextChangedDelay = PhoneTextWatcher(binding, this),
            afterTextChanged = checkPhone,
            afterUserDone = validator
        )

        binding.editPhoneNumberIv.setOnClickListener(
            EditPhoneClickListener(binding, this)
        )


        binding.resendOtpTv.setOnClickListener(
            ShowOtpClickHandler(binding, this)
        )

        binding.pinView.setPinViewEventListener(
            PinCompleteListener(binding, this)
        )

        binding.emailEt.addTextWatcher(
            afterTextChanged = EmailTextWatcher2(binding, this),
            afterUserDone = EmailTextWatcher(binding, this)
        )

        // Password changes are handled inline by onPasswordChanged with the trimmed text, so
        // surrounding spaces are never stored.
        binding.setPasswordEt.addTextWatcher(
            onFocus = PasswordSaveAction(binding, this),
            afterTextChanged = { s ->
                onPasswordChanged(s.toString().trim())
            }
        )

        val delayWatcher = ConfirmPasswordClearWatcher(binding, this)
        val validator2 = ConfirmPasswordValidator(binding, this)
        binding.confirmPasswordEt.addTextWatcher(
            scope = this,
            delayMillis = 1000,
            afterTextChangedDelay = ConfirmPasswordWatcher(binding, this),
            afterTextChanged = delayWatcher,
            afterUserDone = validator2
        )

        // designationEt is made non-focusable in setupTermsAndConditions, so a tap reaches this
        // click listener and opens the picker popup instead of the keyboard.
        binding.designationEt.setOnClickListener(
            DesignationPickerClickListener(binding, this, ListPopupWindow(this))
        )

        // the SMS permission is asked before submitting; the result callback submits as well
        binding.proceedBtn.setOnClickListener { view ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Request code 0 is matched in onRequestPermissionsResult, which then performs the
                // submission.
                if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.RECEIVE_SMS), 0)
                } else {
                    submitOutletDetails()
                }
            } else {
                submitOutletDetails()
            }
            // The tracking call runs on every tap, whichever branch is taken.
            viewModel.trackSignupS03Proceed()
        }

        // Mirrors onBackPressed, so the previous step gets the current data back whichever way the
        // user leaves.
        binding.root.findViewById<View>(ViewIds.back_button).setOnClickListener { v ->
            val resultIntent = Intent()
            resultIntent.putExtra("onBoardingData", onBoardingData)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Stores the password and validates it. An empty or off-pattern value shows the
     * invalid-password message and returns early, skipping the mismatch check. A valid value hides
     * the label and, if a confirmation has been entered, shows or hides the mismatch message. The
     * proceed button is recomputed on both paths.
     */
    fun onPasswordChanged(password: String) {
        onBoardingData.userDetails?.password = password
        if (onBoardingData.userDetails?.password.isNullOrBlank() || !AppUtils.isValidPasswordPattern(onBoardingData.userDetails?.password)) {
            binding.setPasswordRequiredTv.visibility = View.VISIBLE
            binding.setPasswordRequiredTv.text = resources.getString(StringRes.invalid_password)
            binding.proceedBtn.isEnabled = checkFormValid()
            return
        } else {
            binding.setPasswordRequiredTv.text = resources.getString(StringRes.required_field)
            binding.setPasswordRequiredTv.visibility = View.INVISIBLE
        }

        // With an empty confirmation the mismatch label is left as it is, so typing the first
        // password alone never shows a mismatch.
        if (!onBoardingData.userDetails?.confirmPassword.isNullOrBlank()) {

            if (onBoardingData.userDetails?.password != onBoardingData.userDetails?.confirmPassword) {
                binding.confirmPasswordRequiredTv.text = resources.getString(StringRes.password_mismatch)
                binding.confirmPasswordRequiredTv.visibility = View.VISIBLE
            } else {
                binding.confirmPasswordRequiredTv.visibility = View.INVISIBLE
            }
        }

        binding.proceedBtn.isEnabled = checkFormValid()
    }

    /**
     * Resets every error label to hidden and builds the terms text with a tappable link. The link
     * opens a dialog holding a WebView that starts loading the page immediately, before any tap.
     * The loading dialog is also created here.
     */
    private fun setupTermsAndConditions() {
        binding.usernameRequiredTv.visibility = View.INVISIBLE
        binding.phoneNumberRequiredTv.visibility = View.INVISIBLE
        binding.emailRequiredTv.visibility = View.INVISIBLE
        binding.setPasswordRequiredTv.visibility = View.INVISIBLE
        binding.confirmPasswordRequiredTv.visibility = View.INVISIBLE
        // Without focus the field cannot take typed text, so its value comes only from the
        // designation picker.
        binding.designationEt.isFocusable = false

        val url = "https://www.shop.example/buyerterms"
        // The resource string has a format slot that receives the url, and the url must end up in
        // the text for indexOf below to find it.
        val text = String.format(resources.getString(StringRes.marchent_string), url)
        binding.tvTAndC.text = text
        // Setting a movement method makes the TextView keep its text as a Spannable, which is why
        // the cast on the next line succeeds. It also lets the ClickableSpan receive taps.
        binding.tvTAndC.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = binding.tvTAndC.text as Spannable
        val alertDialog = AlertDialog.Builder(this, StyleRes.dialog_theme).create()
        val webPageBinding = WebPageBinding.inflate(layoutInflater)
        val webView = webPageBinding.webView
        // JavaScript and DOM storage are enabled for the terms page, and ProgressChromeClient
        // receives the page's loading callbacks.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = ProgressChromeClient(webPageBinding)
        webView.loadUrl(url)
        webPageBinding.actionButton.setOnClickListener(DismissOnClickListener(alertDialog))

        val spannableTerms = TermsClickableSpan(alertDialog, webPageBinding)

        // The span covers the first occurrence of the url, from its start index to start plus
        // url.length, exclusive on both ends.
        val startIndexOfLink = spannableString.indexOf(url)
        spannableString.setSpan(
            spannableTerms,
            startIndexOfLink,
            startIndexOfLink + url.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        progressDialog = LoadingDialog(this@StepThreeActivityV2)

    }

    /**
     * Sends the whole onboarding model to the submit endpoint. The call is built directly on
     * ApiClient rather than through doPost, so the response headers are kept and the authorization
     * token can be read from them. On success it stores the token, marks the user logged in,
     * clears the task stack and opens the success screen. On failure it shows the server message.
     */
    private fun submitOutletDetails() {

        progressDialog.show()
        AppUtils.hideKeyboard(this@StepThreeActivityV2)

        launch {

            val requestType = ApiEndpoints.LoginEndpoint.submitOutletDetailsUrl()
            val request: OnBoardingCompleteApiRequest = OnBoardingCompleteApiRequest.fromOnBoardingData(onBoardingData)
            val map = hashMapOf<String, Any>()

            // The headers are set on the shared ApiClient before the post so that this request
            // carries them.
            ApiClient.headers = RequestHeaders.buildHeaders()

            val requestAuthToken = try {
                val response = ApiClient.apiService
                    .post(
                        requestType,
                        map,
                        request,
                        emptyMap()
                    )
                // A successful body is turned back into a JSON string, and the headers are
                // flattened to one value per name for the token lookup below.
                if (response.isSuccessful) {
                    HpResponse(
                        Gson().toJson(response.body()),
                        null,
                        toSingleValueMap(response.headers())
                    )
                } else {
                    // A non-2xx response becomes a RequestError: the parsed error body, or an
                    // empty RequestError when there is none, with the error code mapped from the
                    // HTTP status and the endpoint recorded.
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    val requestError = (if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null)
                        ?: RequestError()
                    requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    requestError.requestType = requestType
                    val hpResponse = HpResponse<String>(
                        null, requestError,
                        toSingleValueMap(response.headers())
                    )
                    hpResponse
                }
            } catch (e: Exception) {
                // Any thrown exception, such as a network failure, is turned into an HpResponse
                // with no data and a mapped error, so the code below always has a value.
                HpResponse<String>(null, NetworkErrorMapper.errorResponse(requestType, e), null)
            }.run {
                // logFailure receives hpError for every outcome, and on success that error is
                // null.
                NetworkErrorMapper.logFailure(requestType, this@run.hpError)
                this
            }

            progressDialog.hide()

            requestAuthToken.data?.let {
                try {
                    val intent = Intent(this@StepThreeActivityV2, OnboardingSuccessActivityV2::class.java)
                    try {
                        // Promotion extras are added only when response.promotion exists and
                        // promotionStatus is true. Any parse error is swallowed, so navigation
                        // still happens without the extras.
                        val responseObject: JsonObject =
                            Gson().fromJson(it, JsonObject::class.java).getAsJsonObject("response").getAsJsonObject("promotion")
                        if (responseObject.get("promotionStatus").asBoolean) {
                            intent.putExtra("promotion_title", responseObject.get("promotionString").asString)
                            intent.putExtra("promotion_sub_tile", responseObject.get("promotionExpiryString").asString)
                        }
                    } catch (exception: Exception) {
                    }

                    val token = requestAuthToken.headers?.get("authorization")
                    if (!token.isNullOrBlank()) {
                        saveToken(token)
                        enableSmsAutoRead()
                    }
                    // finishAffinity clears this task's activities first, so after startActivity
                    // the success screen has no onboarding steps to return to.
                    finishAffinity()
                    startActivity(intent)
                } catch (exception: Exception) {
                }

            } ?: run {
                requestAuthToken.hpError?.error?.message?.let {
                    showMessage(it)
                }
            }
        }
    }

    private fun saveToken(token: String) {
        AppPreferences.userAuthToken = token
    }

    /**
     * Sends the phone number and the OTP stored by PinCompleteListener to the verify endpoint. On
     * success the number is marked verified, the OTP input is disabled and the verified label is
     * shown. On failure the stored OTP is cleared, the OTP input is re-enabled and the server
     * message is shown under it.
     */
    private fun verifyOtp() {
        launch {
            val requestType = ApiEndpoints.LoginEndpoint.verifyOtpUrl()
            val request = HashMap<String, String>().apply {
                put("PhoneNumber", onBoardingData.userDetails!!.phoneNo!!)
                put("OtpNumber", onBoardingData.userDetails!!.otpNo!!)
            }
            val requestAuthToken = doPost(requestType, body = request)

            if (requestAuthToken.first != null) {

                // The flag is set before checkFormValid on the next line runs, so a verified phone
                // can enable proceed right away.
                onBoardingData.userDetails?.isPhoneNoVerified = true

                binding.proceedBtn.isEnabled = checkFormValid()

                binding.phoneNumberEt.isEnabled = false

                binding.editPhoneNumberIv.visibility = View.VISIBLE

                binding.otpProgress.visibility = View.GONE

                binding.verifyOtpCl.visibility = View.VISIBLE

                binding.pinView.clearFocus()

                binding.verifyOtpGp.setAllEnabled(false)

                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)
                binding.phoneNumberRequiredTv.setTextColor(
                    ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                binding.otpRequiredTv.text = getString(StringRes.otp_verified)
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, Strings.otp_verified_color))
                binding.otpRequiredTv.visibility = View.VISIBLE


                viewModel.trackSignupS03OtpVerified()

            } else {

                binding.proceedBtn.isEnabled = checkFormValid()

                // Clearing otpNo means a new complete PIN entry is needed before another
                // verification attempt.
                onBoardingData.userDetails?.otpNo = null

                binding.phoneNumberEt.isEnabled = false

                binding.editPhoneNumberIv.visibility = View.VISIBLE

                binding.otpProgress.visibility = View.GONE

                binding.verifyOtpCl.visibility = View.VISIBLE

                binding.verifyOtpGp.setAllEnabled(true)

                binding.pinView.clearFocus()

                binding.phoneNumberRequiredTv.text = getString(StringRes.required_field)

                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

                val response = requestAuthToken.second as RequestError?

                binding.otpRequiredTv.text = response?.error?.message
                binding.otpRequiredTv.setTextColor(ContextCompat.getColor(this@StepThreeActivityV2, android.R.color.holo_red_light))
                binding.otpRequiredTv.visibility = View.VISIBLE
            }
        }
    }

    // The watchers and listeners of this form edit the data through here.
    fun getOnBoardingData() = onBoardingData

    /**
     * Returns the current onboarding data with RESULT_OK instead of a plain back press, so the
     * edits survive going back a step.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("onBoardingData", onBoardingData)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AuthenticationViewModel::class.java)
        val extras: Intent? = intent
        extras?.let { it ->
            val parcelable = it.getParcelableExtra<OnBoardingData>("onBoardingData")
            parcelable?.let {
                onBoardingData = it
            }
        }
        // Later steps and checkFormValid assume userDetails exists, so an empty OutletUser is
        // created when the passed data has none.
        if (onBoardingData.userDetails == null) {
            onBoardingData.userDetails = OutletUser()
        }
        // The order matters: setupTermsAndConditions inflates the layout and creates
        // progressDialog, populateFields fills the inputs before any watcher exists, and
        // setupListeners attaches the handlers last.
        setupTermsAndConditions()
        populateFields()
        setupListeners()
        viewModel.trackSignupS03Shown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 0 is the RECEIVE_SMS request from the proceed button. grantResults is not
        // inspected, so submission goes ahead whether or not the permission was granted.
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            submitOutletDetails()
        }
    }

    // Re-enables phone number editing and resets the OTP section and error labels.
    class EditPhoneClickListener(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): View.OnClickListener {
        /**
         * Only the views are reset and the OTP input cleared. The model's phone and verification
         * flag change only when PhoneTextWatcher sees the text change.
         */
        override fun onClick(v: View?) {
            binding.phoneNumberEt.requestFocus()
            binding.phoneNumberEt.isEnabled = true
            binding.editPhoneNumberIv.visibility = View.GONE
            binding.otpProgress.visibility = View.GONE
            binding.verifyOtpCl.visibility = View.VISIBLE
            binding.otpView.clearValue()
            binding.verifyOtpGp.setAllEnabled(false)
            binding.phoneNumberRequiredTv.text = activity.getString(R.string.field_required)
            binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.phoneNumberRequiredTv.visibility = View.INVISIBLE
            binding.otpRequiredTv.text = activity.getString(R.string.field_required)
            binding.otpRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.otpRequiredTv.visibility = View.INVISIBLE
        }
    }
    // Stores the typed phone number, drops any earlier OTP state and shows a validation error if needed.
    class PhoneTextWatcher(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): Function1<Editable?, Unit> {
        /**
         * Registered as the delayed callback of the phone field, so it runs after the 1000 ms
         * delay passed to addTextWatcher.
         */
        override fun invoke(p1: Editable?) {
            onPhoneTextChanged(p1)
        }

        private fun onPhoneTextChanged(editable: Editable?) {
            val mno: String = editable.toString().trim()
            // Any edit stores the trimmed number and discards the OTP and the verified flag, so
            // changing a verified number forces a new verification.
            activity.onBoardingData.userDetails?.phoneNo = mno
            activity.onBoardingData.userDetails?.otpNo = null
            activity.onBoardingData.userDetails?.isPhoneNoVerified = false
            val phoneno: String? = activity.onBoardingData.userDetails?.phoneNo
            if (phoneno == null || phoneno.isBlank()) {
                binding.phoneNumberRequiredTv.text = activity.getResources().getString(R.string.field_required)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.VISIBLE
            } else if (!AppUtils.isValidPhoneNumber(activity.onBoardingData.userDetails?.phoneNo)) {
                binding.phoneNumberRequiredTv.text = activity.getResources().getString(R.string.invalid_phone_number)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.VISIBLE
            }
            binding.proceedBtn.setEnabled(activity.checkFormValid())
        }
    }
    // Locks the phone number, shows the OTP section with a progress indicator and requests an OTP.
    class ShowOtpClickHandler(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): Function1<View, Unit> {
        /**
         * Used as the click handler of the resend-OTP text. It puts the phone section into its
         * waiting state and then calls resendOtp, whose response sets the final state.
         */
        override fun invoke(p1: View) {
            showOtpStep(p1)
        }

        private fun showOtpStep(it: View) {
            binding.phoneNumberEt.isEnabled = false
            binding.editPhoneNumberIv.visibility = View.GONE
            binding.otpProgress.visibility = View.VISIBLE
            binding.verifyOtpCl.visibility = View.VISIBLE
            binding.verifyOtpGp.setAllEnabled(false)
            binding.otpView.clearValue()
            binding.phoneNumberRequiredTv.text = activity.getString(R.string.field_required)
            binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.phoneNumberRequiredTv.visibility = View.INVISIBLE
            binding.otpRequiredTv.text = activity.getString(R.string.field_required)
            binding.otpRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.otpRequiredTv.visibility = View.INVISIBLE
            activity.resendOtp()
        }
    }

    // Stores the entered OTP and starts its verification.
    class PinCompleteListener(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2):Pinview.OnCompleteListener {
        override fun onPinComplete(
            pinview: Pinview,
            fromUser: Boolean
        ) {
            // otpNo is stored before verifyOtp is called because verifyOtp reads it with !!.
            activity.onBoardingData.userDetails?.otpNo = pinview.value
            binding.phoneNumberEt.isEnabled = false
            binding.editPhoneNumberIv.visibility = View.GONE
            binding.otpProgress.visibility = View.VISIBLE
            binding.verifyOtpCl.visibility = View.VISIBLE
            // The OTP input is disabled while the request runs. verifyOtp re-enables it only on
            // failure.
            binding.verifyOtpGp.setAllEnabled(false)
            binding.phoneNumberRequiredTv.text = activity.getString(R.string.field_required)
            binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.phoneNumberRequiredTv.visibility = View.INVISIBLE
            binding.otpRequiredTv.text = activity.getString(R.string.field_required)
            binding.otpRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.otpRequiredTv.visibility = View.INVISIBLE
            activity.verifyOtp()
        }
    }
    /**
     * Stores the trimmed email on every change and hides the email error label, then recomputes
     * the proceed button.
     */
    class EmailTextWatcher2(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            onEmailTextChanged(p1)
        }

        private fun onEmailTextChanged(editable: Editable?) {
            activity.onBoardingData.userDetails?.email = editable.toString().trim()
            binding.emailRequiredTv.visibility = View.INVISIBLE
            binding.proceedBtn.isEnabled = activity.checkFormValid()
        }
    }
    // Opens the given dialog with the web page content when the span is tapped.
    class TermsClickableSpan(private val dialog:AlertDialog, private val binding: WebPageBinding):
        ClickableSpan() {
        /**
         * The dialog and the web page binding are created once in setupTermsAndConditions, so each
         * tap shows the same page that started loading when the screen was built.
         */
        override fun onClick(widget: View) {
            dialog.setView(binding.root)
            dialog.show()
        }
    }

}
