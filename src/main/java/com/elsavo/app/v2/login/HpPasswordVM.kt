/*
 * Drives a password login screen. restoreScreenSource reads the phone number and tracking strings
 * from the incoming Bundle, so it must run before the other public calls, which read those fields.
 * submitPassword emits the number and password through loginCredentials. requestOtpForSignIn and
 * requestOtpForForgotPassword post to the OTP SMS endpoint through otpSmsCS and, on success, emit
 * arguments for the verification screen through navigationEvent. Failures go to toastEvent and
 * errorMessage, loadingEvent brackets each request, and analytics events fire from the stored JSON
 * tracking strings.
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
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HpPasswordVM(app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    private var phoneNumber: String? = null
    private var otpTrackingParams: String? = null
    private var passwordTrackingParams: String? = null
    private var forgotPasswordTrackingParams: String? = null
    private val application = app
    /**
     * The whole Bundle is kept so requestOtp can forward it and pull the "data" parcelable and
     * password tracking params into the OTP screen arguments.
     */
    private var dataBundle: Bundle? = null

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    val loginCredentials = SingleLiveEvent<Pair<String, String>>()
    val navigationEvent = SingleLiveEvent<HPMap>()
    val errorMessage = SingleLiveEvent<String>()


    private fun trackForgotPasswordEvent(forgotPasswordTrackingParams: String) {
        AnalyticsTracker.openTrackingFromJson(forgotPasswordTrackingParams)
    }

    private fun requestOtp(source: String) {
        // The Main dispatcher makes the .value assignments below run on the main thread, while
        // otpSmsCS suspends during the network call.
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            clearErrors()
            val response = otpSmsCS(source)
            // On failure the loading flag is cleared before returning, so the spinner does not
            // stay up. The toast and message are each set only when the error carries them.
            if (!response.isSuccess()) {
                response.error?.error?.let { error ->
                    error.toast?.let { toastEvent.value = it }
                    error.message?.let { errorMessage.value = it }
                }
                loadingEvent.value = false
                return@launch
            }

            loadingEvent.value = false
            val data = dataBundle?.getParcelable<FireBaseData>("data")
            val bundlePasswordTrackingParams =
                dataBundle?.getString("data_key_password_tracking_params")
            val otpScreenArgs = JsonUtils.hpMapOf(
                "source" to source,
                "number" to phoneNumber,
                "toolbarText" to "",
                "showLoginWithPasswordCTA" to (source == "sign_in"),
                "title" to "Enter verification code",
                "data" to data,
                "data_key_password_tracking_params" to bundlePasswordTrackingParams,
                "dataBundle" to dataBundle
            )
            navigationEvent.value = otpScreenArgs
        }
    }

    private suspend fun otpSmsCS(source: String): HPResponse<JsonObject> {
        val headersMap = HashMap<String, String>()
        val requestBody = Any()
        val url = NetworkConstants.Endpoints.otpSms

        val param = HashMap<String, Any>().apply {
            // userPhoneNumber is left out when the number is null or blank, while source is always
            // sent.
            if (!phoneNumber.isNullOrBlank()) {
                put("userPhoneNumber", phoneNumber!!)
            }
            put("source", source)
        }

        return try {
            val response = ApiServiceProvider.getApiService().post(url, param, requestBody, headersMap)
            if (response.isSuccessful) {
                val json = HPNetworkUtil.getGson().toJson(response.body())
                // The body is serialized back to JSON and parsed as a JsonObject. A parse failure
                // yields a response whose data and error are both null.
                val parsed = try {
                    HPNetworkUtil.getGson().fromJson<JsonObject>(
                        json,
                        object :
                            TypeToken<JsonObject>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(parsed, null, HeaderUtils.toHeaderMap(response.headers()))
            } else {
                val errorJson = response.errorBody()?.string()
                // A missing error body falls back to an empty HPError, and its fields are then
                // filled from the HTTP status. For example, a 401 sets errorCodeInt to 401 and
                // errorCode to whatever NetworkErrorMapper maps 401 to.
                val errorObj = errorJson?.let {
                    HPNetworkUtil.getGson()
                        .fromJson(it, HPError::class.java)
                } ?: HPError()

                errorObj.errorCode = NetworkErrorMapper.toErrorCode(response.code())
                errorObj.requestType = url
                errorObj.errorCodeInt = response.code()

                HPResponse(
                    null,
                    errorObj,
                    HeaderUtils.toHeaderMap(response.headers())
                )
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call itself, such as connectivity failures, are turned into
            // an HPError by the mapper, with no headers attached.
            HPResponse<JsonObject>(
                null,
                NetworkErrorMapper.toHPError(
                    url,
                    e
                ),
                null
            )
        }
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        dataBundle = bundle
        val jsonString = bundle?.getString("password_activity_data")
        val jsonObject = jsonString?.let {
            try {
                GsonProvider.getGson().fromJson<JsonObject>(
                    it,
                    object :
                        TypeToken<JsonObject>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // phoneNumber ends up null if the JSON is absent or unparseable, has no "PhoneNumber" key,
        // or holds a value that cannot be read as a string.
        phoneNumber = jsonObject?.let {
            try {
                if (it.has("PhoneNumber")) {
                    HPNetworkUtil.getGson().fromJson<String>(
                        it.get("PhoneNumber")?.asString, object :
                            TypeToken<String>() {}.type
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        }

        otpTrackingParams = bundle?.getString("data_key_otp_tracking_params")
        passwordTrackingParams = bundle?.getString("data_key_password_tracking_params")
        forgotPasswordTrackingParams = bundle?.getString("data_key_forget_password_tracking_params")
    }

    fun requestOtpForSignIn() {
        // requestOtp only launches the coroutine, so this tracking call fires immediately, before
        // the response arrives and whether or not the request succeeds.
        requestOtp("sign_in")
        otpTrackingParams?.let { trackSignInEvent(it) }
    }

    fun requestOtpForForgotPassword() {
        requestOtp("forgot_password")
        // As in sign-in, the event is tracked before the OTP request completes.
        forgotPasswordTrackingParams?.let { trackForgotPasswordEvent(it) }
    }

    fun submitPassword(password: String) {
        // Without a usable number no credentials are emitted and no tracking fires, so the
        // observer of loginCredentials never sees an empty number.
        if (!phoneNumber.isNullOrBlank()) {
            loginCredentials.value = Pair(phoneNumber!!, password)
            passwordTrackingParams?.let { trackPasswordSubmitEvent(it) }
        } else {
            toastEvent.value = HPToastPOJO("Invalid phone number")
        }
    }

    private fun trackPasswordSubmitEvent(passwordTrackingParams: String) {
        AnalyticsTracker.openTrackingFromJson(passwordTrackingParams)
    }

    private fun trackSignInEvent(otpTrackingParams: String) {
        AnalyticsTracker.openTrackingFromJson(otpTrackingParams)
    }
}
