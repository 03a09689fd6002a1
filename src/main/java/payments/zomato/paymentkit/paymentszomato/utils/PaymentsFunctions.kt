/*
 * Acts as the payment kit's entry point for a host app. Construction registers the kit's network
 * tag with its Gson parser, snippet types, actions and click handler once per process, then fills
 * PaymentsGlobalStore and enqueues an init or configure call whose answer sets PaymentConfigs.
 * Each public method first calls setGlobalParameters again. It then either turns the host's
 * PreOrderPaymentRequest and PostOrderPaymentRequest into a PaymentRequest and hands it to
 * PaymentHandler.functionsHandler, or builds an Intent for one of the kit's pages. Results come
 * back through the listeners passed in, or from the result Intent that
 * processMakePaymentViewResult and processMakePaymentWithRetryResult read.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import payments.zomato.paymentkit.clickActions.resolveActionItem
import api.RetrofitProvider
import app.navigation.ContentSource
import app.navigation.ScreenCallbacks
import app.resource.ResponseEnvelope
import com.google.gson.GsonBuilder
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.ui.init.SnippetTypeRegistry
import com.zomato.ui.atomiclib.init.GsonProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.*
import payments.zomato.paymentkit.common.PaymentConfigs
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.network.APICallback
import payments.zomato.paymentkit.network.PaymentsNetworkPreferences
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6Data
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tokenisation.CardTokenisationActivity
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import retrofit2.Call
import retrofit2.Response
import okhttp3.FormBody
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryResultInfo

/**
 * Only the application context is kept, so per-call work that needs an activity takes its own
 * Context argument. Building an instance has network side effects, and sdkInitConfig chooses which
 * startup endpoint is called.
 */
open class PaymentsFunctions(
    ctx: Context,
    private val serviceType: String,
    private val countryId: String,
    private val accessToken: String,
    private val accessTokenFetcher: ContentSource,
    private val trackingImpl: ScreenCallbacks? = null,
    data: EnvironmentData? = null,
    private val safetyNetAPIKey: String? = null,
    private val sdkInitConfig: Boolean = false
) {
    /**
     * Keeping the application context means the instance never holds the Context it was built
     * with. The methods below that resolve an activity use the context passed to them instead.
     */
    private val context = ctx.applicationContext
    /**
     * May be null. registerNetworkTag and setGlobalParameters then fall back to a built-in base
     * URL, and the basic auth falls back to an empty string.
     */
    private val envData: EnvironmentData? = data

    /**
     * One callback serves both configure and makeInitCall. Because the call is enqueued,
     * PaymentConfigs may not be set yet when the constructor returns.
     */
    private val initCallback =
        object : APICallback<ResponseEnvelope<InitResponse>>() {
            override fun onResponseImpl(
                call: Call<ResponseEnvelope<InitResponse>>,
                response: Response<ResponseEnvelope<InitResponse>>?
            ) {
                // Null when the response, its body or the envelope's response is missing; all
                // three cases take the same failure path.
                val resp = response?.body()?.response
                if (resp != null) {
                    PaymentConfigs.setConfigsOnInit(resp, context)
                    // context is already the application context, so calling applicationContext on
                    // it again gives the same object.
                    PaymentsGlobalStore.initGooglePaySDK(context.applicationContext, resp.gpaySdkConfigurationString)
                } else {
                    // Passes a null Throwable. onFailureImpl has an empty body, so a missing
                    // answer leaves PaymentConfigs and the store as they were.
                    onFailureImpl(call, null)
                }
            }

            override fun onFailureImpl(call: Call<ResponseEnvelope<InitResponse>>, e: Throwable?) {
            }
        }

    init {
        // The kit's network tag goes in first: its pages' services and parser read it.
        registerNetworkTag()
        setGlobalParameters()
        // Both branches post the same form, holding app_id set to the host's package name, and use
        // the same callback; only the service method differs.
        if (sdkInitConfig) {
            configure(context)
        } else {
            makeInitCall(context)
        }
    }

    /**
     * Sends the startup request through the configure endpoint of
     * PaymentsGlobalStore.globalService and returns at once without waiting for the answer.
     */
    private fun configure(context: Context) {
        PaymentsGlobalStore.globalService.configure(FormBody.Builder().apply {
            add("app_id", context.packageName)
        }.build()).enqueue(initCallback)
    }

    /**
     * Same as configure, but through the init endpoint; used when sdkInitConfig is false.
     */
    private fun makeInitCall(context: Context) {
        PaymentsGlobalStore.globalService.init(FormBody.Builder().apply {
            add("app_id", context.packageName)
        }.build()).enqueue(initCallback)
    }

    /**
     * Registers the kit's network tag ("payments", the tag its pages' services and parser name)
     * once, on the payments server with its basic auth: its settings, its Gson (the Expose-annotated fields, with the
     * settings' deserializers) and its Retrofit clients. A later instance keeps the first one's.
     */
    private fun registerNetworkTag() {
        // Once the tag exists, this whole method does nothing, including the snippet, action,
        // Retrofit and handler registration below.
        if (NetworkConfigHolder.isTagInitialized(NETWORK_TAG)) return
        val preferences = PaymentsNetworkPreferences(
            envData?.paymentsBaseUrl ?: "https://payments.example/v2/sdk/",
            envData?.paymentsBasicAuth ?: ""
        )
        NetworkConfigHolder.registerTag(NETWORK_TAG, preferences)
        // Gson built this way reads and writes only fields marked with Expose. The snippet list
        // below is registered by position, so index 0 becomes payment_snippet_type_1; reordering
        // the list renames the types.
        BaseGsonParser.register(
            NETWORK_TAG,
            GsonBuilder().excludeFieldsWithoutExposeAnnotation().apply {
                // Each entry of the preferences' deserializer map becomes a type adapter for its
                // class.
                preferences.getClassDeserializerMap().forEach { (type, adapter) -> registerTypeAdapter(type, adapter) }
            }.create()
        )
        // The v5 page's payment snippets, by their type names (the names are chosen here).
        listOf(
            PaymentSnippetType1Data::class.java, PaymentSnippetType2Data::class.java, PaymentSnippetType3Data::class.java,
            PaymentSnippetType4Data::class.java, PaymentSnippetType5Data::class.java, PaymentSnippetType6Data::class.java,
        ).forEachIndexed { index, type -> SnippetTypeRegistry.register(NETWORK_TAG, "payment_snippet_type_${index + 1}", type) }
        // The kit's actions, whose data its pages read by the action's type (getPaymentsAction).
        listOf(
            TYPE_ADD_CARD, TYPE_ADD_MONEY, TYPE_ADD_VPA, TYPE_CANCEL_TRANSACTION, TYPE_DELEGATE_ACTION_TO_CLIENT,
            TYPE_DISMISS_WITH_RESULT, TYPE_LINK_AMAZON_PAY, TYPE_LINK_AMAZON_PAY_LATER, TYPE_LINK_WALLET,
            TYPE_OPEN_CREDIT_LINE_PAGE, TYPE_OPEN_NETBANKING_PAGE, TYPE_OPEN_PAYMENTS_GENERIC_SHEET,
            TYPE_OPEN_PAYMENTS_WEBVIEW, TYPE_OPEN_SELECT_PAYMENTS_PAGE, TYPE_OPEN_SELECT_PAYMENT_PAGE,
            TYPE_OPEN_ZCREDITS_PAGE, TYPE_PAYMENTS_API_CALL_ON_TAP, TYPE_PAYMENTS_CUSTOM_POPUP_TYPE_1,
            TYPE_PAYMENT_PAGE_RESULT, TYPE_PROCEED_TO_PAYMENT, TYPE_RECHARGE_TOPUP_WALLET,
            TYPE_REFRESH_PAYMENTS_GENERIC_SHEET, TYPE_RELOAD_PAYMENT_SCREEN, TYPE_REMOVE_BANK, TYPE_REMOVE_CARD,
            TYPE_REMOVE_VPA, TYPE_REMOVE_WALLET, TYPE_RENAME_CARD, TYPE_SELECT_CARD, TYPE_SELECT_CASH_ON_DELIVERY,
            TYPE_SELECT_GENERIC_PAYMENT_OPTION, TYPE_SELECT_NETBANKING, TYPE_SELECT_PAYMENT_OPTION,
            TYPE_SELECT_PAY_LATER, TYPE_SELECT_UPI_COLLECT, TYPE_SELECT_UPI_OPTION, TYPE_SELECT_WALLET,
            TYPE_VERIFY_CARD,
        ).forEach { name -> getPaymentsAction(name)?.let { GsonProvider.registerType(NETWORK_TAG, name, it) } }
        // Runs after the tag and the Gson parser for the same tag have been registered. Names in
        // the action list above for which getPaymentsAction returns null are skipped without being
        // registered.
        RetrofitHelper.initialize(NETWORK_TAG)
        // The commons screens' and API-call actions' settings for the kit: its server, Gson and
        // client, and its resolver for the actions that an answer carries.
        CommonsHandlerRegistry.register(
            NETWORK_TAG,
            CommonsHandlerRegistry.Handlers(
                clickActionHandler = object : BaseCommonsClickActionHandler() {
                    // Ties this handler to the same tag under which the settings, parser and
                    // Retrofit clients were registered.
                    override val commonsKitTag = NETWORK_TAG

                    // Uses the activity when there is one and otherwise the plain context, and
                    // returns false when both are null. The result comes from resolveActionItem,
                    // and the callback, flow type, marker and view arguments are not used.
                    override fun handleClickAction(
                        data: ActionItemData,
                        activity: Activity?,
                        sourceData: ActionSourceData?,
                        callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?,
                        context: Context?,
                        flowType: ClickFlow,
                        clickHandlerData: SnippetClickHandlerData?,
                        marker: SerializableMarker?,
                        view: View?,
                        actionMarker: ActionMarker?,
                    ): Boolean = (activity ?: context)?.let { resolveActionItem(it, data, sourceData) } ?: false
                },
                parserTag = NETWORK_TAG,
                networkTag = NETWORK_TAG,
                baseUrl = preferences.baseUrl,
            )
        )
    }

    /**
     * Each public method calls this first, so the store gets this instance's Retrofit, token
     * fetcher, ids, tracking and environment again on every call. A fresh Retrofit is asked of
     * RetrofitProvider each time. For a service type of exactly "RECHARGE" (case-sensitive)
     * nothing is written.
     */
    private fun setGlobalParameters() {
        if (serviceType != "RECHARGE") {
            PaymentsGlobalStore.initializeGlobals(
                RetrofitProvider.getRetrofit(envData?.paymentsBaseUrl
                    ?: "https://payments.example/v2/sdk/"),
                accessTokenFetcher,
                countryId,
                accessToken,
                serviceType,
                trackingImpl,
                envData,
                safetyNetAPIKey
            )
        }
    }

    /**
     * Needs an activity that getActivityContext can find and throws RuntimeException otherwise.
     * Unlike makePayment, the PaymentRequest built here has no ref_id, payment_hash or
     * gatewayInfo, because no order exists yet. The result is whatever generateEligibilityConfig
     * returns, which may be null.
     */
    fun getEligibilityForPaymentInfo(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest
    ): EligibilityInfo? {
        setGlobalParameters()
        val context = getActivityContext(businessActivityContext)

        if (context == null) throw java.lang.RuntimeException("[CRASH] Activity context not provided") else {
            val prePaymentRequestConverted = PaymentRequest(
                amount = preOrderPaymentRequest.amount,
                phone = preOrderPaymentRequest.phone,
                city_id = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                city_name = preOrderPaymentRequest.cityName,
                promo_code = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                res_cft = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                serviceType = serviceType,
                countryId = countryId,
            )

            return PaymentHandler.functionsHandler.generateEligibilityConfig(context, prePaymentRequestConverted, paymentInstrument)
        }

    }

    /**
     * Returns null when the Intent has no extras or lacks the key. A value under the key that is
     * not a HashMap, or is null, makes the cast throw.
     */
    fun getExtraEligibilityInfo(data: Intent): HashMap<String, String>? {
        setGlobalParameters()
        return if (data.extras?.containsKey("extra_eligibility_info") == true)
            data.extras?.getSerializable("extra_eligibility_info") as HashMap<String, String>
        else null
    }

    /**
     * Takes no Context argument and passes the stored application context, so unlike the
     * eligibility call it needs no activity. The request is mapped the same way as in
     * getEligibilityForPaymentInfo.
     */
    fun getPaymentInformation(
            paymentInstrument: PaymentInstrument,
            preOrderPaymentRequest: PreOrderPaymentRequest,
            extraEligibilityInfo: HashMap<String, String>? = null
    ): String {
        setGlobalParameters()

        val prePaymentRequestConverted = PaymentRequest(
                amount = preOrderPaymentRequest.amount,
                phone = preOrderPaymentRequest.phone,
                city_id = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                city_name = preOrderPaymentRequest.cityName,
                promo_code = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                res_cft = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                serviceType = serviceType,
                countryId = countryId,
        )

        return PaymentHandler.functionsHandler.getPaymentInformation(context, prePaymentRequestConverted, paymentInstrument, extraEligibilityInfo)
    }

    fun getPaymentInstrument(data: Intent): PaymentInstrument? {
        setGlobalParameters()
        // The reading itself is done by PaymentFunctionsHelper, which isValidPaymentInstrument
        // also calls.
        return PaymentFunctionsHelper.getPaymentInstrument(data)
    }

    /** Whether a page's result carries a payment method that getPaymentInstrument can read. */
    fun isValidPaymentInstrument(data: Intent): Boolean {
        setGlobalParameters()
        // Any exception thrown while reading counts as invalid. A null return counts as success,
        // so an Intent from which no instrument is read still gives true.
        return runCatching { PaymentFunctionsHelper.getPaymentInstrument(data) }.isSuccess
    }

    fun getPromoBasedPaymentMethod(
        businessActivityContext: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        listener: PaymentsResponseListener.PromoBasedPaymentMethod,
        paymentInstrument: PaymentInstrument?
    ) {
        setGlobalParameters()
        // onStart runs on the caller's thread before the request is handed on, so the listener
        // sees it ahead of any result.
        listener.onStart()
        PaymentHandler.functionsHandler.getPromoBasedPaymentMethod(businessActivityContext, promoBasedPaymentMethodRequest, listener, paymentInstrument)
    }

    fun getUserDefaultPaymentMethod(defaultPaymentMethod: PaymentsResponseListener.DefaultPaymentMethod, defaultPaymentMethodRequest: DefaultPaymentMethodRequest) {
        setGlobalParameters()
        // Same order as the promo-based call: onStart first, then the fetch with the application
        // context.
        defaultPaymentMethod.onStart()
        PaymentHandler.functionsHandler.fetchDefaultPaymentMethod(defaultPaymentMethod, defaultPaymentMethodRequest, context)
    }

    /**
     * Throws RuntimeException when no activity can be resolved. Otherwise the result always
     * arrives through the listener, either at once with a pending Intent or from processPayment.
     */
    fun makePayment(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        makePayment: PaymentsResponseListener.MakePayment,
        extraEligibilityInfo: HashMap<String, String>? = null
    ) {

        setGlobalParameters()
        val activity = getActivityContext(businessActivityContext)

        if(activity != null) {
            val paymentRequest = PaymentRequest(
                ref_id = postOrderPaymentRequest.orderId,
                amount = preOrderPaymentRequest.amount,
                payment_hash = postOrderPaymentRequest.paymentsHash,
                phone = preOrderPaymentRequest.phone,
                city_id = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                city_name = preOrderPaymentRequest.cityName,
                promo_code = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                res_cft = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                serviceType = serviceType,
                countryId = countryId,
                gatewayInfo = preOrderPaymentRequest.gatewayInfo,
            )

            // For these transactions processPayment is skipped. The listener gets a pending status
            // with an Intent for PaymentsActivity that the caller must start, and the final status
            // is read later with processMakePaymentViewResult.
            if (isVSCTransaction(paymentRequest, extraEligibilityInfo, paymentInstrument)) {
                val vscPayment = VSCPaymentInitModel(paymentInstrument, paymentRequest, extraEligibilityInfo)

                // The Intent is built from the context the caller passed in, not from the resolved
                // activity.
                val activityIntent = Intent(businessActivityContext, PaymentsActivity::class.java)
                activityIntent.putExtra("handle", "page_visa_single_click")
                activityIntent.putExtra("page_data", vscPayment)
                makePayment.onCompleted(PaymentCompleteInfo(status = PaymentCompleteStatus.pending, intent = activityIntent))
            } else {
                PaymentHandler.functionsHandler.processPayment(
                    activity,
                    paymentRequest,
                    paymentInstrument,
                    makePayment,
                    extraEligibilityInfo
                )
            }
        } else throw java.lang.RuntimeException("[CRASH] Activity context not provided")

    }

    /**
     * Has the same request mapping and branching as makePayment. It differs in the listener type,
     * in wrapping the Intent in MakePaymentWithRetryCompleteInfo.Pending, and in handing
     * paymentMethodRequest to processRetryPayment.
     */
    fun makePaymentWithRetry(
        businessActivityContext: Context,
        paymentInstrument: PaymentInstrument,
        preOrderPaymentRequest: PreOrderPaymentRequest,
        postOrderPaymentRequest: PostOrderPaymentRequest,
        makePayment: PaymentsResponseListener.MakePaymentWithRetry,
        extraEligibilityInfo: HashMap<String, String>? = null,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        setGlobalParameters()
        val activity = getActivityContext(businessActivityContext)

        if(activity != null) {
            val paymentRequest = PaymentRequest(
                ref_id = postOrderPaymentRequest.orderId,
                amount = preOrderPaymentRequest.amount,
                payment_hash = postOrderPaymentRequest.paymentsHash,
                phone = preOrderPaymentRequest.phone,
                city_id = preOrderPaymentRequest.cityId,
                address = preOrderPaymentRequest.address,
                city_name = preOrderPaymentRequest.cityName,
                promo_code = preOrderPaymentRequest.promoCode,
                email = preOrderPaymentRequest.email,
                res_cft = preOrderPaymentRequest.resCFT,
                credits = preOrderPaymentRequest.credits,
                serviceType = serviceType,
                countryId = countryId,
                gatewayInfo = preOrderPaymentRequest.gatewayInfo,
            )

            if (isVSCTransaction(paymentRequest, extraEligibilityInfo, paymentInstrument)) {
                val vscPayment = VSCPaymentInitModel(paymentInstrument, paymentRequest, extraEligibilityInfo)

                val activityIntent = Intent(businessActivityContext, PaymentsActivity::class.java)
                activityIntent.putExtra("handle", "page_visa_single_click")
                activityIntent.putExtra("page_data", vscPayment)
                makePayment.onCompleted(MakePaymentWithRetryCompleteInfo.Pending(activityIntent))
            } else {
                PaymentHandler.functionsHandler.processRetryPayment(activity, paymentRequest, paymentInstrument, makePayment, extraEligibilityInfo, paymentMethodRequest)
            }
        } else throw java.lang.RuntimeException("[CRASH] Activity context not provided")
    }

    companion object {
        /** The kit's network tag. */
        const val NETWORK_TAG = "payments"

        /**
         * Returns a fixed string on every read.
         */
        val consumerName: String
            get() {
                return "examplepay_pas_android_sdk"
            }

        /**
         * Returns a fixed number on every read.
         */
        val versionNo: Int
            get() {
                return 145
            }
    }

    /**
     * Only ZCard instruments can qualify. For example, extra info holding single_click_params
     * gives true whatever the amount; with no such key, repeat data plus a valid amount gives
     * true; repeat data with an invalid amount gives false. The amount check runs even when the
     * first test already decides the answer.
     */
    private fun isVSCTransaction(paymentRequest: PaymentRequest, extraEligibilityInfo : HashMap<String, String>?, paymentInstrument: PaymentInstrument): Boolean {
        val paymentSource = paymentInstrument.data

        return if (paymentSource is ZCard) {
            val firstTimeVSC = extraEligibilityInfo?.containsKey("single_click_params") ?: false
            val repeatVSC = paymentSource.vscRepeatUserData != null
            val validAmount: Boolean = PaymentHandler.paymentMethodHandler.isRepeatVSCTransactionAmountValid(
                context, paymentRequest, paymentSource
            )
            if (firstTimeVSC) {
                // Tracking is a side effect of this check, and both events can fire for one card
                // in the same call.
                track("SDKVSCFirstTimeTransactionInitiated", "${paymentSource.cardId}")
            }
            if (validAmount && repeatVSC) {
                track("SDKVSCRepeatTransactionInitiated", "${paymentSource.cardId}")
            }
            firstTimeVSC || (validAmount && repeatVSC)
        } else {
            false
        }
    }

    /**
     * To open manage payment options page of SDK
     */
    fun managePaymentMethods(
        activity: Context,
        paymentMethodRequest: PaymentMethodRequest
    ): Intent? {
        setGlobalParameters()
        val context = getActivityContext(activity)
        if (context == null) {
            throw RuntimeException("[CRASH] Activity context not provided")
        }

        // Tracked before the Intent is built. The method only returns the Intent, and the caller
        // has to start it.
        track(trackingEventName = "SDKManagePaymentOptionsTapped")

        // Manage and select build the same activity with the same request extra and differ only in
        // PaymentOptionsPageType.
        val managePaymentIntent = Intent(context, PaymentOptionsActivity::class.java)
        managePaymentIntent.putExtra(
            "page_option_page_type",
            PaymentOptionsPageType.MANAGE
        )
        managePaymentIntent.putExtra("payment_method_request", paymentMethodRequest)

        return managePaymentIntent
    }

    /**
     * To process payment result received.
     */
    fun processMakePaymentViewResult(data: Intent): PaymentCompleteInfo {
        setGlobalParameters()
        val bundle: Bundle? = data.extras
        if (bundle != null) {
            val status = bundle.getString("status", null)
            val message = bundle.getString("message", null)
            // PaymentCompleteStatus.valueOf is case-sensitive and throws IllegalArgumentException for a
            // string that is not a constant name. Only a missing status maps to unknown.
            return if (status != null) {
                PaymentCompleteInfo(
                    status = PaymentCompleteStatus.valueOf(status),
                    message = message
                )
            } else {
                PaymentCompleteInfo(status = PaymentCompleteStatus.unknown)
            }
        }

        return PaymentCompleteInfo(status = PaymentCompleteStatus.unknown)
    }

    /**
     * To process retry payment result received.
     */
    fun processMakePaymentWithRetryResult(data: Intent): MakePaymentWithRetryResultInfo {
        setGlobalParameters()
        // Only the exact strings retry and success are mapped; any other value, or missing extras,
        // gives Unknown. track_id and message may each be null in the retry request.
        return when (data.extras?.getString("status")) {
            "retry" -> MakePaymentWithRetryResultInfo.RetryPayment(
                retryPaymentRequest = RetryPaymentRequest(
                    trackId = data.extras?.getString("track_id"),
                    message = data.extras?.getString("message")
                )
            )
            "success" -> MakePaymentWithRetryResultInfo.Success
            else -> MakePaymentWithRetryResultInfo.Unknown
        }
    }

    /**
     * To open select payment options page of SDK
     */
    fun selectPaymentMethod(
        activity: Context,
        paymentMethodRequest: PaymentMethodRequest
    ): Intent? {
        // Same checks and tracking pattern as managePaymentMethods, with the SELECT page type and
        // its own tracking event.
        setGlobalParameters()
        val context = getActivityContext(activity)
        if (context == null) {
            throw RuntimeException("[CRASH] Activity context not provided")
        }

        track(trackingEventName = "SDKSelectPaymentOptionsTapped")

        val managePaymentIntent = Intent(context, PaymentOptionsActivity::class.java)
        managePaymentIntent.putExtra(
            "page_option_page_type",
            PaymentOptionsPageType.SELECT
        )
        managePaymentIntent.putExtra("payment_method_request", paymentMethodRequest)

        return managePaymentIntent
    }

    /**
     * To obtain intent to show card tokenisation page
     */
    fun showCardTokenisationPage(businessActivityContext: Context, tokenisationInitData: TokenisationInitData): Intent? {
        setGlobalParameters()
        val context = getActivityContext(businessActivityContext)
        if (context == null) {
            throw RuntimeException("[CRASH] Activity context not provided")
        }

        return CardTokenisationActivity.getIntent(context, tokenisationInitData)
    }

    /**
     * Same activity check as the tokenisation page, but the Intent is built by
     * PaymentFunctionsHelper from the same TokenisationInitData type.
     */
    fun showFullPageOptInScreen(businessActivityContext: Context, initData: TokenisationInitData): Intent? {
        setGlobalParameters()
        val context = getActivityContext(businessActivityContext)
        if (context == null) {
            throw RuntimeException("[CRASH] Activity context not provided")
        }

        return PaymentFunctionsHelper.createIntentForFullPageOptIn(context, initData)
    }

    /**
     * Throws when no activity can be resolved. The retry screen's Intent is built by
     * PaymentFunctionsHelper and returned for the caller to start.
     */
    fun showRetryPaymentMethodsScreen(businessActivityContext: Context, retryPaymentMethodsRequest: RetryPaymentMethodRequest): Intent? {
        setGlobalParameters()
        val context = getActivityContext(businessActivityContext)
        if (context == null) {
            throw RuntimeException("[CRASH] Activity context not provided")
        }

        return PaymentFunctionsHelper.createIntentForRetry(context, retryPaymentMethodsRequest)
    }
}
