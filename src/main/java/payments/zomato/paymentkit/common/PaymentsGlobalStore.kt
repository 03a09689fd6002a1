/*
 * Holds the process-wide payment state in one singleton. initializeGlobals sets the service, token
 * fetcher, country, access token, service type, tracking callbacks, environment data and API key
 * together, and hands the network values on to ApiConfig. Calling it must come before any lateinit
 * field is read, because reading one earlier throws. areGlobalsNotInitialized checks only
 * globalCountryId for this. initGooglePaySDK asks the Google Pay client, asynchronously, whether
 * it can pay, and stores the answer in googlePaySdkReadyToPay, which PaymentHeaders turns into a
 * header value.
 */
package payments.zomato.paymentkit.common

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import api.ApiConfig
import app.navigation.ContentSource
import app.navigation.ScreenCallbacks
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet
import com.google.android.gms.common.api.ApiException
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.UtilsUpiHandler
import payments.zomato.paymentkit.paymentszomato.utils.getNetworkEnvironmentData
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException
import retrofit2.Retrofit
import validation.JsonValidator

object PaymentsGlobalStore {
    var globalSafetyNetAPIKey: String? = null
    /**
     * Created when the object is first loaded, not by initializeGlobals; initGooglePaySDK skips
     * the readiness check when this is null.
     */
    var googlePaySDKPaymentsClient: PaymentsClient? = Wallet.getPaymentsClient()
    var paymentSdkCommunicator: PaymentSdkCommunicator? = null
    /**
     * Stays null until the readiness callback succeeds, so null means "not known", which is
     * separate from a false answer.
     */
    var googlePaySdkReadyToPay: Boolean? = null
    /** Whether the host turned the v5 payments page on; sent with the page's requests when set. */
    var enablePaymentsPageV5Android: Boolean? = null
    /** Whether the host turned the new retry payments page flow on; sent with its requests when set. */
    var shouldEnableNewRetryPaymentsPageFlow: Boolean? = null
    @JvmStatic
    var globalEnvironmentData: EnvironmentData? = null

    /**
     * These setters are private, so only initializeGlobals can write the fields.
     */
    var globalTrackingImpl: ScreenCallbacks? = null
        private set
    lateinit var globalServiceType: String
        private set
    lateinit var globalCountryId: String
        private set
    lateinit var globalAccessToken: String
        private set
    lateinit var globalAccessTokenFetcher: ContentSource
        private set
    @JvmStatic
    lateinit var globalService: PaymentsService

    /*
       * Checks if the global values have been initialized or not.
       *
       * @return false if global values have already been initialized.
       * @return true if global values have not been initialized.
       */
    fun areGlobalsNotInitialized() = !::globalCountryId.isInitialized

    /**
     * Initializes global PaymentsService instance using passed retrofit and sets up required store globals
     */
    fun initializeGlobals(
        retrofit: Retrofit,
        tokenFetcher: ContentSource,
        countryId: String,
        accessToken: String,
        serviceType: String,
        globalTrackingImpl: ScreenCallbacks?,
        globalEnvironmentData: EnvironmentData?,
        globalSafetyNetAPIKey: String?
    ) {
        // The service is built only on the first call. A later call with another Retrofit keeps
        // the first service, while every other field is overwritten.
        if (!::globalService.isInitialized)
            globalService = retrofit.create(PaymentsService::class.java)
        this.globalAccessTokenFetcher = tokenFetcher
        this.globalCountryId = countryId
        this.globalAccessToken = accessToken
        this.globalServiceType = serviceType
        this.globalTrackingImpl = globalTrackingImpl
        this.globalEnvironmentData = globalEnvironmentData
        this.globalSafetyNetAPIKey = globalSafetyNetAPIKey
        // ApiConfig gets the same service type, country, token and fetcher, so the two
        // configurations match after each call.
        ApiConfig.initialize(
            serviceType,
            countryId,
            accessToken,
            tokenFetcher,
            globalEnvironmentData.getNetworkEnvironmentData()
        )
    }

    /**
     * initializeGlobals does not set the communicator; it needs this separate call and is null
     * until then.
     */
    fun initCommunicator(paymentSdkCommunicator: PaymentSdkCommunicator) {
        this.paymentSdkCommunicator = paymentSdkCommunicator
    }

    /** The device's id (Android's ANDROID_ID), or an empty string where it has none. */
    fun getDeviceUuid(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun initGooglePaySDK(context: Context, jsonObject: String?) {
        // Null, empty or malformed JSON records a failure event with the raw string and skips the
        // client, leaving googlePaySdkReadyToPay as it was.
        if (TextUtils.isEmpty(jsonObject) || !JsonValidator.isValidJson(jsonObject)) {
            track("SDKUpiGpayHealthCheckStatusFailed", "json_invalid", jsonObject)
        } else {
            googlePaySDKPaymentsClient?.isReadyToPay(context, jsonObject)?.addOnCompleteListener {
                try {
                    // getResult rethrows a failed task as ApiException; the catch below then logs
                    // it and leaves the stored value unchanged.
                    googlePaySdkReadyToPay = it.getResult(ApiException::class.java)
                    track(
                        "SDKUpiGpayHealthCheckStatus",
                        UtilsUpiHandler.getStringValueFromBoolean(googlePaySdkReadyToPay)
                    )
                } catch (e: Exception) {
                    trackException(e, "init_google_pay_sdk")
                    track("SDKUpiGpayHealthCheckStatusFailed", e.toString())
                }
            }
        }

    }

    const val ACCESS_TOKEN = "access_token"
    const val SERVICE_TYPE = "service_type"
    const val COUNTRY_ID = "country_id"
    const val TRACKER_IMPL = "tracker_impl"
    const val ENVIRONMENT_DATA = "environment_data"
    const val SAFETY_NET_API_KEY = "safety_net_api_key"
    const val ACCESS_TOKEN_FETCHER_IMPL = "token_fetcher_impl"
}
