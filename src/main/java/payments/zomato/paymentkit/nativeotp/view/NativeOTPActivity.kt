/*
 * Collects a one-time password for a card payment, shows bank details supplied by the view model,
 * and returns the outcome to the calling activity. onCreate finds the views, builds the view
 * model, reads the init bundle passed by the companion's startActivityForResult, and then
 * subscribes to the view model's LiveData, which drives the loader, submit button, resend timer
 * and final result. When Play Services is available and the bundle enables autofill, onResume
 * registers an SMS receiver and starts a user-consent session. The consent screen's result brings
 * back the SMS text, a regex from the bundle pulls out the code, and a programmatic click submits
 * it. isSmsBroadcastRegistered and isOtpSubmitted are shared between the lifecycle callbacks and
 * the submit path, and decide when the receiver may be registered again.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import app.dialog.PaymentsDialog
import com.zomato.zimageloader.ZImageLoader as ImageLoader
import app.resource.Resource
import app.util.isGmsAvailable
import com.zomato.android.zcommons.utils.KeyboardUtil.KeyboardHelper.hideKeyboard
import ui.setViewText
import com.zomato.android.zcommons.utils.KeyboardUtil.KeyboardHelper.showKeyboard
import ui.showKeyboardInWindow

import java.lang.ref.WeakReference
import java.util.regex.Matcher
import java.util.regex.Pattern

import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.ui.atoms.PaymentsTextInputField
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.cancellation.CancellationRequest
import payments.zomato.paymentkit.cancellation.PaymentCancellation
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.setUnderlineClickableText
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPActivityViewModel
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

import ui.animation.fadeIn

class NativeOTPActivity : BaseActivity() {
    private var nativeOTPOverlay: PaymentsNoContentView? = null
    private var nativeOTPMessage: PaymentsTextView? = null
    private var nativeOTPEditText: PaymentsTextInputField? = null
    private var nativeOTPResend: PaymentsTextView? = null
    private var renamedNativeOTPConfirm: PaymentsButtonWithLoader? = null
    private var renamedNativeOTPTime: PaymentsTextView? = null
    private var nativeOTPRedirectToBank: PaymentsTextView? = null
    private var nativeOTPBankLogo: ImageView? = null
    /**
     * Bundle received under INIT_BUNDLE, assigned in setUpViewActions; until then it is null and
     * trackNativeOtpData does nothing. Keys read from it are track_id, native_otp_autofill_regex
     * and native_otp_should_autofill.
     */
    private var initBundle: Bundle? = null
    /**
     * Assigned in setUpView and used only when a failure must display an error message.
     */
    private lateinit var nativeOTPErrorContainer:LinearLayout
    private lateinit var nativeOTPErrorText:PaymentsTextView
    private var nativeOTPSubmit: PaymentsButtonWithLoader? = null
    private var nativeOTPBankName: PaymentsTextView? = null
    private var nativeOTPActivityViewModel: NativeOTPActivityViewModel? = null
    /**
     * Guards unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
     * registered; every register and unregister updates this flag.
     */
    private var isSmsBroadcastRegistered = false
    /**
     * Set on the first submit and never cleared here, so after a submit onResume stops
     * re-registering the SMS receiver.
     */
    private var isOtpSubmitted = false
    private var cardId:String?=null

    /**
     * The cast throws if the bundle or its track_id is missing. Yes starts the server-side
     * cancellation; No only dismisses the dialog.
     */
    private fun cancelTransactionDialog() {
        val trackID = initBundle?.getString("track_id") as String
        val handler = WeakReference(object : PaymentsDialog.ButtonListener {
            override fun onPositiveButtonClicked(zCustomDialog: PaymentsDialog) {
                handleUserCancellation(trackID, zCustomDialog)
            }

            override fun onNegativeButtonClicked(zCustomDialog: PaymentsDialog) = zCustomDialog.dismiss()
        })
        if (handler.get() == null) return
        PaymentsDialog.Builder(this)
            .setTitle(resources.getString(R.string.renamedpayment_cancel_transaction))
            .setPositiveText(resources.getString(R.string.renamedyes))
            .setNegativeText(resources.getString(R.string.renamedno))
            .setListener(handler.get())
            .show()
            .setCancelable(false)
    }

    /**
     * Runs whether or not the cancellation succeeded and returns BACK_PRESSED_RESULT_CODE (100)
     * with no data, so the caller can tell the user left the page.
     */
    private fun closeNativeOTPPage(zCustomDialog: PaymentsDialog) {
        zCustomDialog.hideNoContent()
        zCustomDialog.dismiss()
        setResult(BACK_PRESSED_RESULT_CODE)
        finish()
    }

    /**
     * Uses the first match (group 0) of the bundle's regex as the OTP. For example, a regex of six
     * digits on "Your code is 123456" fills "123456". If there is no regex or no match, nothing
     * changes and the receiver stays registered.
     */
    private fun extractDigitsAndSubmit(message: String) {
        trackNativeOtpData("SDKNativeOtpAutoRead")
        val regex = initBundle?.getString("native_otp_autofill_regex")
        if(regex!=null) {
            val pattern: Pattern = Pattern.compile(regex)
            val matcher: Matcher = pattern.matcher(message)
            if (matcher.find()) {
                nativeOTPEditText?.editText?.setText(matcher.group(0))
                // Moves the cursor to the end of the filled code; 0 is the fallback when the text
                // cannot be read.
                nativeOTPEditText?.editText?.setSelection(nativeOTPEditText?.editText?.text?.toString()?.length ?: 0)
                // Goes through the submit listener, so tracking, disabling resend, setting
                // isOtpSubmitted and unregistering all happen there. The call below then finds the
                // flag already cleared, unless the listener returned early.
                nativeOTPSubmit?.performClick()
                unregisterSmsReceiver()
            }
        }
    }

    /**
     * The cancellation carries the reason user_cancellation and is observed with this activity as
     * owner. LOADING shows the dialog's overlay; SUCCESS and ERROR both close the page, so a
     * failed cancellation still exits.
     */
    private fun handleUserCancellation(trackId: String, zCustomDialog: PaymentsDialog) {
        val renamedCancellationRequest = CancellationRequest(trackId, "user_cancellation")
        val renamedCancellation = PaymentCancellation(renamedCancellationRequest, PaymentsGlobalStore.globalService)
        renamedCancellation.cancellationResult.observe(this, Observer {
            when (it.status) {
                Resource.Status.LOADING -> zCustomDialog.showNoContent()
                Resource.Status.SUCCESS, Resource.Status.ERROR -> closeNativeOTPPage(zCustomDialog)
                else -> {
                }
            }
        })
        renamedCancellation.cancelTransaction()
    }

    /**
     * getBoolean yields false for a missing key, so autofill is off unless the bundle turns it on
     * and Play Services is present.
     */
    private fun isValidForOTPAutofill(): Boolean {
        if (isGmsAvailable() && initBundle != null) {
            initBundle?.getBoolean("native_otp_should_autofill")?.let {
                    return it
                }
        }
        return false
    }

    /**
     * A null sender accepts an SMS from any number. Play Services then sends SMS_RETRIEVED_ACTION
     * to smsVerificationReceiver, either with a consent intent or with a timeout status.
     */
    private fun setOTPListener() {
        SmsRetriever.getClient(this)?.startSmsUserConsent(null)
    }

    private fun setUpActionBar() {
        title = ""
    }

    /**
     * Every observer uses this activity as lifecycle owner, so it fires only while the activity is
     * started and is removed on destroy.
     */
    private fun setUpObservers() {
        nativeOTPActivityViewModel?.pageFillData?.observe(this, Observer {
            it?.let {
                setViewText(nativeOTPMessage, it.otpMessageText)
                nativeOTPSubmit?.setText(it.otpConfirmButtonText)
                nativeOTPResend?.setText(it.otpResendText)
                nativeOTPBankName?.setText(it.otpBankName)
                // renamedNativeOTPConfirm and nativeOTPSubmit are found from the same view id, so
                // this write replaces the otpConfirmButtonText set a few lines above.
                renamedNativeOTPConfirm?.setText(it.otpScreenButtonText)
                ImageLoader.loadImage(
                    nativeOTPBankLogo,
                    it.otpBankLogoImgUrl
                )
                setTitle(it.otpScreenTitle)
            }
        })

        // Waits 500 ms, then clears and requests focus to force a real focus change before showing
        // the keyboard. The finishing or destroyed check skips this when the activity is closing.
        nativeOTPActivityViewModel?.focusLD?.observe(this, Observer {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                val activity = if (!isFinishing and !isDestroyed) this else null
                activity?.let {
                    nativeOTPEditText?.clearFocus()
                    nativeOTPEditText?.requestFocus()
                    nativeOTPEditText?.editText?.let { editText ->
                        showKeyboardInWindow(
                            editText,
                            it.window
                        )
                    }
                }
            }, 500)
        })


        // Hides the keyboard on each emission; the overlay covers the form while the value is
        // true.
        nativeOTPActivityViewModel?.pageLoaderStatus?.observe(this, Observer {
            it?.let {
                hideKeyboard(this)
                if (it) {
                    nativeOTPOverlay?.visibility = View.VISIBLE
                } else
                    nativeOTPOverlay?.visibility = View.GONE
            }
        })

        nativeOTPActivityViewModel?.submitEnabledStatus?.observe(this, Observer {
            it?.let {
                nativeOTPSubmit?.isEnabled = it
            }
        })

        nativeOTPActivityViewModel?.toastMessage?.observe(this, Observer {
            it?.let {
                hideKeyboard(this)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        nativeOTPActivityViewModel?.submitButtonLoader?.observe(this, Observer {
            it?.let {
                nativeOTPSubmit?.setIsLoading(it)
            }
        })

        // The emitted value is the track id, returned with payment_status 0 and RESULT_OK.
        nativeOTPActivityViewModel?.paymentSuccessResponse?.observe(this, Observer {
            it?.let {
                hideKeyboard(this)
                val intent = Intent()
                val extras = Bundle()
                extras.putString("track_id", it)
                extras.putInt("payment_status", 0)
                intent.putExtras(extras)
                setResult(RESULT_OK, intent)
                finish()
            }
        })

        // Tracking and hiding the keyboard run even when the value is null. Only
        // FailWithDisplayingError shows the message and sets status 1; the other two variants pass
        // their own status and finish at once.
        nativeOTPActivityViewModel?.paymentFailureResponse?.observe(this, Observer {
            trackNativeOtpData("SDKNativeOtpFailure")
            hideKeyboard(this)
            val intent = Intent()
            val extras = Bundle()
            it?.let {
                when (it) {
                    is NativeOTPStatusObj.FailWithDisplayingError -> {
                        extras.putString("message", it.displayErrorMessage)
                        extras.putInt("payment_status", 1)
                        nativeOTPErrorText.setText(it.displayErrorMessage)
                        nativeOTPErrorContainer.fadeIn()
                        intent.putExtras(extras)
                        setResult(RESULT_OK, intent)
                        // Keeps the error visible for 2000 ms before closing; the result is
                        // already set, and the guard avoids finishing an activity that is already
                        // closing.
                        Handler().postDelayed(Runnable {
                            if(!isFinishing && !isDestroyed)
                            finish()
                        }, 2000)
                    }
                    is NativeOTPStatusObj.FailWithoutDisplayingError -> {
                        extras.putInt("payment_status", it.status)
                        intent.putExtras(extras)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    is NativeOTPStatusObj.UnknownStatus ->
                    {
                        extras.putInt("payment_status", it.status)
                        intent.putExtras(extras)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })

        nativeOTPActivityViewModel?.liveDataResendTimer?.observe(this, Observer {
            renamedNativeOTPTime?.setText(it)
        })

        // An empty link leaves the text untouched. A tap opens the web view with the same init
        // bundle under request code 910, and onActivityResult forwards that result.
        nativeOTPActivityViewModel?.bankLink?.observe(this, Observer {
            if(nativeOTPRedirectToBank != null && !TextUtils.isEmpty(it)) {
                nativeOTPRedirectToBank?.let { textView ->
                    setUnderlineClickableText(
                        it,
                        textView,
                        R.color.payments_red_500
                    ) {
                        trackNativeOtpData("SDKNativeOtpRedirectionPressed")
                        val intent = Intent(this, PaymentWebviewActivity::class.java)
                        initBundle?.let {
                            intent.putExtras(it)
                        }
                        startActivityForResult(intent, 910)
                    }
                }
            }
        })

        nativeOTPActivityViewModel?.liveDataShowRedirection?.observe(this, Observer {
            if(it)
            {
                nativeOTPRedirectToBank?.visibility = View.VISIBLE
            }
            else
            {
                // INVISIBLE keeps the link's layout space, so the form does not shift when it is
                // hidden.
                nativeOTPRedirectToBank?.visibility = View.INVISIBLE
            }
        })

        // While resend is enabled it is red and the countdown is hidden; while disabled it is grey
        // and the countdown shows.
        nativeOTPActivityViewModel?.liveDataEnabledResend?.observe(this,androidx.lifecycle.Observer {
            if(it)
            {
                nativeOTPResend?.setTextColor(resources.getColor(R.color.payments_red_500))
            } else {
                nativeOTPResend?.setTextColor(resources.getColor(R.color.payments_grey_400))
            }
            nativeOTPResend?.isEnabled = it

            if(it)
                renamedNativeOTPTime?.visibility = View.GONE
            else
                renamedNativeOTPTime?.visibility = View.VISIBLE
        })

        nativeOTPActivityViewModel?.liveDataShowResend?.observe(this,androidx.lifecycle.Observer {
            if(it)
                nativeOTPResend?.visibility = View.VISIBLE
            else
                nativeOTPResend?.visibility = View.INVISIBLE
        })
    }

    /**
     * Focuses the OTP field and opens the keyboard as soon as the layout is bound.
     */
    private fun setUpView() {
        nativeOTPEditText = findViewById(R.id.renamedNativeOTPField)
        nativeOTPSubmit = findViewById(R.id.renamedNativeOTPConfirm)
        nativeOTPResend = findViewById(R.id.renamedNativeOTPResend)
        nativeOTPBankLogo = findViewById(R.id.renamedNativeOTPBankLogo)
        nativeOTPRedirectToBank = findViewById(R.id.renamedNativeOTPBankMessage)
        renamedNativeOTPTime = findViewById(R.id.renamedNativeOTPTime)
        renamedNativeOTPConfirm = findViewById(R.id.renamedNativeOTPConfirm)
        nativeOTPMessage = findViewById(R.id.renamedNativeOTPMessage)
        nativeOTPOverlay = findViewById(R.id.renamedoverlay_viewholder_renamed)
        nativeOTPErrorContainer=findViewById(R.id.errorContainer)
        nativeOTPErrorText=findViewById(R.id.errorText)
        nativeOTPBankName = findViewById(R.id.nativeOTPBankName)
        nativeOTPEditText?.requestFocus()
        showKeyboard(nativeOTPEditText)
    }

    /**
     * Must run after setUpViewModel because fillView needs the view model. The cast and the !!
     * throw if the intent has no INIT_BUNDLE.
     */
    private fun setUpViewActions() {
        initBundle = intent.extras?.get(INIT_BUNDLE) as Bundle
        nativeOTPActivityViewModel?.fillView(initBundle!!, application)
        cardId = intent?.getStringExtra("card_id")
        nativeOTPEditText?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every change, including the programmatic fill from autofill, passes the full
                // text to the view model.
                nativeOTPEditText?.editText?.let { nativeOTPActivityViewModel?.handleOTPFill(it.text.toString()) }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        nativeOTPResend?.setOnClickListener{
            trackNativeOtpData("SDKNativeOtpResendTapped")
            nativeOTPActivityViewModel?.handleResendClick()
        }
        nativeOTPSubmit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Returns without submitting if the field has no editable text.
                val data = nativeOTPEditText?.editText?.text ?: return
                trackNativeOtpData("SDKNativeOtpSubmitTapped")
                // Resend and the bank link are disabled so no second flow starts while the OTP is
                // being confirmed.
                nativeOTPResend?.isEnabled = false
                nativeOTPRedirectToBank?.isEnabled = false
                isOtpSubmitted = true
                // Unregistered before confirming, so an SMS arriving later cannot start another
                // consent prompt.
                unregisterSmsReceiver()
                nativeOTPActivityViewModel?.handleConfirm(data.toString())
            }
        })
        trackNativeOtpData("SDKNativeOTPLoaded")
    }

    private fun setUpViewModel() {
        // The creator is a non-null lambda, so the factory path is the one taken;
        // ViewModelProvider keeps one instance per activity scope, including across configuration
        // changes.
        val creator: (() -> NativeOTPActivityViewModel)? = { NativeOTPActivityViewModel() }
        nativeOTPActivityViewModel = if (creator == null) {
            ViewModelProvider(this).get(
                NativeOTPActivityViewModel::class.java
            )
        } else {
            ViewModelProvider(
                this,
                BaseViewModelFactory(creator))
                .get(NativeOTPActivityViewModel::class.java)
        }
    }

    /**
     * Each event carries the card id and the bundle's track_id; events fired before initBundle is
     * set are dropped.
     */
    private fun trackNativeOtpData(eventName: String, extraData: String? = null) {
        initBundle?.let { bundle ->
            track(eventName, cardId, bundle.getString("track_id"), extraData)
        }
    }


    private fun unregisterSmsReceiver()
    {
        if(isSmsBroadcastRegistered) {
            unregisterReceiver(smsVerificationReceiver)
            isSmsBroadcastRegistered = false
        }
    }

    /**
     * Request code that matches the SMS consent screen's result in onActivityResult.
     */
    private val REQUEST_USER_CONSENT_OTP = 1
    /**
     * Registered with SmsRetriever.SEND_PERMISSION, so only holders of that permission can deliver
     * to it. The cast throws if the status extra is absent, and status codes other than SUCCESS
     * and TIMEOUT are ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                // A submission is already in progress, so a further SMS is only tracked
                if (nativeOTPActivityViewModel?.submitButtonLoader?.value==true) {
                    // This event is sent with the track id only, without the card id.
                    track("SDKNativeOtpMultipleSMS", initBundle?.getString("track_id"))
                } else {
                    when (smsRetrieverStatus.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                            // Both failures are only tracked, so the user can still type the OTP
                            // by hand.
                            try {
                                startActivityForResult(consentIntent, REQUEST_USER_CONSENT_OTP)
                            } catch (e: ActivityNotFoundException) {
                                trackNativeOtpData("SDKNativeOtpUserConsentException")
                            } catch (e: Exception) {
                                trackNativeOtpData("SDKNativeOtpIntentNotValid", e.message)
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> {
                            // The receiver stays registered, but no new consent session starts
                            // here.
                            trackNativeOtpData("SDKNativeOtpUserConsentTimeout")
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // 910 is the request code of the bank redirection web view
        if (requestCode == 910) {
            // Forwards the web view's result code and data unchanged and closes this page.
            setResult(resultCode, data)
            finish()
        } else if (requestCode == REQUEST_USER_CONSENT_OTP) {
            // A null SMS extra leaves the form as it is.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                message?.let {
                    extractDigitsAndSubmit(message)
                }
            } else {
                // On denial, or an empty result, a new consent session starts so the next SMS can
                // prompt again.
                setOTPListener()
                trackNativeOtpData("SDKNativeOtpUserConsentDenied")
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does not call super, so back never closes the page directly; closing happens only through
     * the dialog's Yes.
     */
    override fun onBackPressed() {
        cancelTransactionDialog()
        trackNativeOtpData("SDKNativeOtpBackPressed")
        hideKeyboard(this)
    }

    /**
     * Order matters: views first, then the view model, then setUpViewActions, which reads the
     * bundle and calls fillView, and finally the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_native_otp)
        setUpActionBar()
        setUpView()
        setUpViewModel()
        setUpViewActions()
        setUpObservers()

    }

    override fun onDestroy() {
        super.onDestroy()
        nativeOTPActivityViewModel?.dismissTimer()
    }

    /**
     * Launching the consent screen also pauses this activity, so the receiver is dropped here and
     * registered again on resume.
     */
    override fun onPause() {
        if(isValidForOTPAutofill())
        {
            if(isSmsBroadcastRegistered)
                unregisterSmsReceiver()
        }
        super.onPause()
    }

    /**
     * Registers the receiver only while autofill is valid, nothing is registered yet and no OTP
     * has been submitted, then starts a fresh consent session.
     */
    override fun onResume() {
        super.onResume()
        if(isValidForOTPAutofill())
        {
            if(!isSmsBroadcastRegistered && !isOtpSubmitted)
            {
                registerReceiver(
                    smsVerificationReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
                isSmsBroadcastRegistered = true
                setOTPListener()
            }
        }
    }

    /**
     * INIT_BUNDLE is the extra key that setUpViewActions requires; startActivityForResult is the
     * launch path that puts the bundle under it.
     */
    companion object {
        const val INIT_BUNDLE = "init_bundle"
        const val BACK_PRESSED_RESULT_CODE = 100;

        @JvmStatic
        fun startActivityForResult(activity: Activity,requestCode: Int,initBundle: Bundle)
        {
            val intent = Intent(activity, NativeOTPActivity::class.java)
            intent.putExtra(INIT_BUNDLE,initBundle)
            activity.startActivityForResult(intent,requestCode)
        }
    }
}
