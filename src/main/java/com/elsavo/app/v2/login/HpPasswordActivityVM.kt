/*
 * Holds login-flow state taken from the activity's extras and turns it into one-shot events that
 * the activity observes. restoreScreenSource must run first: it stores the extras, the flow name
 * and a phone number parsed from a JSON string. dispatchFlow then picks the OTP screen, with or
 * without a password option, or the password screen. The OTP path also starts an SMS OTP request
 * in viewModelScope, reporting progress and outcome through the inherited loading and toast
 * events. The public post methods let fragments push further navigation and sign-in requests
 * through the same channels.
 */
package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HpPasswordActivityVM(private val app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * In each Pair the Boolean tells the activity whether to add the fragment to the back stack.
     */
    val hpMapEvent   = SingleLiveEvent<Pair<HPMap, Boolean>>()
    val bundleEvent  = SingleLiveEvent<Pair<Bundle?, Boolean>>()
    val resetEvent   = SingleLiveEvent<Pair<String, String>>()
    val signInEvent  = SingleLiveEvent<Pair<String, String>>()

    /**
     * Stays null when the extras lack password_activity_data or its JSON has no usable
     * PhoneNumber.
     */
    private var phoneNumber: String?   = null
    private var activityData: Bundle?  = null
    private var loginFlow: String?     = null

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    // ---------------------------------------------------------------------------
    // OTP flow
    // ---------------------------------------------------------------------------

    private fun showOtpScreen(showLoginWithPasswordCTA: Boolean) {
        val data       = activityData?.getParcelable<FireBaseData>("data")
        val trackingParams = activityData?.getString("data_key_password_tracking_params")

        // Without a number only an error toast is posted, yet the OTP screen below is still
        // emitted. The request runs asynchronously, so the fragment is posted before the SMS call
        // finishes.
        phoneNumber?.let { number ->
            sendOtpToPhone(number, "sign_in")
        } ?: toastEvent.postValue(HPToastPOJO("Something went wrong. Please try again."))

        val hpMap = JsonUtils.hpMapOf(
            "source"                                to "sign_in",
            "number"                                to phoneNumber,
            "toolbarText"                           to "",
            "showLoginWithPasswordCTA"              to showLoginWithPasswordCTA,
            "title"                                 to "Enter verification code",
            "data"                                  to data,
            "data_key_password_tracking_params"     to trackingParams,
            "dataBundle"                            to activityData
        )
        // False keeps the first screen of the flow off the back stack.
        hpMapEvent.postValue(Pair(hpMap, false))
    }

    /**
     * Screens reached later default to reset = true, so they are stacked and Back returns to the
     * previous one.
     */
    fun postHpMapEvent(hpMap: HPMap, reset: Boolean = true) = hpMapEvent.postValue(Pair(hpMap, reset))
    fun postBundleEvent(bundle: Bundle?, reset: Boolean = true) = bundleEvent.postValue(Pair(bundle, reset))
    fun postResetEvent(data: Pair<String, String>) = resetEvent.postValue(data)

    // ---------------------------------------------------------------------------
    // Send OTP
    // ---------------------------------------------------------------------------

    private fun sendOtpToPhone(phone: String, source: String) {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val url = NetworkConstants.Endpoints.otpSms
            val params = HashMap<String, Any>()
            // A blank phone omits the key entirely, while source is always sent.
            if (phone.isNotBlank()) {
                params["userPhoneNumber"] = phone
            }
            params["source"] = source

            // Three outcomes: a 2xx body parsed into a JsonObject (null if parsing fails); a
            // non-2xx HPError built from the error body, or an empty one, stamped with type, url
            // and status code; or a thrown exception mapped to an error with no headers.
            val response: HPResponse<JsonObject> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .post(url, params, Any(), HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // The body is re-serialized and parsed again to turn it into a JsonObject,
                    // whatever type the API call returned.
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val result: JsonObject? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<JsonObject>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(result, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    val hpError = errorJson?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    hpError.errorType = NetworkErrorMapper.getErrorType(apiResponse.code())
                    hpError.url = url
                    hpError.statusCode = apiResponse.code()
                    HPResponse(null, hpError, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }

            // Reached after every branch, because exceptions, including a malformed error body,
            // are caught above, so the loader is always cleared.
            loadingEvent.postValue(false)
            if (response.isSuccess()) {
                toastEvent.postValue(HPToastPOJO("OTP sent successfully"))
            } else {
                // A failure whose error has no toast shows nothing.
                response.error?.error?.toast?.let { toastEvent.postValue(it) }
            }
        }
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        activityData = bundle
        loginFlow    = bundle?.getString("login_activity_login_flow")
        val passwordActivityData = bundle?.getString("password_activity_data")
        // Malformed JSON is logged and treated like missing data.
        val dataJson: JsonObject? = try {
            if (passwordActivityData != null)
                GsonProvider.gson.fromJson(passwordActivityData, object : TypeToken<JsonObject?>() {}.type)
            else null
        } catch (e: Exception) { e.printStackTrace(); null }

        phoneNumber = dataJson?.let {
            try {
                if (it.has("PhoneNumber"))
                    // Any failure here, such as a JSON null or a non-primitive PhoneNumber making
                    // asString throw, leaves phoneNumber null.
                    HPNetworkUtil.gson.fromJson(it.get("PhoneNumber")?.asString, object : TypeToken<String?>() {}.type)
                else null
            } catch (e: Exception) { null }
        }
    }

    fun dispatchFlow() {
        // A missing or unrecognised flow name emits no event, so no fragment is placed in the
        // container.
        when (loginFlow) {
            "SIGN_UP_OTP_FLOW"       -> showOtpScreen(false)
            "SIGN_IN_OTP_FLOW"       -> showOtpScreen(true)
            "SIGN_IN_PASSWORD_FLOW"  -> postBundleEvent(activityData, false)
        }
    }

    /**
     * The activity consumes this event by calling login with the mobile number first and the
     * password second.
     */
    fun postSignInEvent(data: Pair<String, String>) = signInEvent.postValue(data)
}
