/*
 * Collects an outlet's sign-up details (name, phone, email, address line, city, state, pincode,
 * delivery slot and an optional referral code) into one OnBoardingData object, checks them, posts
 * them, and opens the second onboarding step. onCreate first makes sure salesLeadInfo and its
 * address exist, then runs setupViews, populateFields and setupListeners in that order. Each
 * listener writes its field into onBoardingData and re-reads canProceed to enable or disable the
 * proceed button. Picking a city on CityListActivityV2 (request 101) unlocks the pincode field and
 * reloads delivery slots. Pincode and referral code are checked by GET requests, and the copy that
 * StepTwoActivityV2 returns (request 3) replaces onBoardingData.
 */
package com.elsavo.app.onboarding

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity2
import com.google.gson.Gson
import com.elsavo.app.hpuikit.organism.Tooltip
import app.core.AppUtils
import app.core.ErrorHandler
import app.text.hideKeyboard
import app.text.setHtmlText
import app.databinding.EditFormBinding
import app.dialog2.LoadingDialog
import app.melneren.ImageUtils
import java.util.Locale
import kotlinx.coroutines.launch
import app.login.AuthenticationViewModel
import app.model2.City
import app.model2.OutcomeState
import app.model2.PincodeServiceability
import app.model2.ReferralResponse
import app.model2.fromValue
import app.networking.ApiEndpoints
import org.json.JSONObject
import res.R
import app.onboarding.DeliveryTimeAdapter
import com.elsavo.app.onboarding.OnBoardingData
import com.elsavo.app.onboarding.SalesLeadInfo
import app.elsavo.utilities.DeliveryTimeCache
import app.elsavo.utilities.addTextWatcher
import app.elsavo.utilities.nullIfBlank

/**
 * Activity for the first onboarding step; network calls run in coroutines started with launch on
 * the activity itself, using doGet and doPost from BaseActivity2.
 */
class StepOneActivityV2 : BaseActivity2() {

    /**
     * The first access inflates activity_step_one_v2 and makes it the content view. setupViews in
     * onCreate is the first access, so the layout is in place before any field is filled or
     * listened to.
     */
    private val mBinding by lazy {
        DataBindingUtil.setContentView<EditFormBinding>(this, R.layout.activity_step_one_v2)
    }
    private lateinit var viewModel: AuthenticationViewModel
    private lateinit var progressDialog: LoadingDialog
    /**
     * Mutable state shared by every listener, canProceed, both network checks and saveOutletInfo.
     * It is swapped for a new instance when the step-two screen returns RESULT_OK.
     */
    private var onBoardingData: OnBoardingData = OnBoardingData()
    /**
     * The tooltip currently showing for the pincode, kept so that a later check, a complete
     * pincode or a new tooltip can dismiss it; only this class can set it.
     */
    var tooltip: Tooltip.Popup? = null
        private set

    // All mandatory fields are filled and valid
    private val canProceed: Boolean
        get() = (onBoardingData.salesLeadInfo?.address?.zipCode?.length ?: 0) >= 6 &&
                onBoardingData.salesLeadInfo?.address?.addressLine?.isNotBlank() == true &&
                onBoardingData.salesLeadInfo?.phoneNo?.isNotBlank() == true &&
                AppUtils.isValidPhoneNumber(onBoardingData.salesLeadInfo?.phoneNo) &&
                onBoardingData.salesLeadInfo?.email?.isNotBlank() == true &&
                AppUtils.isValidEmail(onBoardingData.salesLeadInfo?.email) &&
                onBoardingData.deliveryTime != null

    /**
     * Copies each non-blank stored value into its view and then sets the button state. It runs
     * before setupListeners, so these setText calls reach no text watcher and change no stored
     * value.
     */
    private fun populateFields() {
        onBoardingData.salesLeadInfo?.outletName.nullIfBlank()?.let {
            mBinding.outletNameEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.phoneNo.nullIfBlank()?.let {
            mBinding.phoneNumberEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.email.nullIfBlank()?.let {
            mBinding.emailEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.addressLine.nullIfBlank()?.let {
            mBinding.addressLineEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.city?.name?.nullIfBlank()?.let {
            mBinding.cityEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.state?.name.nullIfBlank()?.let {
            mBinding.stateEt.setText(it)
        }
        onBoardingData.salesLeadInfo?.address?.zipCode.nullIfBlank()?.let {
            mBinding.pincodeEt.setText(it)
        }
        onBoardingData.deliveryTime?.let {
            mBinding.deliveryTimeET.setText(it.toString())
        }
        // A referral code here can only come from the intent extra read in onCreate. The box shows
        // it uppercased, but onBoardingData and the request keep the code as it arrived. With no
        // code, only the "no referral code" prompt is visible.
        onBoardingData.referralCode.nullIfBlank()?.let {
            mBinding.noReferralCodeTv.visibility = View.GONE
            mBinding.referralCodeTIL.visibility = View.VISIBLE
            mBinding.referralCodeMessageTv.visibility = View.GONE
            mBinding.referralCodeEt.setText(it.uppercase(Locale.getDefault()))
            AppUtils.hideKeyboard(this@StepOneActivityV2)
            // The passed-in code is validated straight away, without waiting for the user to type.
            validateReferralCode(it)
        } ?: run {
            mBinding.noReferralCodeTv.visibility = View.VISIBLE
            mBinding.referralCodeTIL.visibility = View.GONE
            mBinding.referralCodeMessageTv.visibility = View.GONE
        }
        mBinding.proceedBtn.isEnabled = canProceed
    }


    /**
     * Error labels use INVISIBLE rather than GONE, so they keep their space and the form does not
     * shift when one appears. City, state and delivery time are not focusable, so taps open
     * pickers instead of a keyboard. Pincode stays disabled until onCitySelected turns it on.
     */
    private fun setupViews() {
        mBinding.outletRequiredTv.visibility = View.INVISIBLE
        mBinding.phoneNoRequiredTv.visibility = View.INVISIBLE
        mBinding.emailRequiredTv.visibility = View.INVISIBLE
        mBinding.addressLineRequiredTv.visibility = View.INVISIBLE
        mBinding.cityEt.isFocusable = false
        mBinding.stateEt.isFocusable = false
        mBinding.pincodeEt.isEnabled = false
        mBinding.pincodeRequiredTv.visibility = View.INVISIBLE
        mBinding.deliveryTimeET.isFocusable = false
        // progressDialog is lateinit. It must be created here, before populateFields, because
        // populateFields may call validateReferralCode, which shows it.
        progressDialog = LoadingDialog(this@StepOneActivityV2)
    }


    /**
     * Each text field gets two callbacks. afterTextChanged stores the value and hides the field's
     * error label. afterUserDone stores it again and shows the label with the right message when
     * the value is blank or invalid. Both end by re-reading canProceed.
     */
    private fun setupListeners() {
        // One popup instance is reused for every tap on the delivery time field and is rebuilt
        // with a fresh adapter each time.
        val autoCompleteItemsPopUp = ListPopupWindow(applicationContext)
        // The outlet name is trimmed and can show the required label, but canProceed does not read
        // it, so a blank name does not disable the proceed button.
        mBinding.outletNameEt.addTextWatcher(afterUserDone = {
            onBoardingData.salesLeadInfo?.outletName = mBinding.outletNameEt.text.toString().trim()
            val outletName = onBoardingData.salesLeadInfo?.outletName
            if (outletName.isNullOrBlank()) {
                mBinding.outletRequiredTv.visibility = View.VISIBLE
            } else {
                mBinding.outletRequiredTv.visibility = View.INVISIBLE
            }
            mBinding.proceedBtn.isEnabled = canProceed
        }, afterTextChanged = {
            onBoardingData.salesLeadInfo?.outletName = mBinding.outletNameEt.text.toString().trim()
            mBinding.outletRequiredTv.visibility = View.INVISIBLE
            mBinding.proceedBtn.isEnabled = canProceed
        })
        // The phone number is stored without trimming. Blank gives field_required, and a value
        // that AppUtils.isValidPhoneNumber rejects gives invalid_phone_number. One label shows
        // both messages, so its text is set on every branch that shows it.
        mBinding.phoneNumberEt.addTextWatcher(afterUserDone = {
            onBoardingData.salesLeadInfo?.phoneNo = mBinding.phoneNumberEt.text.toString()
            val phone = onBoardingData.salesLeadInfo?.phoneNo
            if (phone.isNullOrBlank()) {
                mBinding.phoneNoRequiredTv.visibility = View.VISIBLE
                mBinding.phoneNoRequiredTv.text = resources.getString(R.string.field_required)
            } else if (!AppUtils.isValidPhoneNumber(onBoardingData.salesLeadInfo?.phoneNo)) {
                mBinding.phoneNoRequiredTv.text = resources.getString(R.string.invalid_phone_number)
                mBinding.phoneNoRequiredTv.visibility = View.VISIBLE
            } else {
                mBinding.phoneNoRequiredTv.visibility = View.INVISIBLE
            }
            mBinding.proceedBtn.isEnabled = canProceed
        }, afterTextChanged = {
            onBoardingData.salesLeadInfo?.phoneNo = mBinding.phoneNumberEt.text.toString()
            mBinding.phoneNoRequiredTv.visibility = View.INVISIBLE
            mBinding.proceedBtn.isEnabled = canProceed
        })
        // Same flow as the phone field, for the trimmed email, with AppUtils.isValidEmail as the
        // check and invalid_email as the second message.
        mBinding.emailEt.addTextWatcher(afterUserDone = {
            onBoardingData.salesLeadInfo?.email = mBinding.emailEt.text.toString().trim()
            val email = onBoardingData.salesLeadInfo?.email
            if (email.isNullOrBlank()) {
                mBinding.emailRequiredTv.visibility = View.VISIBLE
                mBinding.emailRequiredTv.text = resources.getString(R.string.field_required)
            } else if (!AppUtils.isValidEmail(onBoardingData.salesLeadInfo?.email)) {
                mBinding.emailRequiredTv.text = resources.getString(R.string.invalid_email)
                mBinding.emailRequiredTv.visibility = View.VISIBLE
            } else {
                mBinding.emailRequiredTv.visibility = View.INVISIBLE
            }
            mBinding.proceedBtn.isEnabled = canProceed
        }, afterTextChanged = {
            onBoardingData.salesLeadInfo?.email = mBinding.emailEt.text.toString().trim()
            mBinding.emailRequiredTv.visibility = View.INVISIBLE
            mBinding.proceedBtn.isEnabled = canProceed
        })
        // The address line is trimmed before it is stored, so a value of only spaces counts as
        // blank both here and in canProceed.
        mBinding.addressLineEt.addTextWatcher(afterUserDone = {
            onBoardingData.salesLeadInfo?.address?.addressLine =
                mBinding.addressLineEt.text.toString().trim()
            val address = onBoardingData.salesLeadInfo?.address?.addressLine
            if (address.isNullOrBlank()) {
                mBinding.addressLineRequiredTv.visibility = View.VISIBLE
            } else {
                mBinding.addressLineRequiredTv.visibility = View.INVISIBLE
            }
            mBinding.proceedBtn.isEnabled = canProceed
        }, afterTextChanged = {
            onBoardingData.salesLeadInfo?.address?.addressLine =
                mBinding.addressLineEt.text.toString().trim()
            mBinding.addressLineRequiredTv.visibility = View.INVISIBLE
            mBinding.proceedBtn.isEnabled = canProceed
        })
        // Opens the city list for request 101. onActivityResult sends the chosen City to
        // onCitySelected.
        mBinding.cityEt.setOnClickListener {
            val selectCityIntent =
                Intent(this@StepOneActivityV2, CityListActivityV2::class.java)
            startActivityForResult(selectCityIntent, 101)
        }
        // A complete pincode is checked for serviceability once typing pauses
        mBinding.pincodeEt.addTextWatcher(scope = this, delayMillis = 1000L, afterTextChangedDelay = {
            val pincode = mBinding.pincodeEt.text.toString().trim()
            onBoardingData.salesLeadInfo?.address?.zipCode = pincode
            if (pincode.length == 6) {
                // Example: once "12345" becomes "123456", the length is exactly 6, so the label
                // and any old tooltip are cleared and the pair is sent for checking. canProceed
                // accepts 6 or more characters, but the check runs only at exactly 6.
                mBinding.pincodeRequiredTv.visibility = View.INVISIBLE
                tooltip?.dismiss()
                // Without a selected city the check is skipped, because the request needs both the
                // pincode and the city id.
                val cityId = onBoardingData.salesLeadInfo?.address?.city?.id?.toString()
                if (cityId != null) {
                    checkPincodeServiceability(pincode, cityId)
                }
            }
            mBinding.proceedBtn.isEnabled = canProceed
        }, afterTextChanged = {
            val pincode = mBinding.pincodeEt.text.toString().trim()
            onBoardingData.salesLeadInfo?.address?.zipCode = pincode
            mBinding.pincodeRequiredTv.visibility = View.INVISIBLE
            mBinding.proceedBtn.isEnabled = canProceed
        }, afterUserDone = {
            val pincode = mBinding.pincodeEt.text.toString().trim()
            onBoardingData.salesLeadInfo?.address?.zipCode = pincode
            if (pincode.isBlank()) {
                // Blank gets field_required and 1 to 5 characters get invalid_pincode. At 6 or
                // more characters the label is left as it is, so a message set by the
                // serviceability check stays.
                mBinding.pincodeRequiredTv.visibility = View.VISIBLE
                mBinding.pincodeRequiredTv.text = resources.getString(R.string.field_required)
            } else if (pincode.length < 6) {
                mBinding.pincodeRequiredTv.visibility = View.VISIBLE
                mBinding.pincodeRequiredTv.text = resources.getString(R.string.invalid_pincode)
            }
            mBinding.proceedBtn.isEnabled = canProceed
        })
        // Builds the delivery slot list from DeliveryTimeCache on each tap. When the cache returns
        // null, for example just after a city change cleared it, the popup opens with an empty
        // list.
        mBinding.deliveryTimeET.setOnClickListener {
            autoCompleteItemsPopUp.dismiss() // dismiss existing list if showing
            autoCompleteItemsPopUp.anchorView = mBinding.deliveryTimeET
            autoCompleteItemsPopUp.setDropDownGravity(Gravity.BOTTOM)
            autoCompleteItemsPopUp.width = ViewGroup.LayoutParams.WRAP_CONTENT

            val adapter = DeliveryTimeAdapter(
                applicationContext,
                R.layout.item_delivery_time, DeliveryTimeCache.getDeliveryTimes() ?: arrayListOf()
            )
            // The list is made as wide as the field it hangs under, read at tap time when the
            // field has already been laid out.
            autoCompleteItemsPopUp.setContentWidth(mBinding.deliveryTimeET.width)
            autoCompleteItemsPopUp.setAdapter(adapter)
            // The tapped position is looked up in the cache again. The visible label comes from
            // timeSlot, while onBoardingData keeps the slot id as a Long, and canProceed needs
            // that id to be non-null.
            autoCompleteItemsPopUp.setOnItemClickListener { _, _, pos, _ ->
                val timeSlot = DeliveryTimeCache.getDeliveryTimes()?.get(pos)?.timeSlot
                mBinding.deliveryTimeET.setText(timeSlot)
                mBinding.deliveryTimeSelectTv.text =
                    resources.getText(R.string.selected_label)
                onBoardingData.deliveryTime =
                    DeliveryTimeCache.getDeliveryTimes()?.get(pos)?.id?.toLong()
                mBinding.proceedBtn.isEnabled = canProceed
                autoCompleteItemsPopUp.dismiss()
            }
            autoCompleteItemsPopUp.show()
        }
        // Swaps the prompt for the referral input and records the tap on the view model.
        mBinding.noReferralCodeTv.setOnClickListener {
            mBinding.noReferralCodeTv.visibility = View.GONE
            mBinding.referralCodeTIL.visibility = View.VISIBLE
            mBinding.referralCodeMessageTv.visibility = View.GONE
            viewModel.trackSignupS01ReferralTap()
        }
        mBinding.referralCodeEt.addTextWatcher(scope = this, delayMillis = 1000L, afterTextChangedDelay = {
            val referralCode = it.toString().trim()
            onBoardingData.referralCode = referralCode
            if (referralCode.length >= 10) {
                // A code of 10 or more characters is validated by the delayed callback; shorter
                // codes are left for afterUserDone to flag.
                mBinding.referralCodeMessageTv.visibility = View.INVISIBLE
                validateReferralCode(referralCode)
            }
        }, afterTextChanged = {
            val referralCode = it.toString().trim()
            onBoardingData.referralCode = referralCode
            mBinding.referralCodeMessageTv.visibility = View.INVISIBLE
        }, afterUserDone = {
            val referralCode = it.toString().trim()
            onBoardingData.referralCode = referralCode
            if (referralCode.length < 10) {
                // Codes under 10 characters get the invalid message in red. validateReferralCode
                // sets its own color later, so a red label does not carry over to a successful
                // check.
                mBinding.referralCodeMessageTv.visibility = View.VISIBLE
                mBinding.referralCodeMessageTv.text = resources.getString(R.string.invalid_referral_code)
                ContextCompat.getColor(
                    this@StepOneActivityV2,
                    android.R.color.holo_red_light
                )
                    .also {
                        mBinding.referralCodeMessageTv.setTextColor(it)
                    }
            }
        })
        mBinding.proceedBtn.setOnClickListener {
            // Saves first; the tracking call does not wait for the coroutine that saveOutletInfo
            // starts.
            saveOutletInfo()
            viewModel.trackSignupS01Proceed()
        }
        // Both the layout's back button and the system back action just finish the activity and
        // set no result.
        mBinding.root.findViewById<View>(R.id.backButton).setOnClickListener {
            finish()
        }
    }

    /**
     * Posts the whole onBoardingData, converted by SalesLeadAPIRequest.fromOnBoardingData. The
     * result pair holds the response body first and an error holder second. The dialog is hidden
     * before either case is handled.
     */
    private fun saveOutletInfo() {
        progressDialog.show()
        AppUtils.hideKeyboard(this@StepOneActivityV2)
        launch {
            val result =
                doPost(
                    url = ApiEndpoints.LoginEndpoint.saveOutletInfoUrl(),
                    body = SalesLeadAPIRequest.fromOnBoardingData(onBoardingData)
                )
            progressDialog.hide()
            val responseBody = result.first
            if (responseBody != null) {
                // The id is read from the "response" object of the body. A body without that
                // object, or without the id, ends here with nothing shown and no navigation.
                val data = JSONObject(responseBody).optJSONObject("response")
                // optString returns an empty string for a missing key, never null. So an empty
                // id is treated as missing and the next step does not open.
                val salesLeadId = data?.optString("salesLeadId")?.takeIf { it.isNotEmpty() }
                salesLeadId?.let {
                    // The server's id is stored before the data is handed on, so step two receives
                    // it inside onBoardingData.
                    onBoardingData.salesLeadId = salesLeadId
                    val activityIntent = Intent(
                        this@StepOneActivityV2, StepTwoActivityV2::class.java
                    ).putExtra("onBoardingData", onBoardingData)
                    // Request code 3 matches the branch in onActivityResult that takes back the
                    // updated onBoardingData.
                    startActivityForResult(activityIntent, 3)
                }
            } else {
                // With no body, the server error message is shown if there is one; otherwise
                // nothing happens.
                result.second?.error?.message?.let {
                    showMessage(it)
                }
            }
        }
    }

    /**
     * Sends zipCode and cityId as query parameters, parses the body with Gson into
     * PincodeServiceability, and maps response.isServiceable through fromValue into an
     * OutcomeState. Each state sets the pincode label or tooltip differently, and any other state
     * changes nothing.
     */
    private fun checkPincodeServiceability(zipCode: String, cityId: String) {
        launch {
            val urlParams = HashMap<String, Any>()
            urlParams["zipCode"] = zipCode
            urlParams["cityId"] = cityId
            val result = doGet(
                url = ApiEndpoints.LoginEndpoint.checkPincodeUrl(),
                paramMap = urlParams
            )
            val responseBody = result.first
            if (responseBody != null) {
                try {
                    val cityInfo =
                        Gson().fromJson(responseBody, PincodeServiceability::class.java)
                    when (fromValue(cityInfo?.response?.isServiceable)) {
                        OutcomeState.OutcomeStateSuccess -> {
                            mBinding.pincodeRequiredTv.visibility = View.INVISIBLE
                            tooltip?.dismiss()
                        }

                        // This state hides the label and shows its message in a tooltip with the
                        // server's icon. The tooltip opens only inside the image-load callback, so
                        // when imagePath is null no message appears at all.
                        OutcomeState.OutcomeStateFailure -> {
                            mBinding.pincodeRequiredTv.visibility = View.INVISIBLE
                            val message = cityInfo?.response?.message
                                ?: resources.getString(R.string.something_went_wrong)
                            cityInfo?.response?.imagePath?.let { imgPath ->
                                ImageUtils.loadImage(
                                    this@StepOneActivityV2,
                                    imgPath
                                ) { icon ->
                                    showTooltip(
                                        message,
                                        icon
                                    )
                                }
                            }
                        }

                        // This state shows the server message under the field, or
                        // pincode_not_serviceable when there is none, and drops any tooltip.
                        OutcomeState.OutcomeStateEmpty -> {
                            mBinding.pincodeRequiredTv.visibility = View.VISIBLE
                            mBinding.pincodeRequiredTv.text =
                                cityInfo?.response?.message
                                    ?: resources.getString(R.string.pincode_not_serviceable)
                            tooltip?.dismiss()
                        }

                        else -> {
                        }
                    }
                } catch (e: Exception) {
                    // Parsing or UI errors inside this block are reported through ErrorHandler
                    // instead of ending the coroutine with an exception.
                    ErrorHandler.showErrorMessage(this@StepOneActivityV2.rootView, this@StepOneActivityV2, e)
                }
            } else {
                // With no body the label shows the server error message; when that is null as
                // well, the label is shown with null text.
                mBinding.pincodeRequiredTv.visibility =
                    View.VISIBLE
                mBinding.pincodeRequiredTv.text =
                    result.second?.error?.message
            }
        }

    }

    /**
     * Dismisses any old tooltip before building the new one, so at most one stays open. It is
     * anchored under pincodeTooltipView, with the given icon and text, and stored in tooltip so
     * later calls can close it.
     */
    private fun showTooltip(message: String, icon: Drawable) {
        tooltip?.dismiss()
        val toolTip = Tooltip.builder
            .attach(this@StepOneActivityV2, mBinding.pincodeTooltipView)
            .setOutsideTouchable(true)
            .setAutoHide(false, 1000L)
            .setPadding(40, 10, 40, 10)
            .setRadius(20)
            .setArrowHeight(25)
            .setArrowWidth(10)
            .setBorder(Color.parseColor("#EBEBEB"), 2f)
            .setAlignment(Tooltip.Alignment.CENTER)
            .setTextPadding(20)
            .setTextColor(Color.WHITE)
            .setBackgroundColor(Color.parseColor("#363636"))
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            .setTypeface(ResourcesCompat.getFont(this, R.font.primary))
            .setPosition(Tooltip.Position.BOTTOM)
            .setIcon(icon)
            .setShadow(true)
            .setText(message)
            .build()
        tooltip = toolTip
    }

    /**
     * Shows the progress dialog and sends the code as a query parameter. The app-facing referral
     * message decides the result. Example: when referralMessageApp is null, TextUtils.isEmpty is
     * true, so the label shows something_went_wrong in red. Any non-empty message is shown in
     * colorSuccess.
     */
    private fun validateReferralCode(referralCode: String) {
        progressDialog.show()
        launch {
            val urlParams = HashMap<String, Any>()
            urlParams["referralCode"] = referralCode
            val result = doGet(
                url = ApiEndpoints.LoginEndpoint.validateReferralUrl(),
                paramMap = urlParams
            )
            progressDialog.hide()
            result.first?.let {
                try {
                    val referralResponse =
                        Gson().fromJson(it, ReferralResponse::class.java)
                    var message =
                        referralResponse?.response?.referralDetails?.referralMessageApp
                    val isError = TextUtils.isEmpty(message)
                    if (isError) {
                        message = getString(R.string.something_went_wrong)
                        mBinding.referralCodeMessageTv.setTextColor(
                            ContextCompat.getColor(
                                this@StepOneActivityV2,
                                android.R.color.holo_red_light
                            )
                        )
                    }
                    mBinding.referralCodeMessageTv.visibility = View.VISIBLE
                    if (!isError) {
                        mBinding.referralCodeMessageTv.setTextColor(
                            ContextCompat.getColor(
                                this@StepOneActivityV2,
                                R.color.colorSuccess
                            )
                        )
                    }
                    // The message is set as HTML through setHtmlText, so markup that the server
                    // puts in referralMessageApp is shown formatted.
                    mBinding.referralCodeMessageTv.setHtmlText(message.orEmpty())
                } catch (e: Exception) {
                    ErrorHandler.showErrorMessage(this@StepOneActivityV2.rootView, this@StepOneActivityV2, e)
                }
            } ?: run {
                // With no body the label turns red and shows the server error message, which may
                // be null.
                mBinding.referralCodeMessageTv.visibility = View.VISIBLE
                mBinding.referralCodeMessageTv.setTextColor(
                    ContextCompat.getColor(
                        this@StepOneActivityV2,
                        android.R.color.holo_red_light
                    )
                )
                mBinding.referralCodeMessageTv.text =
                    result.second?.error?.message
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before populateFields and setupListeners run, because their
        // calls and the final tracking call use it.
        viewModel = ViewModelProvider(this@StepOneActivityV2).get(
            AuthenticationViewModel::class.java
        )
        // Every later write goes through ?. on salesLeadInfo and its address. If either were null,
        // field edits would be dropped silently, so both are created here first.
        if (onBoardingData.salesLeadInfo == null) {
            onBoardingData.salesLeadInfo = SalesLeadInfo()
        }
        onBoardingData.salesLeadInfo?.let {
            if (it.address == null) {
                it.address = Address()
            }
        }
        // getStringExtra gives null when the extra is missing, which leads populateFields to show
        // the "no referral code" prompt.
        onBoardingData.referralCode = intent.getStringExtra("branch_referral_code")
        // The order matters: views and progressDialog first, then stored values, and listeners
        // last, so filling the fields does not trigger validation or error labels.
        setupViews()
        populateFields()
        setupListeners()
        viewModel.trackSignupS01Shown()
    }

    /**
     * Stores the chosen City and a new State that holds only its name, and enables the pincode
     * field. It also clears the chosen delivery slot, since slots belong to a city. An earlier
     * pincode is kept and is not checked again here.
     */
    private fun onCitySelected(cityInfo: City) {
        mBinding.cityEt.setText(cityInfo.name)
        mBinding.citySelectTv.text = resources.getText(R.string.selected_label)
        mBinding.stateEt.setText(cityInfo.stateName)
        onBoardingData.salesLeadInfo?.address?.city = cityInfo
        onBoardingData.salesLeadInfo?.address?.state = State().apply {
            name = cityInfo.stateName
        }
        mBinding.pincodeEt.isEnabled = true
        mBinding.deliveryTimeET.setText("")
        mBinding.deliveryTimeSelectTv.text = resources.getText(R.string.select_delivery_time)
        onBoardingData.deliveryTime = null
        val selectedCityId = onBoardingData.salesLeadInfo?.address?.city?.id
        val deliveryTimeCache = DeliveryTimeCache
        // The cache is cleared before the refresh starts, so a popup opened while the refresh is
        // running shows no slots rather than the previous city's.
        deliveryTimeCache.clearDeliveryTimes()
        // A city without an id clears the slots but starts no refresh.
        selectedCityId?.let {
            deliveryTimeCache.updateDeliveryTimesFromNetwork(it)
        }
        mBinding.proceedBtn.isEnabled = canProceed
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK changes state. Cancelled pickers and cancelled step-two screens leave
        // onBoardingData as it was.
        when (requestCode) {
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The picker must return a City under "city_object" with RESULT_OK, because
                    // the !! throws when it is missing.
                    onCitySelected(data?.getParcelableExtra<City>("city_object")!!)
                }
            }

            3 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The copy returned by step two replaces the whole object, so edits made there
                    // are kept if this screen submits again. The visible fields are not refilled.
                    onBoardingData = data?.getParcelableExtra<OnBoardingData>("onBoardingData")!!
                }
            }


            else -> {
                // Request codes other than 101 and 3 go to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // System back closes this step at once, matching the layout's back button.
        finish()
    }

    companion object

}
