/*
 * A transparent activity that runs one payment flow, chosen by the view model from the required
 * "handle" extra, and turns whatever comes back into a single result for its own caller.
 * setUpViewModel has to run before setUpObservers, which subscribes to the view model's LiveData
 * and opens the matching child screen or UPI app for each emission. Child results come back to
 * onActivityResult and are routed by request code. UPI app responses first go through
 * completePayment, and a pending reply from the server opens UPI polling. Each branch ends in one
 * of the transaction* helpers, which set the activity result, most of them with a "status" extra,
 * and finish.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zomato.android.zcommons.utils.GsonProvider

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsUtil as GooglePayUtils

import android.text.TextUtils as StringUtils

import org.json.JSONObject

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.common.BaseViewModelFactory
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.completePayment.CompletePaymentApiResponse
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.UtilsUpiHandler
import payments.zomato.paymentkit.paymentszomato.viewmodel.PaymentsActivityViewModel
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.paymentkit.visasingleclick.view.VSCPaymentProcessingActivity
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

import retrofit2.Call
import retrofit2.Response

import payments.zomato.paymentkit.models.PaymentInstrument

class PaymentsActivity : BaseTransparentActivity() {

    private lateinit var paymentsActivityViewModel: PaymentsActivityViewModel

    /**
     * Request codes for the child screens. Each observer launches with one of them, and
     * onActivityResult routes on the same value, so changing one here changes both ends.
     */
    private val LAZYPAY_PAYMENT = 1
    private val NATIVE_OTP_FLOW = 2
    private val REDIRECTION_FLOW = 3
    private val DIRECT_POLLING_FLOW = 4
    private val VERIFICATION_POLLING_FLOW = 5
    private val BANK_TRANSFER_FLOW = 6
    private val VISA_SINGLE_CLICK_FLOW = 7
    private val RETRY_FLOW = 8
    private val PAYMENTS_ENVIRONMENT = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.renamedactivity_payments)

        // The view model must exist before the observers are attached, because setUpObservers
        // reads the lateinit property.
        setUpViewModel()

        setUpObservers()

        // Only a fresh start begins the flow. After recreation, the ViewModelProvider returns the
        // same view model, and the pending child result still arrives in onActivityResult, so
        // starting the flow again would launch a second child.
        if (savedInstanceState == null) {
            handleFunctionality()
        }
    }

    private fun setUpObservers() {
        paymentsActivityViewModel.apply {
            openBankTransferViewLD.observe(
                this@PaymentsActivity,
                Observer { data ->
                    BankTransferVerificationActivity.startForResult(
                        this@PaymentsActivity,
                        data,
                        BANK_TRANSFER_FLOW
                    )
                })
            // The UPI handler gets the activity only while it is alive. The redirection event is
            // tracked only when handleUPIPayments returns true.
            openIntentBasedAppLD.observe(this@PaymentsActivity, Observer { upiIntentData ->
                if (!this@PaymentsActivity.isFinishing && !this@PaymentsActivity.isDestroyed) {
                    if (UtilsUpiHandler.handleUPIPayments(
                            this@PaymentsActivity,
                            upiIntentData
                        )
                    ) {
                        track(
                            "SDKUPIAppRedirectionSuccess",
                            intent.extras?.getString("track_id"), upiIntentData?.getTrackingData()
                        )
                    }
                }
            })
            openOTPVerificationViewLD.observe(this@PaymentsActivity,
                Observer { data ->
                    startActivityForResult(
                        Intent(this@PaymentsActivity, LinkWalletActivity::class.java).apply {
                            putExtras(data)
                        },
                        LAZYPAY_PAYMENT
                    )
                })
            openNativeOTPViewLD.observe(this@PaymentsActivity,
                Observer { data -> NativeOTPActivity.startActivityForResult(this@PaymentsActivity, NATIVE_OTP_FLOW, data) })
            openRedirectionFlowLD.observe(this@PaymentsActivity, Observer {
                startActivityForResult(
                    Intent(this@PaymentsActivity, PaymentWebviewActivity::class.java).apply {
                        putExtras(it)
                    },
                    REDIRECTION_FLOW
                )
            })
            // The bundle must carry both "init_model" and "polling_data"; the casts here are
            // non-null.
            openDirectPollingViewLD.observe(this@PaymentsActivity, Observer { data ->
                val initModel = data.getSerializable("init_model") as InitModel
                val pollingData = data.getSerializable("polling_data") as PollingData
                VPAVerificationActivity.startActivityForResult(
                    this@PaymentsActivity,
                    initModel,
                    pollingData,
                    DIRECT_POLLING_FLOW
                )
            })
            // The failure message is read from this activity's launching intent, not from the
            // LiveData value.
            intentBasedAppNotPresent.observe(this@PaymentsActivity, Observer {
                val intentFailure = Intent()
                intentFailure.putExtra("message", intent.extras?.getString("message"))
                transactionFailed(intentFailure)
            })
            openVSCPaymentProcessingLD.observe(this@PaymentsActivity, Observer {
                startActivityForResult(
                    Intent(this@PaymentsActivity, VSCPaymentProcessingActivity::class.java).apply {
                        putExtra("vsc_init_data", it)
                    }, VISA_SINGLE_CLICK_FLOW
                )
            })
        }
    }

    private fun setUpViewModel() {
        val bundle = intent.extras
        // A missing "handle" stops the activity at once. "page_data" is passed on as it is and may
        // be null.
        val handle = bundle?.getString("handle")
            ?: throw RuntimeException("[CRASH] SDK does not understand what to handle")
        val pageData = bundle?.get("page_data")
        // The factory lambda runs only when no view model exists yet. After recreation, the handle
        // and page data from the first creation stay in use.
        paymentsActivityViewModel = ViewModelProvider(
            this@PaymentsActivity,
            BaseViewModelFactory { PaymentsActivityViewModel(handle, pageData) }
        ).get(PaymentsActivityViewModel::class.java)
    }

    private fun handleFunctionality() {
        paymentsActivityViewModel.handleFlow()
    }

    private fun transactionCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun transactionFailed(intent: Intent) {
        // Retry data is read from the launching intent, not from the intent passed in.
        val makePaymentRetryData =
            this@PaymentsActivity.intent.extras?.get("make_payment_retry_data") as? Bundle

        // When retry data exists, a failure is reported as status "retry" with the instrument and
        // method request, so the caller can pay again. Only the message is taken from the given
        // intent. Otherwise the given intent itself is returned with status "failed".
        if (makePaymentRetryData != null) {
            val message = intent.getStringExtra("message")
            val trackId = this@PaymentsActivity.intent?.extras?.getString("track_id")
            val paymentInstrument =
                makePaymentRetryData.get("payment_instrument") as PaymentInstrument
            val paymentMethodRequest =
                makePaymentRetryData.get("payment_method_request") as PaymentMethodRequest?
            val intent = Intent().apply {
                putExtra("track_id", trackId)
                putExtra("message", message)
                putExtra("payment_instrument", paymentInstrument)
                putExtra("payment_method_request", paymentMethodRequest)
                putExtra("status", "retry")
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            intent.putExtra("status", "failed")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Returns the child's own result data unchanged, apart from the added status "retry".
     */
    private fun transactionRetry(intent: Intent) {
        intent.putExtra("status", "retry")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Used for any outcome that cannot be confirmed: unexpected codes, missing data, a network
     * failure or the back button.
     */
    private fun transactionStateUnknown(intent: Intent) {
        intent.putExtra("status", "unknown")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun transactionSucceeded(intent: Intent) {
        intent.putExtra("status", "success")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Routing follows the request code. The two fixed codes come from the UPI intent app and the
     * Google Pay SDK; the rest match the request code constants above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result from a UPI intent based app
        if (requestCode == 7997) {
            handleResponseFromIntentBasedApp(data)
        // Result from the Google Pay SDK
        } else if (requestCode == 7990) {
            // track_id defaults to "" here, while the helpers called below expect it present.
            val trackId = intent.extras?.getString("track_id", "")
            var response: String?
            when (resultCode) {
                Activity.RESULT_OK -> {
                    response = GooglePayUtils.getPaymentResponse(data)
                    track(
                        "SDKUpiGpayPaymentSuccess",
                        trackId
                    )
                    handleResponseFromSDKApp(response)
                }
                Activity.RESULT_CANCELED -> {
                    // A cancel is not ended locally. It is encoded as {"error":"0"} and still sent
                    // to the server through completePayment, so the server reply decides the
                    // status.
                    response = JSONObject().apply { put("error", "0") }.toString()
                    handleResponseFromSDKApp(response)
                    track(
                        "SDKUpiGpayPaymentCancelled",
                        trackId
                    )
                }
                // Result code 1 is treated as an error. The error code comes from the data extra
                // and defaults to 8 when that extra is missing, and it is forwarded as JSON, e.g.
                // {"error":8}.
                1 -> {
                    val error = data?.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", 8)
                    response = JSONObject().apply { put("error", error) }.toString()
                    handleResponseFromSDKApp(response)
                    track(
                        "SDKUpiGpayPaymentFailed",
                        trackId,
                        error.toString()
                    )
                }
            }
        } else if (requestCode == DIRECT_POLLING_FLOW || requestCode == VERIFICATION_POLLING_FLOW || requestCode == BANK_TRANSFER_FLOW) {
            val verificationIntent = Intent()
            // Without a "comm_model" in the result, the outcome is reported as unknown.
            if (data != null && data.extras != null && data.extras?.getSerializable("comm_model") != null) {
                val paymentVerificationCommModel =
                    data.extras?.getSerializable("comm_model") as PaymentVerificationCommModel
                verificationIntent.apply {
                    putExtra("message", paymentVerificationCommModel.message)
                }
                // Success takes precedence. A model with status true counts as success even if
                // userManuallyCancelled is also set.
                if (paymentVerificationCommModel.status) {
                    transactionSucceeded(verificationIntent)
                } else if (paymentVerificationCommModel.userManuallyCancelled) {
                    transactionCancelled()
                } else {
                    transactionFailed(verificationIntent)
                }
            } else {
                transactionStateUnknown(verificationIntent)
            }
        } else if (requestCode == NATIVE_OTP_FLOW) {
            val nativeOTPIntent = Intent()
            // A "payment_status" extra takes precedence over the result code: 0 is success, 1 is
            // failed and 4 is unknown.
            val paymentStatus = data?.extras?.get("payment_status") as? Int
            if (paymentStatus != null) {
                nativeOTPIntent.apply {
                    putExtra("message", data?.extras?.getString("message"))
                }
                when (paymentStatus) {
                    0 -> transactionSucceeded(nativeOTPIntent)
                    1 -> transactionFailed(nativeOTPIntent)
                    4 -> transactionStateUnknown(nativeOTPIntent)
                }
            } else {
                // Without a payment status, the result code decides. 100 and 998 cancel, 999
                // succeeds, and 997 fails with the child's message. Any other code, including
                // RESULT_OK, is unknown.
                when (resultCode) {
                    100 -> transactionCancelled()
                    998 -> transactionCancelled()
                    999 -> transactionSucceeded(nativeOTPIntent)
                    997 -> {
                        nativeOTPIntent.apply {
                            putExtra("message", data?.extras?.getString("message"))
                        }
                        transactionFailed(nativeOTPIntent)
                    }
                    else -> {
                        transactionStateUnknown(nativeOTPIntent)
                    }
                }
            }
        } else if (requestCode == REDIRECTION_FLOW) {
            val redirectionFlowIntent = Intent()

            // The same codes as the native OTP fallback, except that 100 is not a cancel here and
            // ends as unknown.
            when (resultCode) {
                998 -> transactionCancelled()
                999 -> transactionSucceeded(redirectionFlowIntent)
                997 -> {
                    redirectionFlowIntent.apply {
                        putExtra("message", data?.extras?.getString("message"))
                    }
                    transactionFailed(redirectionFlowIntent)
                }
                else -> transactionStateUnknown(redirectionFlowIntent)
            }
        } else if (requestCode == LAZYPAY_PAYMENT) {
            val lazypayIntent = Intent()
            // This flow has no cancel code; 998 or a back press in the child ends as unknown.
            when (resultCode) {
                999 -> transactionSucceeded(lazypayIntent)
                997 -> {
                    transactionFailed(lazypayIntent)
                }
                else -> transactionStateUnknown(lazypayIntent)
            }
        } else if (requestCode == RETRY_FLOW) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // RESULT_OK with no data leaves this activity open with no result set.
                    if (data != null) transactionRetry(data)
                }
                Activity.RESULT_CANCELED -> transactionCancelled()
            }
        } else if (requestCode == VISA_SINGLE_CLICK_FLOW) {
            // The message is copied only when the child supplied one, so a missing message adds no
            // extra.
            val vscIntent = Intent()
            data?.extras?.run {
                getString("message")?.let { vscIntent.putExtra("message", it) }
            }

            // This flow uses its own result codes, e.g. 101 becomes failed with the copied
            // message. RESULT_CANCELED cancels.
            when (resultCode) {
                Activity.RESULT_CANCELED -> transactionCancelled()
                100 -> transactionSucceeded(vscIntent)
                101 -> transactionFailed(vscIntent)
                102 -> transactionStateUnknown(vscIntent)
            }
        }
    }

    /**
     * Back does not call super and never cancels: it finishes with status "unknown".
     */
    override fun onBackPressed() {
        transactionStateUnknown(Intent())
    }

    private fun handleResponseFromIntentBasedApp(intent: Intent?) {
        // A null result intent is still sent to the server, with an empty result string.
        val result = if (intent == null) "" else processIntentResult(intent)
        // track_id and flow_type must be on the launching intent; both are passed on to
        // completePayment.
        val trackId = this.intent.extras?.getString("track_id")!!
        val flowType = this.intent.extras?.getString("flow_type")!!

        track(
            "SDKRedirectionFromUPIAppSuccess",
            trackId,
            result
        )
        completePayment(trackId, result, flowType)
    }

    /**
     * Every extra is written into a string map and serialised as JSON. getString falls back to ""
     * for non-string or null values, so extras a="x" and b=5 give {"a":"x","b":""}. Without
     * extras, the result is "".
     */
    private fun processIntentResult(intent: Intent): String {
        var result = ""
        if (intent.extras != null) {
            val response = hashMapOf<String, String>()
            intent.extras!!.keySet().toList().forEach {
                response[it] = intent.extras!!.getString(it, "")
            }
            result = GsonProvider.getGson().toJson(response)
        }
        return result
    }

    /**
     * Same path as the intent app, but the result is the SDK's response string, and null is sent
     * as "".
     */
    private fun handleResponseFromSDKApp(result: String?) {
        val trackId = this.intent.extras?.getString("track_id")!!
        val flowType = this.intent.extras?.getString("flow_type")!!

        track(
            "SDKRedirectionFromUPIAppSuccess",
            trackId,
            result
        )

        completePayment(trackId, result ?: "", flowType)

    }

    /**
     * Hands the raw app response to the server, which decides the final outcome. Status 0 is
     * success, 1 is failed and 2 is pending, which starts UPI polling.
     */
    private fun completePayment(trackId: String, result: String, flowType: String) {
        val apiCall =
            PaymentsGlobalStore.globalService
                .completePayment(flowType, trackId, result)

        apiCall.enqueue(object : APICallback<CompletePaymentApiResponse.Container>() {
            override fun onFailureImpl(
                call: Call<CompletePaymentApiResponse.Container>,
                t: Throwable
            ) {
                // A network or call failure is reported as unknown, since the payment may still
                // have gone through.
                transactionStateUnknown(Intent())
            }

            override fun onResponseImpl(
                call: Call<CompletePaymentApiResponse.Container>,
                response: Response<CompletePaymentApiResponse.Container>
            ) {
                // A missing body or missing response object ends as unknown.
                val completePaymentResponse = response.body()?.response
                val resultIntent = Intent()
                if (completePaymentResponse != null) {
                    when (completePaymentResponse.status) {
                        0 -> {
                            resultIntent.apply {
                                putExtra("message", completePaymentResponse.message)
                            }
                            transactionSucceeded(resultIntent)
                        }
                        1 -> {
                            resultIntent.apply {
                                putExtra("message", completePaymentResponse.message)
                            }
                            transactionFailed(resultIntent)
                        }
                        2 -> {
                            // The activity stays open here. The polling screen's result comes back
                            // through the VERIFICATION_POLLING_FLOW branch of onActivityResult.
                            handlePendingPolling(trackId, completePaymentResponse)
                        }
                    }
                } else {
                    transactionStateUnknown(resultIntent)
                }
            }

        })
    }

    private fun handlePendingPolling(trackId: String, completePaymentResponse: CompletePaymentApiResponse) {
        // Polling needs a track id; with an empty one, no polling screen is started.
        if (StringUtils.isEmpty(trackId)) return

        // The server message, or "" when it is null, is passed on together with the track id.
        InitModel(
            trackId,
            completePaymentResponse.message ?: "",
            false,
            ""
        ).apply {
            UPIVerificationActivity.startActivityForResult(
                this@PaymentsActivity,
                this,
                VERIFICATION_POLLING_FLOW
            )
        }
    }
}
