/*
 * Drives a payment kit client for an Activity or Fragment: it fetches a session token from the
 * server, builds a PaymentKitFunctions client from it, and opens the kit's screens for picking,
 * managing or paying with a payment method. Each public entry point goes through
 * initializePaymentSDKClientWithCallbacks, which runs network and client setup on an IO coroutine
 * and then runs the screen work on the main thread. Kit screens are started for a result, so the
 * host must pass its results to onActivityResult, which resumes the flow by request code. A
 * payment ends in makePayment, which asks the server for a hash, hands it to the kit and reports
 * the outcome to PaymentResultListener. paymentPOJO and paymentInstrument carry the order between
 * these steps and across recreation through saveState and restoreState.
 */
package app.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.core.WApplication
import com.elsavo.app.v2.base.BaseHPVM
import com.google.gson.reflect.TypeToken as TypeReference
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.toMap
import com.google.gson.Gson
import com.elsavo.app.hpuikit.organism.TransparentDialog
import payments.hpkit.PaymentKitFunctions
import com.elsavo.payments.models.PaymentHashPOJO
import com.elsavo.payments.models.PaymentKitConfig
import com.elsavo.payments.models.PaymentTokenResponse
import com.elsavo.payments.tracking.PaymentKitTracker
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import kotlinx.coroutines.Dispatchers
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * activity hosts the kit screens and dialogs and must be an AppCompatActivity, because the view
 * model lookup casts it. When fragment is set, screens are started from it, so results arrive in
 * that fragment. customerId goes into each kit config and is also the token request's order type.
 */
class ZaltaVanController(
    val activity: Activity,
    private val fragment: Fragment? = null,
    private val customerId: String? = null,
    val resultListener: PaymentResultListener? = null,
    val paymentCallbacks: ZaltaVanListener? = null
) {
    /**
     * Null until a token fetch succeeds, or until startPayment builds a client from a server
     * token. Later fetches replace it, and flows called with reintializeClient = false reuse it.
     */
    private var paymentKit: PaymentKitFunctions? = null
    /**
     * Set by the entry points that start a payment. It is read by getPreOrderPaymentRequest,
     * makePayment and the checkout results, so those paths need it set first or restored through
     * restoreState.
     */
    private lateinit var paymentPOJO: PaymentPOJO
    /**
     * The instrument makePayment pays with. It is set by startPaymentWithInstrument or by a
     * SELECT_PAYMENT_METHOD result before any payment runs.
     */
    private lateinit var paymentInstrument: PaymentInstrument
    /**
     * A single parent Job for every coroutine this controller launches. Once cancelPayment cancels
     * it, any later launch in this context is cancelled at once, so its onReady never runs.
     */
    private val scopeJob = Job()
    /**
     * Registered under CoroutineExceptionHandler.Key, so it fills the handler slot of the context
     * and receives exceptions that the launched coroutines don't catch.
     */
    private val exceptionHandler: CoroutineExceptionHandler = PaymentExceptionHandler(CoroutineExceptionHandler.Key, this)
    /**
     * A getter, so each launch gets a fresh context that still shares scopeJob and
     * exceptionHandler. The launched work runs on Dispatchers.IO.
     */
    private val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scopeJob + exceptionHandler

    /**
     * Created with the controller, so it is bound to this activity for the controller's whole
     * life.
     */
    private val loadingDialog: TransparentDialog = TransparentDialog(activity)

    /**
     * The view model is scoped to the activity, so the kit's tracking events go to the same
     * instance the activity uses.
     */
    private val viewModel: BaseHPVM<*, *> = ViewModelProvider(activity as AppCompatActivity).get(BaseHPVM::class.java)

    /**
     * Handed to PaymentKitTracker. It turns the kit's event arguments into a tracking map and
     * skips null or blank values, so tracking receives only keys that carry text. For example,
     * event "open" with data1 "" and every other value null gives the map
     * {payment_kit_event=open}.
     */
    private val analyticsTracker: (String?, String?, String?, String?, String?, String?, String?) -> Unit = { event: String?,
       data1: String?,
       data2: String?,
       data3: String?,
       data4: String?,
       serviceType: String?,
       version: String? ->
        val map = hashMapOf<String, Any?>()
        event?.takeIf { it.isNotBlank() }?.apply { map["payment_kit_event"] = this }
        data1?.takeIf { it.isNotBlank() }?.apply { map["payment_kit_data_1"] = this }
        data2?.takeIf { it.isNotBlank() }?.apply { map["payment_kit_data_2"] = this }
        data3?.takeIf { it.isNotBlank() }?.apply { map["payment_kit_data_3"] = this }
        data4?.takeIf { it.isNotBlank() }?.apply { map["payment_kit_data_4"] = this }
        serviceType?.takeIf { it.isNotBlank() }?.apply { map["payment_kit_service_type"] = this }
        version?.takeIf { it.isNotBlank() }?.apply { map["payment_kit_version"] = this }
        viewModel.tracking("payment_kit_internal", map)
    }

    // Errors reported by the payment kit are ignored.
    private val errorLogger: (Exception, String?, String, String) -> Unit = { e: Exception,
       tag: String?,
       serviceType: String,
       sdkVersion: String ->
    }

    /**
     * Shown before token fetches or kit screens. It is dismissed by the failure callbacks, by
     * onActivityResult or by the payment outcome.
     */
    private fun showLoading() {
        loadingDialog.show()
    }

    /**
     * Called from main-thread callbacks, from the exception handler on Main and from makePayment's
     * listener.
     */
    private fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Cancels the shared job, so pending token fetches, hash requests and queued onReady blocks
     * are dropped, and any later call on this controller that needs a coroutine does nothing.
     */
    fun cancelPayment() {
        scopeJob.cancel()
        loadingDialog.dismiss()
    }

    /**
     * Receives exceptions that escape any launched coroutine and moves to the main thread to clear
     * the dialog. It then reports onPaymentCompleted, with no order id and no success or failure.
     */
    private class PaymentExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val controller: ZaltaVanController
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A new Main scope is used because the failing coroutine's own scope is already
            // finishing and its work runs on IO.
            CoroutineScope(Dispatchers.Main).launch {
                controller.hideLoading()
                controller.resultListener?.onPaymentCompleted()
            }
        }
    }

    /**
     * Built only when the server returned a non-blank token and service type. The two
     * additional-params strings pass straight into PaymentKitConfig.
     */
    data class TokenInfo(
        val token: String,
        val serviceType: String,
        val additionalParams: String?,
        val additionalParamsForWallet: String?
    )

    /**
     * Outcome callbacks for a payment. onPaymentSuccess, onPaymentFailure and onPaymentCancelled
     * carry paymentPOJO.orderId, while onPaymentCompleted is only sent by the exception handler.
     */
    interface PaymentResultListener {
        fun onPaymentSuccess(orderId: String)
        fun onPaymentFailure(orderId: String, errorMessage: String)
        fun onPaymentCompleted()
        /**
         * Callers that leave out errorMessage get the app's transaction-cancelled string, as the
         * checkout result paths do.
         */
        fun onPaymentCancelled(orderId: String, errorMessage: String = WApplication.instance.resources.getString(R.string.transaction_cancelled))
    }

    /**
     * Callbacks for the lookups that don't pay. They report the default and preferred method
     * fetches, and the SELECT_PAYMENT_METHOD_BOTTOM_SHEET result through
     * onPaymentInstrumentFetched or onPaymentMethodCancelled.
     */
    interface ZaltaVanListener {
        fun onPreferredPaymentSelected(paymentInstrument: PaymentInstrument?)
        fun onPreferredPaymentError(errorMessage: String?)
        fun onDefaultPaymentError(errorMessage: String?)
        fun onDefaultPaymentSelected(paymentInstrument: PaymentInstrument?)
        fun onPaymentMethodCancelled()
        fun onPaymentInstrumentFetched(paymentInstrument: PaymentInstrument?)
    }

    /**
     * Call this from the host's onSaveInstanceState so an Activity recreated during a kit screen
     * can still finish the order.
     */
    fun saveState(outState: Bundle) {
        // The isInitialized checks are needed because reading an unset lateinit throws. A
        // controller that never started a payment saves nothing.
        if (this::paymentPOJO.isInitialized) {
            outState.putParcelable(SAVE_PAYMENT_POJO_KEY, paymentPOJO)
        }
        if (this::paymentInstrument.isInitialized) {
            outState.putSerializable(SAVE_PAYMENT_INSTRUMENTS, paymentInstrument)
        }
    }

    /**
     * Call this before results are forwarded after recreation, because the checkout result
     * branches read paymentPOJO.orderId. Missing keys leave the fields as they are.
     */
    fun restoreState(savedInstanceState: Bundle) {
        val pojo = savedInstanceState.getParcelable<PaymentPOJO>(SAVE_PAYMENT_POJO_KEY)
        pojo?.let { this.paymentPOJO = it }
        // The instrument was stored with putSerializable, so it is read back with getSerializable
        // and cast. A missing key yields null, and the field is then left unset.
        val instrument = savedInstanceState.getSerializable(SAVE_PAYMENT_INSTRUMENTS) as PaymentInstrument?
        instrument?.let { this.paymentInstrument = it }
    }

    /**
     * These Gson TypeToken subclasses supply the target Type for fromJson in the two network
     * calls.
     */
    private class PaymentTokenTypeToken : TypeReference<PaymentTokenResponse>()
    private class PaymentHashTypeToken : TypeReference<PaymentHashPOJO>()

    /**
     * startActivity returns Unit, so the Elvis falls back to the activity only when fragment is
     * null. It never fires after a fragment call.
     */
    fun startIntent(intent: Intent?) {
        return fragment?.startActivity(intent) ?: activity.startActivity(intent)
    }

    /**
     * Same fragment-first choice as startIntent. The request code then comes back through
     * whichever host started the screen, and that host must forward it here.
     */
    fun startActivityForResult(intent: Intent?, requestCode: Int) {
        return fragment?.startActivityForResult(intent, requestCode) ?: activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Runs on whatever dispatcher the caller uses; initializePaymentSDKClient calls it from IO.
     * The request or parse problems it sees don't throw to the caller: each one gives a null
     * result, and only a TokenInfo means a usable token.
     */
    suspend fun requestTokenInfoOnSameThread(
        orderType: String?
    ): TokenInfo? {
        val requestEndpoint = ApiEndpoints.paymentTokenUrl()
        val queryMap = hashMapOf<String, Any>()
        // A null orderType sends no ordertype query parameter at all.
        if (orderType != null) queryMap["ordertype"] = orderType
        // ApiClient.run sets the shared headers just before the call and wraps every outcome in an
        // HpResponse, so the code below only checks data and hpError.
        val response: HpResponse<PaymentTokenResponse> = ApiClient.run {
            headers = RequestHeaders.buildHeaders()
            try {
                val response = apiService.get<Any>(url = requestEndpoint, params = queryMap)
                if (response.isSuccessful) {
                    // The body is untyped, so it is turned back into JSON and parsed again as
                    // PaymentTokenResponse. A parse failure gives a response with null data and no
                    // error.
                    val json = Gson().toJson(response.body())
                    val paymentTokenResponse = try {
                        Gson().fromJson<PaymentTokenResponse>(json, PaymentTokenTypeToken().type)
                    } catch (e: Exception) {
                        null
                    }
                    HpResponse(
                        data = paymentTokenResponse,
                        hpError = null,
                        headers = response.headers().toMap()
                    )
                } else {
                    // On an HTTP error, the error body is parsed into a RequestError, or an empty
                    // RequestError is used when there is no body. The status code and endpoint are
                    // then stamped onto it for logging.
                    val errorBody = response.errorBody()?.string()
                    val requestError = errorBody?.let {
                        Gson()
                            .fromJson<RequestError>(it, RequestError::class.java)
                    } ?: RequestError()
                    requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    requestError.requestType = requestEndpoint
                    HpResponse(
                        data = null,
                        hpError = requestError,
                        headers = response.headers().toMap()
                    )
                }
            } catch (e: Exception) {
                // Network exceptions, such as a timeout, become an error response with no headers
                // instead of escaping the coroutine.
                HpResponse(
                    data = null,
                    hpError = NetworkErrorMapper.errorResponse(requestEndpoint, e),
                    headers = null
                )
            }
        }
        // Records the failure for this endpoint; the code passes hpError whether it is null or
        // not.
        NetworkErrorMapper.logFailure(requestEndpoint, response.hpError)
        return if (response.isDataPresent) {
            try {
                val data = response.data
                val paymentToken = data?.response
                val token = paymentToken?.token
                val serviceType = paymentToken?.serviceType
                val additionalParams = paymentToken?.additionalParams
                val additionalParamsForWallet = paymentToken?.additionalParamsForWallet
                // Both fields must be non-blank. For example, token "abc" with serviceType ""
                // returns null, and the caller then treats the client as not ready.
                if (!token.isNullOrBlank() && !serviceType.isNullOrBlank()) {
                    TokenInfo(
                        token = token,
                        serviceType = serviceType,
                        additionalParams = additionalParams,
                        additionalParamsForWallet = additionalParamsForWallet
                    )
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * The order form of payment: it fetches a fresh token every time, saves the order and opens
     * the kit's picker. The dialog stays up until the SELECT_PAYMENT_METHOD result is handled in
     * onActivityResult.
     */
    fun selectPaymentMethod(amount: String, amountText: String, phoneNo: String, orderId: String) {
        showLoading()
        // paymentPOJO is set inside onReady, so a failed token fetch leaves any earlier order
        // untouched and only hides the dialog.
        initializePaymentSDKClientWithCallbacks(onReady = {
            paymentPOJO = PaymentPOJO(amount, amountText, phoneNo, orderId)
            val paymentKitConfig = paymentKit?.getPaymentKitConfig()
            val requestIntent = paymentKit?.selectPaymentMethod(
                activity = activity,
                paymentMethodRequest = PaymentMethodRequest(
                    context = paymentKitConfig?.context,
                    paymentsCustomerId = paymentKitConfig?.paymentsCustomerId,
                    serviceType = paymentKitConfig?.serviceType,
                    checkOutSource = "1"
                )
            )
            startActivityForResult(requestIntent, SELECT_PAYMENT_METHOD)
        }, onFailed = { hideLoading() })
    }

    /**
     * Pays with an instrument the caller already has. A client that is already built is reused,
     * for example one made by startPayment from a server token, and a token is fetched only when
     * there is none.
     */
    fun startPaymentWithInstrument(
        amount: String, amountText: String, phoneNo: String,
        orderId: String, paymentInstrument: PaymentInstrument
    ) {
        showLoading()
        // With reintializeClient = false, onReady runs at once on Main when a client exists, so
        // the order and instrument are saved before the eligibility check.
        initializePaymentSDKClientWithCallbacks(onReady = {
            paymentPOJO = PaymentPOJO(amount, amountText, phoneNo, orderId)
            this.paymentInstrument = paymentInstrument

            val preCheckoutEligibilityRequest =
                paymentKit?.getEligibilityForPaymentInfo(activity, paymentInstrument, getPreOrderPaymentRequest())
            if (preCheckoutEligibilityRequest?.isEligible == true) {
                // The kit judged the instrument usable as is, so payment goes straight to the hash
                // request.
                makePayment()
            } else {
                // When eligibility is missing or false, the kit's own screen is shown. Its
                // CHECKOUT_ACTIVITY_REQUEST_CODE result either resumes makePayment with extra
                // params or reports a cancel. A null eligibility result gives a null intent here.
                val intent = preCheckoutEligibilityRequest?.eligibilityViewData?.intent
                startActivityForResult(intent, CHECKOUT_ACTIVITY_REQUEST_CODE)
            }
        }, onFailed = { hideLoading() }, reintializeClient = false)
    }

    /** The amount that the v2 screens last asked a method for, paid by startPayment. */
    private var pendingAmount: String = ""

    /** The v2 screens' form: the kit's method picker for the amount; the pick comes back as an instrument. */
    fun selectPaymentMethod(amount: String) {
        // Saved so that a later startPayment can pay this amount.
        pendingAmount = amount
        openPaymentMethodSelector()
    }

    /** The v2 screens' form: the kit's default method for the amount, told to the listener. */
    fun payWithAmount(amount: String) {
        // The listener receives the default instrument through onDefaultPaymentSelected or
        // onDefaultPaymentError. No payment starts here.
        pendingAmount = amount
        fetchDefaultPaymentMethod()
    }

    /**
     * The v2 screens' form: pays the order that the server made for the amount asked for last,
     * with the instrument picked. A session token and its service type that the server gave
     * start the kit with them; else the kit asks for a token as the other payments do.
     */
    fun startPayment(
        orderId: String?,
        orderType: String?,
        paymentToken: String?,
        customerName: String?,
        pgName: String?,
        instrument: PaymentInstrument?
    ) {
        // A null instrument ends the call without showing the dialog or calling any listener.
        instrument ?: return
        // Only a complete pair replaces the client: orderType becomes the service type and
        // paymentToken the session token. Otherwise the client already present is used, or
        // startPaymentWithInstrument fetches a token.
        if (!paymentToken.isNullOrBlank() && !orderType.isNullOrBlank()) {
            val user = SignedInUserStore.signedInUser?.user
            paymentKit = PaymentKitFunctions(
                activity,
                PaymentKitConfig(
                    serviceType = orderType,
                    sessionToken = paymentToken,
                    customerId = customerId,
                    checkOutSource = "1",
                    additionalParam = null,
                    additionalParamsForWallet = null,
                    mobileNumber = user?.phoneNumber,
                    email = user?.email,
                ),
                PaymentKitTracker(analyticsTracker, errorLogger)
            )
        }
        // pendingAmount is the last amount given to selectPaymentMethod(amount) or payWithAmount.
        // It stays the empty string if neither ran.
        startPaymentWithInstrument(pendingAmount, pgName.orEmpty(), customerName.orEmpty(), orderId.orEmpty(), instrument)
    }

    /**
     * Opens the picker only so the user can choose a method. The choice comes back through
     * SELECT_PAYMENT_METHOD_BOTTOM_SHEET to ZaltaVanListener instead of starting a payment.
     */
    fun openPaymentMethodSelector() {
        showLoading()
        initializePaymentSDKClientWithCallbacks(onReady = {
            val paymentKitConfig = paymentKit?.getPaymentKitConfig()
            val requestIntent = paymentKit?.selectPaymentMethod(
                activity = activity,
                paymentMethodRequest = PaymentMethodRequest(
                    context = paymentKitConfig?.context,
                    paymentsCustomerId = paymentKitConfig?.paymentsCustomerId,
                    serviceType = paymentKitConfig?.serviceType,
                    checkOutSource = "1"
                )
            )
            startActivityForResult(requestIntent, SELECT_PAYMENT_METHOD_BOTTOM_SHEET)
            hideLoading()
        }, onFailed = { hideLoading() }, reintializeClient = false)
    }

    /**
     * Always fetches a new token and opens the kit's manage screen without a request code, so
     * nothing comes back to onActivityResult.
     */
    fun managePaymentMethods() {
        showLoading()
        initializePaymentSDKClientWithCallbacks(onReady = {
            val paymentKitConfig = paymentKit?.getPaymentKitConfig()
            val requestIntent = paymentKit?.managePaymentMethods(
                activity = activity,
                paymentMethodRequest = PaymentMethodRequest(
                    context = paymentKitConfig?.context,
                    paymentsCustomerId = paymentKitConfig?.paymentsCustomerId,
                    serviceType = paymentKitConfig?.serviceType,
                    checkOutSource = "1"
                )
            )
            startIntent(requestIntent)
            hideLoading()
        }, onFailed = { hideLoading() })
    }

    /**
     * No dialog, and no onFailed. If the token fetch fails, neither listener method is called.
     */
    fun fetchDefaultPaymentMethod() {
        initializePaymentSDKClientWithCallbacks(onReady = {
            val paymentMethodCallback = object : PaymentsResponseListener.DefaultPaymentMethod {
                override fun defaultPaymentMethod(defaultPaymentInformation: DefaultPaymentInformation) {
                    // Reports the kit's default instrument, which may be null, to the caller.
                    paymentCallbacks?.onDefaultPaymentSelected(defaultPaymentInformation.paymentInstrument)
                }

                // Start events are ignored.
                override fun onStart() {}
                override fun onError(errorMessage: String?) {
                    paymentCallbacks?.onDefaultPaymentError(errorMessage)
                }
            }
            val paymentKitConfig = paymentKit?.getPaymentKitConfig()
            paymentKit?.getUserDefaultPaymentMethod(
                paymentMethodCallback,
                DefaultPaymentMethodRequest(
                    context = paymentKitConfig?.context,
                    checkOutSource = "1",
                    checkoutKey = paymentKitConfig?.paymentsCustomerId
                )
            )
        })
    }

    /**
     * The same lookup as fetchDefaultPaymentMethod, but keyed by preferredPaymentsCustomerId and
     * the "preferred_payment_type" store. It reports through the preferred callbacks.
     */
    fun fetchPreferredPaymentMethod() {
        initializePaymentSDKClientWithCallbacks(onReady = {
            val paymentMethodCallback = object : PaymentsResponseListener.DefaultPaymentMethod {
                override fun defaultPaymentMethod(defaultPaymentInformation: DefaultPaymentInformation) {
                    paymentCallbacks?.onPreferredPaymentSelected(defaultPaymentInformation.paymentInstrument)
                }

                override fun onStart() {}
                override fun onError(errorMessage: String?) {
                    paymentCallbacks?.onPreferredPaymentError(errorMessage)
                }
            }
            val paymentKitConfig = paymentKit?.getPaymentKitConfig()
            paymentKit?.getUserDefaultPaymentMethod(
                paymentMethodCallback,
                DefaultPaymentMethodRequest(
                    context = paymentKitConfig?.context,
                    checkOutSource = "1",
                    checkoutKey = paymentKitConfig?.preferredPaymentsCustomerId,
                    storeKey = "preferred_payment_type"
                )
            )
        })
    }

    /**
     * Returns true when the request code belongs to this controller and false otherwise, so the
     * host can handle its own codes.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            SELECT_PAYMENT_METHOD -> {
                // A cancelled picker or one with no data just hides the dialog. No listener is
                // told.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Reuses the client that opened the picker. A null instrument from the data
                    // ends the flow here.
                    initializePaymentSDKClientWithCallbacks(onReady = {
                        val paymentInstrument = paymentKit?.getPaymentInstrument(data)
                        if (paymentInstrument != null) {
                            this.paymentInstrument = paymentInstrument
                            // The same eligibility branch as startPaymentWithInstrument. It reads
                            // paymentPOJO.amount, which selectPaymentMethod set before opening the
                            // picker.
                            val preCheckoutEligibilityRequest = paymentKit?.getEligibilityForPaymentInfo(
                                activity, paymentInstrument, getPreOrderPaymentRequest()
                            )
                            if (preCheckoutEligibilityRequest?.isEligible == true) {
                                makePayment()
                            } else {
                                val intent = preCheckoutEligibilityRequest?.eligibilityViewData?.intent
                                startActivityForResult(intent, CHECKOUT_ACTIVITY_REQUEST_CODE)
                            }
                        }
                    }, reintializeClient = false)
                } else {
                    hideLoading()
                }
                true
            }
            SELECT_PAYMENT_METHOD_BOTTOM_SHEET -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    initializePaymentSDKClientWithCallbacks(onReady = {
                        val paymentInstrument = paymentKit?.getPaymentInstrument(data)
                        paymentCallbacks?.onPaymentInstrumentFetched(paymentInstrument)
                    }, reintializeClient = false)
                } else {
                    // Any result other than OK with data counts as the user backing out of the
                    // picker.
                    paymentCallbacks?.onPaymentMethodCancelled()
                }
                // The dialog is hidden for both outcomes, because the picker flow never goes on to
                // a payment by itself.
                hideLoading()
                true
            }
            // The result of the screen opened for a pending payment. OK counts as success and any
            // other code counts as a cancel with the default message.
            POST_ORDER_CHECKOUT_ACTIVITY_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    resultListener?.onPaymentSuccess(paymentPOJO.orderId)
                } else {
                    resultListener?.onPaymentCancelled(paymentPOJO.orderId)
                }
                hideLoading()
                true
            }
            CHECKOUT_ACTIVITY_REQUEST_CODE -> {
                // The eligibility screen finished, so payment resumes. It passes any extra info
                // the kit reads from the data to makePayment, or null when there is no data.
                if (resultCode == Activity.RESULT_OK) {
                    showLoading()
                    initializePaymentSDKClientWithCallbacks({
                        val extraParams =
                            if (data != null) paymentKit?.getExtraEligibilityInfo(data) else null
                        makePayment(extraParams)
                    }, reintializeClient = false)
                } else {
                    // Backing out of eligibility cancels the order with the default message.
                    resultListener?.onPaymentCancelled(paymentPOJO.orderId)
                    hideLoading()
                }
                true
            }
            else -> false
        }
    }

    /**
     * Returns whether a client exists afterwards. A failed token fetch leaves any earlier client
     * in place, so the result can still be true with an older session.
     */
    private suspend fun initializePaymentSDKClient(): Boolean {
        // customerId is passed as the token request's order type; when it is null, no ordertype
        // parameter is sent.
        val tokenInfo = requestTokenInfoOnSameThread(customerId)

        tokenInfo?.run {
            // The signed-in user's phone and email go into the config when present and stay null
            // otherwise.
            val loggedInUser = SignedInUserStore.signedInUser
            val user = loggedInUser?.user
            val initializationConfig = PaymentKitConfig(
                serviceType = serviceType,
                sessionToken = token,
                customerId = customerId,
                checkOutSource = "1",
                additionalParam = additionalParams,
                additionalParamsForWallet = additionalParamsForWallet,
                mobileNumber = user?.phoneNumber,
                email = user?.email,
            )
            paymentKit = PaymentKitFunctions(
                activity, initializationConfig, PaymentKitTracker(analyticsTracker, errorLogger)
            )
        }
        return paymentKit != null
    }

    /**
     * The single gateway that orders setup before screen work. Network and client creation run on
     * IO, and then onReady or onFailed runs on Main. reintializeClient defaults to true, so
     * callers must opt in to reusing a client.
     */
    private fun initializePaymentSDKClientWithCallbacks(
        onReady: () -> Unit,
        onFailed: (() -> Unit)? = null,
        reintializeClient: Boolean = true
    ) {
        CoroutineScope(coroutineContext).launch {
            // An existing client is reused unless re-initialization is requested
            if (reintializeClient.not() && paymentKit != null) {
                withContext(Dispatchers.Main) {
                    onReady()
                }
                return@launch
            }

            // Runs on IO inside the shared job. A cancelled job stops this before onReady can run.
            val status = initializePaymentSDKClient()
            withContext(Dispatchers.Main) {
                if (status) {
                    onReady()
                } else {
                    // A null onFailed means a failed setup is silent, as in the default and
                    // preferred lookups.
                    onFailed?.invoke()
                }
            }
        }
    }

    /**
     * Uses let, not ?.let, so the request is still built when there is no client, with null
     * context and service type. paymentPOJO must be set first.
     */
    private fun getPreOrderPaymentRequest() = paymentKit?.getPaymentKitConfig().let {
        PreOrderPaymentRequest(
            amountToPay = paymentPOJO.amount,
            context = it?.context,
            serviceType = it?.serviceType
        )
    }

    /**
     * Builds the pre-order request, gets hash params from the kit for the instrument, fetches the
     * server hash and then lets the kit run the payment. A missing client, missing params or a
     * failed hash request all end as a failure with the fixed message.
     */
    private fun makePayment(extraParams: HashMap<String, String>? = null) {

        // Runs on IO in the shared job. The kit's listener callbacks below then call the result
        // listener and hideLoading from whatever thread the kit uses.
        CoroutineScope(coroutineContext).launch {
            val paymentKitConfig = paymentKit?.getPaymentKitConfig()
            val preOrderPaymentInfoRequest = PreOrderPaymentRequest(
                amountToPay = paymentPOJO.amount,
                context = paymentKitConfig?.context,
                serviceType = paymentKitConfig?.serviceType
            )

            // extraParams is null unless the payment came back from the eligibility screen.
            val paymentHashParams = paymentKit?.getPaymentInformation(paymentInstrument, preOrderPaymentInfoRequest, extraParams)
            // The order id and kit params go to the server, which returns the hash that the
            // post-order request carries.
            val hash = paymentHashParams?.let { getPaymentHash(paymentPOJO.orderId, it) }

            if (hash != null) {
                val postOrderPaymentRequest = PostOrderPaymentRequest(paymentPOJO.orderId, hash)
                paymentKit?.makePayment(activity, paymentInstrument, preOrderPaymentInfoRequest, postOrderPaymentRequest,
                    object : PaymentsResponseListener.MakePayment {
                        override fun onStart() {
                        }

                        override fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo) {
                            // Success and unknown both count as success. Failed uses the kit's
                            // message or the generic retry string. Pending opens the kit's
                            // follow-up screen under POST_ORDER_CHECKOUT_ACTIVITY_REQUEST_CODE,
                            // which settles the order. Any other status does nothing, and the
                            // dialog stays up.
                            when (paymentCompletedInfo.status) {
                                PaymentCompleteStatus.success, PaymentCompleteStatus.unknown -> {
                                    resultListener?.onPaymentSuccess(paymentPOJO.orderId)
                                    hideLoading()
                                }
                                PaymentCompleteStatus.failed -> {
                                    val errorMessage = paymentCompletedInfo.message
                                        ?: activity.getString(R.string.something_went_wrong_please_try_again)
                                    resultListener?.onPaymentFailure(paymentPOJO.orderId, errorMessage)
                                    hideLoading()
                                }
                                PaymentCompleteStatus.pending -> {
                                    // The dialog stays up here; the POST_ORDER result branch hides
                                    // it.
                                    val nextIntent = paymentCompletedInfo.intent
                                    startActivityForResult(nextIntent, POST_ORDER_CHECKOUT_ACTIVITY_REQUEST_CODE)
                                }
                                else -> {}
                            }
                        }
                    }
                )
            } else {
                // Reached when there is no client, the kit gives no hash params or the hash
                // request returns nothing.
                resultListener?.onPaymentFailure(paymentPOJO.orderId, "Error during token retrieval")
                hideLoading()
            }
        }
    }

    /**
     * POSTs the order id and the kit's hash params, and returns the paymentHash string from the
     * response, or null on any failure.
     */
    private suspend fun getPaymentHash(orderId: String, hashParams: String): String? {
        return try {
            val requestEndpoint = ApiEndpoints.paymentHashUrl()
            val body = hashMapOf<String, Any?>()
            // The order id must parse as an Int. For "12a", toInt throws NumberFormatException,
            // the outer catch returns null, and makePayment reports the failure.
            body["PaymentGuid"] = orderId.toInt()
            body["PaymentHashParams"] = hashParams
            val queryMap = hashMapOf<String, Any>()
            // The same wrapping as the token request: a success body is parsed again, HTTP errors
            // become a RequestError, and exceptions become an error response. Only the data path
            // can yield a hash.
            val response: HpResponse<PaymentHashPOJO> =
                ApiClient.run {
                    headers = RequestHeaders.buildHeaders()
                    try {
                        val response =
                            apiService.post<Any>(url = requestEndpoint, params = queryMap, body = body)
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body())
                            val newCustomerResponse = try {
                                Gson().fromJson<PaymentHashPOJO>(json, PaymentHashTypeToken().type)
                            } catch (e: Exception) {
                                null
                            }
                            HpResponse(
                                data = newCustomerResponse,
                                hpError = null,
                                headers = response.headers().toMap()
                            )
                        } else {
                            val errorBody = response.errorBody()?.string()
                            val requestError = errorBody?.let {
                                Gson()
                                    .fromJson<RequestError>(
                                        it,
                                        RequestError::class.java
                                    )
                            } ?: RequestError()
                            requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                            requestError.requestType = requestEndpoint
                            HpResponse(
                                data = null,
                                hpError = requestError,
                                headers = response.headers().toMap()
                            )
                        }
                    } catch (e: Exception) {
                        HpResponse(
                            data = null,
                            hpError = NetworkErrorMapper.errorResponse(requestEndpoint, e),
                            headers = null
                        )
                    }
                }
            NetworkErrorMapper.logFailure(requestEndpoint, response.hpError)
            // A response with data but no response object or hash still gives null.
            if (response.isDataPresent) { response.data?.response?.paymentHash } else { null }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * These four request codes are claimed by onActivityResult, so the host must not use 999 to
     * 1002 for its own screens.
     */
    companion object {
        private const val POST_ORDER_CHECKOUT_ACTIVITY_REQUEST_CODE: Int = 1001
        private const val CHECKOUT_ACTIVITY_REQUEST_CODE: Int = 1002
        private const val SELECT_PAYMENT_METHOD: Int = 999
        private const val SELECT_PAYMENT_METHOD_BOTTOM_SHEET: Int = 1000
        /**
         * Bundle keys used by saveState and restoreState. Each pair must match exactly, or restore
         * finds nothing.
         */
        private const val SAVE_PAYMENT_POJO_KEY = "SAVE_PAYMENT_POJO_KEY"
        private const val SAVE_PAYMENT_INSTRUMENTS = "SAVE_PAYMENT_INSTRUMENTS"
    }

    /**
     * The order as this controller keeps it. It is Parcelable so saveState can put it in a Bundle,
     * and amount is what the pre-order requests pay.
     */
    private data class PaymentPOJO(
        val amount: String,
        val amountText: String,
        val phoneNo: String,
        val orderId: String
    ) : Parcelable {
        /**
         * Reads the strings in the same order writeToParcel writes them. The !! holds because all
         * four fields are non-null String when written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        /**
         * The write order is amount, amountText, phoneNo, orderId; changing it without changing
         * the read order would swap fields on restore.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amount)
            parcel.writeString(amountText)
            parcel.writeString(phoneNo)
            parcel.writeString(orderId)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
        /**
         * Android finds the creator through the static CREATOR field, which a companion object
         * named CREATOR provides.
         */
        companion object CREATOR : Parcelable.Creator<PaymentPOJO> {
            override fun createFromParcel(parcel: Parcel): PaymentPOJO {
                return PaymentPOJO(parcel)
            }

            /**
             * Needed by Parcelable.Creator for array unparceling; the slots start null.
             */
            override fun newArray(size: Int): Array<PaymentPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
