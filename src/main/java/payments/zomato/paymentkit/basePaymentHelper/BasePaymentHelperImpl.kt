/*
 * Base class for a cart screen that drives a payment SDK client. It decides which checkout button
 * state to show, turns button clicks into actions, starts the staged pay-bill sequence and routes
 * activity results back into that sequence. Its fields are shared state that most methods read and
 * write, chiefly currentPaymentInstrument, currentPaymentSdkData, isPayingBillInProgress,
 * placeOrderResponse and currentNextActionType. start has to run first, because it creates
 * paymentSDKClient and fetches the default payment method. Each button-data builder also sets
 * currentNextActionType as a side effect, and onCheckoutClicked later reads that value to choose
 * what a click does.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCheckoutData
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.BaseCartHelper
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.GenericCartViewImpl
import payments.zomato.paymentkit.basePaymentHelper.newBaseCart.PaymentViewImpl
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryResultInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.models.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.trackData

/**
 * The context is held through a WeakReference so the helper does not keep a screen alive. Every
 * use goes through contextRef.get(), so once the context has been collected those calls do
 * nothing.
 */
abstract class BasePaymentHelperImpl(internal val contextRef: WeakReference<Context>) :
    BaseCartHelper(GenericCartViewImpl(), PaymentViewImpl()), BasePaymentHelper {

    /**
     * Holds the map and intent keys handed to refreshCart and the SDK, plus the request codes
     * passed to startIntentForResult. handleActivityResult matches incoming results against these
     * codes, so each request code must stay distinct.
     */
    companion object {
        const val KEY_PAYMENT_INFO = "payment_info"
        const val KEY_PAYMENT_METHOD_TYPE = "payment_method_type"
        const val KEY_POST_BODY = "post_body"
        const val KEY_POST_PARAMS = "post_params"
        const val KEY_ADDITIONAL_PARAMS = "additional_params"
        const val KEY_SHOULD_NOT_PROCEED_TO_PAYMENT = "should_not_proceed_to_payment"
        const val KEY_CART = "cart"
        const val TRIGGER_ACTION = "trigger_action"

        private const val PAYMENT_HANDLE_MAKE_ORDER_ERROR = "payment_handle_make_order_error"
        private const val PAYMENT_INFO_EMPTY_ERROR = "payment_info_empty_error"
        private const val PAYMENT_MAKE_PAYMENT_ERROR = "payment_make_payment_error"
        private const val PAYMENT_POLL_FOR_STATUS_ERROR = "payment_poll_for_status_error"
        private const val PAYMENT_FAILURE_DIALOG_IMPRESSION =
            "payment_failure_dialog_impression"
        private const val PAYMENT_COROUTINE_EXCEPTION_ERROR =
            "payment_coroutine_exception_error"

        /**
         * Each request code selects one branch of handleActivityResult when its activity returns.
         */
        const val REQUEST_CODE_VERIFY_PHONE = 23436
        const val REQUEST_CODE_MAKE_ELIGIBLE_FOR_PAYMENT = 901
        const val REQUEST_CODE_MAKE_PAYMENT = 902
        const val REQUEST_CODE_CHANGE_PAYMENT_METHOD = 900
        const val REQUEST_CODE_MAKE_PAYMENT_V2 = 903
        const val REQUEST_CODE_RETRY_PAYMENT = 904

        const val REFRESH_WITH_ZMONEY_TOGGLE = "refresh_with_zmoney_toggle"

        const val IS_FROM_RETRY_FLOW = "is_from_retry_flow"
        const val KEY_PAYMENT_METHOD_ID = "payment_method_id"
        private const val KEY_IS_FROM_RETRY_PAYMENT = "is_from_retry_payment"
        const val KEY_RETRY_PAYMENT_POST_BODY = "retry_payment_post_body"
        /**
         * Compared with the place-order response status in isMakeOrderResponseInvalid, and only
         * this exact value counts as a successful order.
         */
        const val STATUS_SUCCESS = "success"

    }

    /**
     * These are the stages passed to payBill. startPayBill begins at ELIGIBLE_FOR_PAYMENT.
     * handleActivityResult resumes at MAKE_ORDER after the eligibility screen and at
     * POLL_FOR_STATUS after the make-payment screens.
     */
    enum class PayBillStep {
        ELIGIBLE_FOR_PAYMENT,
        MAKE_ORDER,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }

    // Members
    internal var showCancelAndMakeOrder: Boolean = true
    /**
     * Holds the last data pushed by updateCartButtonData; onCheckoutClicked reads its
     * isCheckoutClickable before starting payment.
     */
    protected var currentButtonData = GenericCartButton.GenericCartButtonData()
    internal var zomatoCreditInfo: ZomatoCreditsInfo? = null
    /**
     * Set only as a side effect of building button data, so simply reading a property such as
     * placeOrderCartButtonData changes what the next checkout click does.
     */
    protected var currentNextActionType: NextActionType = NextActionType.NONE
    internal var currentPaymentInstrument: PaymentInstrument? = null
    internal var currentPaymentSdkData: GenericPaymentSdkData? = null

    /**
     * Filled from the eligibility screen's result and forwarded unchanged to makePayment and
     * makePaymentWithRetry.
     */
    internal var extraEligibilityInfo: HashMap<String, String>? = null
    /**
     * Set to true by handleRetryResult once the user returns from the retry payment-methods
     * screen.
     */
    protected var isFromRetryPaymentFlow: Boolean = false
    /**
     * Created once in start. While it is null, the calls made through it with ?. are skipped.
     */
    internal var paymentSDKClient: PaymentsFunctions? = null
    /**
     * Read by updateCartButtonData; while this is true the checkout shows the fetching-default
     * loader.
     */
    internal var isFetchingDefaultPaymentMethod: Boolean = false
    /**
     * Until this is true, updateCartButtonData shows the both-loaders state whatever else is set.
     */
    internal var defaultPaymentMethodFetchedOnce: Boolean = false
    /**
     * Source of orderId, paymentHash, paymentConfigParams and paymentFailureData; while it is
     * null, the string getters return empty strings.
     */
    internal var placeOrderResponse: PlaceOrderResponse? = null
    /**
     * Guards startPayBill against a second start. cancelPayment, showPaymentFailure and
     * handleRetryResult clear it.
     */
    internal var isPayingBillInProgress: Boolean = false
    /**
     * Set by handleCartRefreshingState and cleared at the start of start; while it is true,
     * updateCartButtonData shows both loaders.
     */
    protected var isRefreshingCartPage: Boolean = false

    /**
     * The in-progress flag is cleared before the button update, so the rebuilt button leaves the
     * in-progress state. cancelled is true when the retry screen is cancelled and null for the
     * other cancel paths.
     */
    override fun cancelPayment(cancelled: Boolean?) {
        isPayingBillInProgress = false
        onPaymentCancel(cancelled)
        updateCartButtonData()
    }

    /**
     * Empty hook that subclasses may override; showPaymentFailure and handleMakeOrderFailure call
     * it to dismiss the no-CVV flow.
     */
    override fun closeNoCvvFlow() {
    }

    override fun onDefaultPaymentMethodChanged() {
    }

    /**
     * Empty hook; startPayBill calls it with the card's no-CVV data, which is null for non-card
     * instruments.
     */
    override fun openNoCvvFlow(data: NoCvvDetailsData?) {
    }

    /**
     * Builds the refresh parameters used after the retry screen. For example, extras holding
     * should_not_proceed_to_payment=false, trigger "x" and postParams "p" give
     * {should_not_proceed_to_payment:"false", trigger_action:"x", post_params:"p",
     * is_from_retry_payment:"true"}. Bundle.getBoolean returns false when the key is absent, and
     * without extras that key is left out.
     */
    private fun getRetryHashmap(intent: Intent, triggerAction: String? = null): HashMap<String, String> {
        val tempMap = HashMap<String, String>()

        intent.extras?.let { bundle ->
            tempMap[KEY_SHOULD_NOT_PROCEED_TO_PAYMENT] =
                bundle.getBoolean(KEY_SHOULD_NOT_PROCEED_TO_PAYMENT)
                    .toString()
        }
        triggerAction?.let { tAction ->
            tempMap[TRIGGER_ACTION] = tAction
        }
        currentPaymentInstrument?.postParams?.let { tempMap[KEY_POST_PARAMS] = it }
        // Every map built here is marked as coming from the retry flow, whatever the extras hold.
        tempMap[KEY_IS_FROM_RETRY_PAYMENT] = true.toString()
        return tempMap
    }

    /**
     * The chosen instrument replaces the current one only if the SDK accepts the intent; otherwise
     * the previous instrument stays. The flag is cleared and the button updated before the refresh
     * so the UI leaves the in-progress state first.
     */
    private fun handleRetryResult(intent: Intent) {
        paymentSDKClient?.let {
            if (it.isValidPaymentInstrument(intent)) {
                currentPaymentInstrument = it.getPaymentInstrument(intent)
            }
        }
        isPayingBillInProgress = false
        isFromRetryPaymentFlow = true
        updateCartButtonData()
        // Notifies with null rather than the new instrument; subclasses receive no instrument on
        // this path.
        onPaymentMethodChanged(null)
        // The trigger action is read from a fixed extra key; when it is missing or empty,
        // triggerRetryPayment falls back to a plain refresh.
        triggerRetryPayment(intent.extras?.getString("payment_page_result_trigger_action_data"), intent)
    }

    /**
     * Routes activity results by request code. Result codes other than the ones handled in a
     * branch do nothing.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // If paymentSDKClient is null, currentPaymentInstrument becomes null. The cart is then
            // refreshed with the new instrument's post_params when it has any.
            REQUEST_CODE_CHANGE_PAYMENT_METHOD -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    currentPaymentInstrument = paymentSDKClient?.getPaymentInstrument(intent)
                    updateCartButtonData()
                    onPaymentMethodChanged(currentPaymentInstrument)
                    val hashmap = HashMap<String, String>()
                    currentPaymentInstrument?.postParams?.let { hashmap.put(KEY_POST_PARAMS, it) }
                    refreshCart(hashmap)
                }
            }
            // On success, the extra eligibility data is stored before moving on to MAKE_ORDER so
            // that later make-payment calls can forward it.
            REQUEST_CODE_MAKE_ELIGIBLE_FOR_PAYMENT -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // A null intent or a null client leaves extraEligibilityInfo null.
                    extraEligibilityInfo = intent?.let { paymentSDKClient?.getExtraEligibilityInfo(it) }
                    payBill(PayBillStep.MAKE_ORDER)
                }
                Activity.RESULT_CANCELED -> cancelPayment()
            }
            // Any successful return goes straight to status polling; the result intent is not
            // inspected.
            REQUEST_CODE_MAKE_PAYMENT -> when (resultCode) {
                Activity.RESULT_OK -> payBill(PayBillStep.POLL_FOR_STATUS)
                Activity.RESULT_CANCELED -> cancelPayment()
            }
            // The SDK parses the result. Success and Unknown both move on to polling, and
            // RetryPayment opens the retry screen only when an instrument is set; any other
            // result, including null, does nothing here.
            REQUEST_CODE_MAKE_PAYMENT_V2 -> when (resultCode) {
                Activity.RESULT_OK -> intent?.let {
                    when (val makePaymentResultInfo = paymentSDKClient?.processMakePaymentWithRetryResult(it)) {
                        is MakePaymentWithRetryResultInfo.Success, is MakePaymentWithRetryResultInfo.Unknown -> {
                            payBill(PayBillStep.POLL_FOR_STATUS)
                        }
                        is MakePaymentWithRetryResultInfo.RetryPayment -> {
                            currentPaymentInstrument?.let { paymentInstrument ->
                                showRetryPaymentMethodsScreen(
                                    paymentInstrument, makePaymentResultInfo.retryPaymentRequest)
                            }
                        }
                        else -> {
                            // pass
                        }
                    }
                }
                Activity.RESULT_CANCELED -> cancelPayment()
            }

            // A successful return with an intent is handed to handleRetryResult; a cancel passes
            // true to cancelPayment.
            REQUEST_CODE_RETRY_PAYMENT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        intent?.let {
                            handleRetryResult(intent)
                        }
                    }
                    Activity.RESULT_CANCELED -> cancelPayment(true)
                }
            }

            // After verification the cart is refreshed so updated user details can reach
            // currentPaymentSdkData.
            REQUEST_CODE_VERIFY_PHONE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    onPhoneVerified()
                    refreshCart()
                }
                else -> { }
            }
        }
    }

    /**
     * Dispatches on the action chosen by the last button build. NONE and any other value ignore
     * the click.
     */
    override fun onCheckoutClicked() {
        when (currentNextActionType) {
            NextActionType.ADD_PAYMENT,
            NextActionType.CHANGE_PAYMENT -> onChangePaymentClicked()
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER,
            NextActionType.PLACE_ORDER -> if (currentButtonData.isCheckoutClickable) {
                startPayBill()
            }
            // Missing user details fall back to 0 and "". The ISD code is parsed as an int, so a
            // non-numeric code such as "abc" gives 0.
            NextActionType.ADD_PHONE -> {
                val userDetails = currentPaymentSdkData?.userDetails
                val countryId = userDetails?.countryID ?: 0
                val countryCode = userDetails?.countryISDCode?.toIntOrNull() ?: 0
                val phoneNumber = userDetails?.phoneNumber ?: ""
                val bundle = getPhoneVerificationBundle(phoneVerificationSourceType, countryId, countryCode, phoneNumber, userDetails?.userName)
                // Nothing happens when the context has been collected or no communicator or intent
                // is available.
                contextRef.get()?.let {
                    val intent = PaymentsGlobalStore.paymentSdkCommunicator?.getPersonalDetailsIntent(it)
                        ?.also { it.putExtras(bundle) }
                    intent?.let { startIntentForResult(it, REQUEST_CODE_VERIFY_PHONE) }
                }
            }
            else -> {
                // Do Nothing
            }
        }
    }

    /**
     * Tooltip precedence: null when the cart config asks to ignore the description config,
     * otherwise the instrument's descriptionConfig, otherwise the cart's own tooltip container.
     */
    private val checkoutButtonToolTipData: CartButtonNetworkData.TooltipContainerData?
        get() {
            if (currentPaymentSdkData?.cartButtonsData?.shouldIgnoreDescriptionConfig == true) {
                return null
            }
            currentPaymentInstrument?.descriptionConfig?.let {
                return CartButtonNetworkData.TooltipContainerData(it.titleData, it.bgColorData, it.borderData)
            }
            return currentPaymentSdkData?.cartButtonsData?.tooltipContainerData
        }

    /**
     * The flag stays true until the next start call, so every button rebuild in between shows both
     * loaders.
     */
    override fun handleCartRefreshingState() {
        isRefreshingCartPage = true
        updateCartButtonData()
    }

    override fun handleMakeOrderSuccess(placeOrderResponse: PlaceOrderResponse) {
        // Do nothing
    }
    /**
     * The message comes from the stored placeOrderResponse's failure subtitle, falling back to the
     * message argument. The title comes from the response argument and is passed as errorSubtitle,
     * which showPaymentFailure uses as the dialog title. Tracking runs only when a global tracker
     * is registered.
     */
    override fun handleMakeOrderFailure(response: PlaceOrderResponse?, message: String) {
        closeNoCvvFlow()

        PaymentsGlobalStore.globalTrackingImpl?.let { trackregistry ->
            trackregistry.trackData(PAYMENT_FAILURE_DIALOG_IMPRESSION, serviceType, PAYMENT_HANDLE_MAKE_ORDER_ERROR)
        }
        val failureMessage = paymentFailureData?.subtitle1?.text ?: message
        val failureTitle = response?.paymentFailureData?.title?.text
        showPaymentFailure(failureMessage, failureTitle)
    }

    /**
     * Returns null when the order response is usable and an error message otherwise. For example,
     * status "success" with orderID "  " returns response.message or the order-id text. The order
     * id is checked before the payment hash, and a status other than success gives the server
     * message or the generic error string.
     */
    override fun isMakeOrderResponseInvalid(response: PlaceOrderResponse): String? {
        return if (response.status == STATUS_SUCCESS) {
            when {
                response.orderID.isNullOrBlank() -> {
                    response.message ?: "Invalid order id (Null or blank)"
                }
                response.paymentHash.isNullOrBlank() -> {
                    response.message ?: "Invalid payment hash (Null or blank)"
                }
                else -> null
            }
        } else {
            response.message ?: ResourceUtils.getString(R.string.error_generic)
        }
    }

    /**
     * The when is exhaustive over the status enum. Only failed counts as an error, so pending and
     * unknown pass and the final result is left to later steps.
     */
    override fun isMakePaymentResponseInvalid(response: PaymentCompleteInfo): String? {
        return when (response.status) {
            PaymentCompleteStatus.success,
            PaymentCompleteStatus.pending,
            PaymentCompleteStatus.unknown -> {
                null
            }
            PaymentCompleteStatus.failed -> {
                response.message ?: "Make payment status failed"
            }
        }
    }

    /**
     * Only a SUCCESS status is valid. Otherwise the resource message is used, then the body
     * message, then the generic string; a null resource gives the generic string.
     */
    override fun isPaymentStatusResponseInvalid(resource: NetworkResource<out PaymentStatusResponse>?): String? {
        return if (resource?.status == NetworkResource.Status.SUCCESS) {
            null
        } else {
            resource?.message ?: resource?.data?.message ?: ResourceUtils.getString(R.string.error_generic)
        }
    }

    /**
     * Opens the SDK's payment-method picker; its result comes back under
     * REQUEST_CODE_CHANGE_PAYMENT_METHOD.
     */
    override fun onChangePaymentClicked() {
        contextRef.get()?.let {
            val request = changePaymentMethodRequest
            paymentSDKClient?.selectPaymentMethod(it, request)?.let {
                startIntentForResult(it, REQUEST_CODE_CHANGE_PAYMENT_METHOD)
            }
        }
    }

    /**
     * Suspends until MakePaymentListener resumes the continuation with a PaymentCompleteInfo.
     * preMakeOrderModel and postOrderPaymentRequest are built from the current state, so
     * placeOrderResponse must already hold the order, or the order id and hash go out as empty
     * strings.
     */
    override suspend fun makePayment(
        context: Context,
        instrument: PaymentInstrument
    ) =
        suspendCancellableCoroutine<PaymentCompleteInfo> { cancellableContinuation ->
            paymentSDKClient?.makePayment(
                context, instrument,
                preMakeOrderModel,
                postOrderPaymentRequest, MakePaymentListener(cancellableContinuation, this), extraEligibilityInfo
            )
        }

    /**
     * Same as makePayment, except that it also passes formPaymentRequestMethodModel so the SDK can
     * offer other payment methods if a retry is needed.
     */
    override suspend fun makePaymentWithRetry(
        context: Context,
        instrument: PaymentInstrument
    ) =
        suspendCancellableCoroutine<MakePaymentWithRetryCompleteInfo> { cancellableContinuation ->
            paymentSDKClient?.makePaymentWithRetry(
                context, instrument,
                preMakeOrderModel,
                postOrderPaymentRequest, MakePaymentWithRetryListener(cancellableContinuation, this), extraEligibilityInfo,
                formPaymentRequestMethodModel()
            )
        }

    /**
     * Runs the step inside scope through runPayBillStep, with a PayBillExceptionHandler that wraps
     * the default handler for failures in the coroutine. If scope is null, nothing launches and
     * the step is not run.
     */
    override fun payBill(payBillStep: PayBillStep) {
        val coroutineExceptionHandler =
            PayBillExceptionHandler(CoroutineExceptionHandler, this@BasePaymentHelperImpl)
        scope?.launch(coroutineExceptionHandler) {
            runPayBillStep(payBillStep)
        }
    }

    /**
     * Restarts the whole sequence from eligibility; the in-progress guard in startPayBill still
     * applies.
     */
    override fun retryPayment() {
        startPayBill()
    }

    /**
     * Resets progress state and rebuilds the button before reporting. The PaymentFailureData
     * arguments are the title (falling back to the gateway failure string), the message, the retry
     * text, the different-method text and the optional action.
     */
    override fun showPaymentFailure(errorMessage: String?, errorSubtitle: String?, failureAction: ActionItemData?) {
        isPayingBillInProgress = false
        closeNoCvvFlow()
        updateCartButtonData()
        onPaymentFailure(
            PaymentFailureData(
                errorSubtitle ?: ResourceUtils.getString(R.string.payment_gateway_failure_title),
                errorMessage,
                ResourceUtils.getString(R.string.retry_generic),
                ResourceUtils.getString(R.string.order_retry_different_payment_method),
                failureAction
            )
        )
    }

    /**
     * Resets the refresh flag and stores the new data on every call. The client is created only
     * once per helper; the !! throws if no communicator is registered, and a null countryID is
     * passed as the text "null". The result comes from getDefaultPaymentMethod.
     */
    override suspend fun start(data: GenericPaymentSdkData?): Boolean {
        isRefreshingCartPage = false
        currentPaymentSdkData = data
        if (paymentSDKClient == null) {
            paymentSDKClient = contextRef.get()?.let {
                PaymentsGlobalStore.paymentSdkCommunicator!!.getPaymentsClient(it, serviceType, data?.countryID.toString())
            }
        }
        return getDefaultPaymentMethod()
    }

    /**
     * A second call while payment is in progress returns at once. No-CVV data is taken only when
     * the instrument's data is a ZCard, and the button is updated before launching so it shows the
     * in-progress state.
     */
    override fun startPayBill() {
        if (isPayingBillInProgress) {
            return
        }
        isPayingBillInProgress = true
        val noCvvDetailsData =
            (currentPaymentInstrument?.data as? ZCard)?.noCvvDetailsData
        openNoCvvFlow(noCvvDetailsData)

        updateCartButtonData()
        payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
    }
    /**
     * Open hook for retry results that carry a trigger action; by default it only refreshes the
     * cart.
     */
    open fun handlePaymentsPageResultTriggerAction(hashMap: HashMap<String, String>) {
        refreshCart(hashMap)
    }

    /**
     * A non-empty trigger action goes to the hook with trigger_action in the map; otherwise the
     * cart is refreshed without that key.
     */
    open fun triggerRetryPayment(triggerAction: String?, data: Intent) {
        if (!triggerAction.isNullOrEmpty()) {
            handlePaymentsPageResultTriggerAction(
                getRetryHashmap(data, triggerAction)
            )
        } else {
            refreshCart(
                getRetryHashmap(data)
            )
        }
    }

    /**
     * Picks one button state in a fixed order: loaders, phone verification, fetching default, no
     * instrument, instrument status "0", paying in progress, place order. For example, with the
     * default already fetched, the phone verified, an instrument whose status is "1" and
     * isPayingBillInProgress true, the result is the in-progress button. An instrument with status
     * "0" takes precedence over the in-progress state.
     */
    override fun updateCartButtonData() {
        val newButtonData =
            if (!defaultPaymentMethodFetchedOnce || isRefreshingCartPage) {
                bothLoadersCartButtonData
            } else if (currentPaymentSdkData?.userDetails?.isPhoneVerified == 0 || currentPaymentSdkData?.userDetails?.phoneNumber == null) {
                // Phone is not verified, so ask the user to verify phone.
                phoneVerificationCartButtonData
            } else {
                if (isFetchingDefaultPaymentMethod) {
                    fetchingDefaultPaymentCartButtonData
                } else {
                    when {
                        currentPaymentInstrument == null -> {
                            addPaymentMethodCartButtonData()
                        }
                        currentPaymentInstrument?.status == "0" -> {
                            changePaymentMethodCartButtonData()
                        }
                        isPayingBillInProgress -> {
                            payBillInProgressCartButtonData
                        }
                        else -> {
                            placeOrderCartButtonData
                        }
                    }
                }
            }
        // The data is stored before pushing so that onCheckoutClicked sees exactly what is
        // displayed.
        currentButtonData = newButtonData
        updateGenericCheckoutButton(newButtonData)
    }

    /**
     * Hides the payment part, centres the single CTA and sets ADD_PAYMENT so a click opens the
     * picker.
     */
    override fun addPaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData {
        val data = GenericCartButton.GenericCartButtonData().apply {
            setPaymentButtonHidden(true)
        }
        data.checkoutData = GenericCartButton.GenericCheckoutData(
            null,
            null,
            ResourceUtils.getString(R.string.payment_add_payment)
        )
        data.checkoutGravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
        currentNextActionType = NextActionType.ADD_PAYMENT
        data.stickyFooter2 = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
        data.separator2 = currentPaymentSdkData?.cartButtonsData?.separatorData
        data.topRadius = currentPaymentSdkData?.cartButtonsData?.topRadius
        data.isStickyFooterClickable = true
        data.tooltip2 = checkoutButtonToolTipData
        return data
    }

    /**
     * Sets ADD_PAYMENT as well; onCheckoutClicked treats ADD_PAYMENT and CHANGE_PAYMENT alike, so
     * a click opens the picker.
     */
    override fun changePaymentMethodCartButtonData(): GenericCartButton.GenericCartButtonData {
        val genericCartButtonData = GenericCartButton.GenericCartButtonData().apply {
            currentPaymentInstrument?.let { paymentMethodModel ->
                paymentData = getCartButtonPaymentData(paymentMethodModel)
                setPaymentClickable(true)
            } ?: run {
                setPaymentButtonHidden(true)
            }
        }
        genericCartButtonData.checkoutGravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
        genericCartButtonData.checkoutData = GenericCartButton.GenericCheckoutData(
            null,
            null,
            ResourceUtils.getString(R.string.change_payment_method)
        )
        currentNextActionType = NextActionType.ADD_PAYMENT
        genericCartButtonData.stickyFooter2 = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
        genericCartButtonData.separator2 = currentPaymentSdkData?.cartButtonsData?.separatorData
        genericCartButtonData.topRadius = currentPaymentSdkData?.cartButtonsData?.topRadius
        genericCartButtonData.isStickyFooterClickable = true
        genericCartButtonData.tooltip2 = checkoutButtonToolTipData
        return genericCartButtonData
    }

    /**
     * Leaves currentNextActionType unchanged, so the action from the previous button state stays
     * in effect while the loaders show.
     */
    override val bothLoadersCartButtonData: GenericCartButton.GenericCartButtonData
        get() {
            return GenericCartButton.GenericCartButtonData().apply {
                setPaymentHidden(true)
                isLoading = true
                isStickyFooterClickable = false
                stickyFooter2 = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
                separator2 = currentPaymentSdkData?.cartButtonsData?.separatorData
                topRadius = currentPaymentSdkData?.cartButtonsData?.topRadius
                tooltip2 = checkoutButtonToolTipData
            }
        }

    /**
     * Falls back to an empty GenericPaymentData when the context is gone or resolution returns
     * null.
     */
    override fun getCartButtonPaymentData(paymentMethodModel: PaymentInstrument): GenericCartButton.GenericPaymentData {
        val resolvedPaymentData = contextRef.get()?.let { getResolvedPaymentData(it, paymentMethodModel) }
        return if (resolvedPaymentData != null) resolvedPaymentData else GenericCartButton.GenericPaymentData()
    }

    /**
     * Shows the server's right-button texts with a loader, and sets NONE so clicks are ignored
     * while the default method loads.
     */
    override val fetchingDefaultPaymentCartButtonData: GenericCartButton.GenericCartButtonData
        get() = GenericCartButton.GenericCartButtonData().apply {
            checkoutData = GenericCheckoutData(
                title = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
                subtitle = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
                ctaText = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.rightTitle?.text,
                clickAction = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.clickAction
            ).apply {
                trackingDataList = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.trackingDataList
            }
            setPaymentHidden(true)
            isLoading = true
            checkoutClickable = false
            currentNextActionType = NextActionType.NONE
            stickyFooter2 = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            separator2 = currentPaymentSdkData?.cartButtonsData?.separatorData
            topRadius = currentPaymentSdkData?.cartButtonsData?.topRadius
            isStickyFooterClickable = false
            tooltip2 = checkoutButtonToolTipData
        }

    /**
     * Keeps the chosen instrument visible but not clickable and sets NONE so a second checkout
     * click does nothing. Unlike the other states, it does not set sticky footer, separator,
     * radius or tooltip.
     */
    override val payBillInProgressCartButtonData: GenericCartButton.GenericCartButtonData
        get() = GenericCartButton.GenericCartButtonData().apply {
            currentPaymentInstrument?.let {
                paymentData = getCartButtonPaymentData(it)
                setPaymentClickable(false)
            }
            checkoutData = GenericCheckoutData(
                title = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
                subtitle = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
                ctaText = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.rightTitle?.text,
                clickAction = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.clickAction
            ).apply {
                trackingDataList = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.trackingDataList
            }
            currentNextActionType = NextActionType.NONE
            checkoutClickable = false
            isLoading = true
            isStickyFooterClickable = false
        }

    /**
     * The CTA text comes from PaymentUtils.getCtaCheckoutTextV2 using the instrument and the
     * server text. The checkout is disabled only when isDisabled is true, and both action values
     * lead to startPayBill.
     */
    override val placeOrderCartButtonData: GenericCartButton.GenericCartButtonData
        get() = GenericCartButton.GenericCartButtonData().apply {
            currentPaymentInstrument?.let {
                paymentData = getCartButtonPaymentData(it)
                setPaymentClickable(true)
            }
            checkoutData = GenericCheckoutData(
                title = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.leftTitle?.text,
                subtitle = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.leftSubtitle?.text,
                ctaText = PaymentUtils.getCtaCheckoutTextV2(currentPaymentInstrument, currentPaymentSdkData?.cartButtonsData?.rightButtonData?.rightTitle?.text),
                clickAction = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.clickAction
            ).apply {
                trackingDataList = currentPaymentSdkData?.cartButtonsData?.rightButtonData?.trackingDataList
            }
            checkoutEnabled = !(currentPaymentSdkData?.cartButtonsData?.rightButtonData?.isDisabled ?: false)
            currentNextActionType = if (showCancelAndMakeOrder) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER
            stickyFooter2 = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            separator2 = currentPaymentSdkData?.cartButtonsData?.separatorData
            topRadius = currentPaymentSdkData?.cartButtonsData?.topRadius
            isStickyFooterClickable = true
            tooltip2 = checkoutButtonToolTipData
        }

    /**
     * Shows the instrument if one is set, otherwise hides the payment part, and sets ADD_PHONE so
     * a click opens personal details.
     */
    override val phoneVerificationCartButtonData: GenericCartButton.GenericCartButtonData
        get() = GenericCartButton.GenericCartButtonData().apply {
            currentPaymentInstrument?.let {
                paymentData = getCartButtonPaymentData(it)
                setPaymentClickable(true)
            } ?: setPaymentButtonHidden(true)
            checkoutData = GenericCheckoutData(
                title = null,
                subtitle = null,
                ctaText = ResourceUtils.getString(R.string.verify_phone_number_string)
            )
            checkoutGravity = Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL)
            currentNextActionType = NextActionType.ADD_PHONE
            stickyFooter2 = currentPaymentSdkData?.cartButtonsData?.stickyFooterItems
            tooltip2 = checkoutButtonToolTipData
            separator2 = currentPaymentSdkData?.cartButtonsData?.separatorData
            topRadius = currentPaymentSdkData?.cartButtonsData?.topRadius
            isStickyFooterClickable = true
        }

    /**
     * Suspends until DefaultPaymentMethodListener resumes cont. suspendCoroutine does not react to
     * cancellation, so it waits for the listener.
     */
    override suspend fun getDefaultPaymentMethod() =
        suspendCoroutine<Boolean> { cont ->
            paymentSDKClient?.getUserDefaultPaymentMethod(DefaultPaymentMethodListener(this, cont), defaultPaymentMethodRequest)
        }

    /**
     * zcredits prefers the string field and otherwise falls back to creditsUsed converted to text.
     */
    override val defaultPaymentMethodRequest
        get() = DefaultPaymentMethodRequest(
            amount = currentPaymentSdkData?.amount,
            paymentFlag = currentPaymentSdkData?.onlinePaymentFlag,
            paymentMethodId = currentPaymentInstrument?.paymentMethodId,
            paymentMethodType = currentPaymentInstrument?.paymentMethodType,
            criteria = currentPaymentSdkData?.criteria,
            phoneNumber = currentPaymentSdkData?.userDetails?.phoneNumber,
            zcredits = currentPaymentSdkData?.zcredits ?: currentPaymentSdkData?.creditsUsed?.toString(),
            cityId = cityID,
            additionalParams = currentPaymentSdkData?.additionalParams,
            shouldRetainPaymentMethod = currentPaymentInstrument?.shouldRetainPaymentMethod,
            paymentMethodSubtype = currentPaymentSdkData?.paymentMethodSubtype
        )

    /**
     * These getters return empty strings until placeOrderResponse is set.
     */
    override val paymentConfigParams: String
        get() = placeOrderResponse?.paymentsConfigParams ?: ""

    override val paymentHash: String
        get() = placeOrderResponse?.paymentHash ?: ""

    override val paymentFailureData: CartPaymentFailureData?
        get() = placeOrderResponse?.paymentFailureData

    override val orderId: String
        get() = placeOrderResponse?.orderID ?: ""

    /**
     * Carries the same fields as formPaymentRequestMethodModel plus mandateRegistration;
     * subclasses may override it.
     */
    open val changePaymentMethodRequest
        get() = PaymentMethodRequest(
            amount = currentPaymentSdkData?.amount,
            cityId = cityID,
            phoneNumber = currentPaymentSdkData?.userDetails?.phoneNumber,
            additionalParams = currentPaymentSdkData?.additionalParams,
            priceText = currentPaymentSdkData?.priceText,
            userEmail = currentPaymentSdkData?.userDetails?.userEmail,
            onlinePaymentFlag = currentPaymentSdkData?.onlinePaymentFlag,
            businessFeatures = currentPaymentSdkData?.businessFeatures,
            mandateRegistration = currentPaymentSdkData?.mandateRegistration
        )

    /**
     * Rebuilt on each read from placeOrderResponse, so it reflects the latest placed order.
     */
    override val postOrderPaymentRequest: PostOrderPaymentRequest
        get() = PostOrderPaymentRequest(orderId, paymentHash, paymentConfigParams)

    protected fun formPaymentRequestMethodModel(): PaymentMethodRequest {
        return PaymentMethodRequest(
            amount = currentPaymentSdkData?.amount,
            cityId = cityID,
            phoneNumber = currentPaymentSdkData?.userDetails?.phoneNumber,
            additionalParams = currentPaymentSdkData?.additionalParams,
            priceText = currentPaymentSdkData?.priceText,
            userEmail = currentPaymentSdkData?.userDetails?.userEmail,
            onlinePaymentFlag = currentPaymentSdkData?.onlinePaymentFlag,
            businessFeatures = currentPaymentSdkData?.businessFeatures
        )
    }

    /**
     * Falls back to "" for amountPlusZCredits when no SDK data is stored.
     */
    override val preMakeOrderModel: PreOrderPaymentRequest
        get() = PreOrderPaymentRequest(
            amountPlusZCredits = currentPaymentSdkData?.amountPlusZCredits ?: "",
            phoneNumber = currentPaymentSdkData?.userDetails?.phoneNumber,
            cityId = cityID,
            cityName = cityName,
            promoCode = currentPaymentSdkData?.promoCode,
            userEmail = currentPaymentSdkData?.userDetails?.userEmail,
            zcredits = currentPaymentSdkData?.zcredits,
            gatewayInfo = currentPaymentSdkData?.gatewayInfo,
            mandateRegistration = currentPaymentSdkData?.mandateRegistration,
            mandateConfig = currentPaymentSdkData?.mandateConfig
        )

    /**
     * Opens the SDK's retry screen for the failed instrument; its result returns under
     * REQUEST_CODE_RETRY_PAYMENT and is handled by handleRetryResult.
     */
    override fun showRetryPaymentMethodsScreen(
        paymentInstrument: PaymentInstrument,
        retryPaymentRequest: RetryPaymentRequest
    ) {
        contextRef.get()?.let { context ->
            paymentSDKClient?.showRetryPaymentMethodsScreen(
                context,
                RetryPaymentMethodRequest(
                    currentPaymentInstrument = paymentInstrument,
                    paymentMethodRequest = formPaymentRequestMethodModel(),
                    retryPaymentRequest = retryPaymentRequest
                )
            )?.let {
                startIntentForResult(it, REQUEST_CODE_RETRY_PAYMENT)
            }
        }
    }

    // Abstracts
    abstract fun onPaymentCancel(cancelled: Boolean? = null)
    abstract fun onPaymentSdkError(message: String)
    abstract fun onPaymentFailure(failureData: PaymentFailureData)
    abstract fun onPaymentSuccess(statusResponse: PaymentStatusResponse?)
    abstract fun onPhoneVerified()
    abstract fun onPaymentMethodChanged(paymentInstrument: PaymentInstrument? = null)
    /**
     * Subclasses must deliver the result back to handleActivityResult with the same request code,
     * or the flow does not continue.
     */
    abstract fun startIntentForResult(intent: Intent, requestCode: Int)
    abstract suspend fun requestPaymentStatus(paymentId: String?): NetworkResource<PaymentStatusResponse>
    abstract suspend fun placeOrder(cart: HashMap<String, String> = hashMapOf()): PlaceOrderResponse
    abstract fun updateGenericCheckoutButton(data: GenericCartButton.GenericCartButtonData)
    /**
     * Receives maps keyed by the companion constants, such as post_params, trigger_action and
     * is_from_retry_payment.
     */
    abstract fun refreshCart(triggerParams: Map<String, String> = hashMapOf())
    abstract val phoneVerificationSourceType: String
    abstract val serviceType: String
    abstract val cityID: String
    abstract val cityName: String
    /**
     * When this is null, payBill launches nothing.
     */
    abstract val scope: CoroutineScope?
}
