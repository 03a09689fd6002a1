/*
 * Resets a password once an OTP has been obtained. restoreScreenSource reads the phone number and
 * OTP from the screen bundle, so it must run before updatePassword, or both stay null and only the
 * restart toast appears. updatePassword checks them, posts the new password with both values to
 * the forgot-password reset endpoint, and folds the response or exception into an HPResponse. The
 * outcome reaches the UI through loadingEvent, toastEvent and the one-shot passwordResetEvent.
 */
package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base repository and interactor are assigned but not used below, since updatePassword calls
 * the API service directly.
 */
class HpResetPasswordVM(private val app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    private var phoneNumber: String? = null
    private var otp: String? = null
    /**
     * Fires with the phone number and the new password only after a successful reset.
     */
    val passwordResetEvent = SingleLiveEvent<Pair<String, String>>()

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        // A null bundle or a missing key leaves the field null, which updatePassword rejects
        // before any request is made.
        phoneNumber = bundle?.getString("PhoneNumber")
        otp = bundle?.getString("OTP")
    }

    fun updatePassword(password: String) {
        // Events are set through .value, so the coroutine is kept on Dispatchers.Main.
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            // Validate parameters
            if (phoneNumber.isNullOrBlank()) {
                // Each failed check turns loading off before returning, so the spinner does not
                // stay on.
                toastEvent.value = HPToastPOJO("Something went wrong. Please restart the app.")
                loadingEvent.value = false
                return@launch
            }
            if (otp.isNullOrBlank()) {
                toastEvent.value = HPToastPOJO("Something went wrong. Please restart the app.")
                loadingEvent.value = false
                return@launch
            }
            clearErrors()
            val url = NetworkConstants.Endpoints.forgotPasswordReset
            val params = HashMap<String, String>()
            params["NewPassword"] = password
            // The !! calls rely on both values having passed the non-blank checks above.
            params["OtpNumber"] = otp!!
            params["PhoneNumber"] = phoneNumber!!
            // The query map stays empty; all three values travel in the body map.
            val queryParams = HashMap<String, Any>()
            // Posts the new password and maps the raw response (or failure) into an HPResponse
            val result: HPResponse<JsonObject> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .post(url, queryParams, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // The body is serialised to JSON text and parsed back into a JsonObject; if
                    // parsing fails, data is null but the response still carries no error.
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val data: JsonObject? = try {
                        HPNetworkUtil.getGson().fromJson<JsonObject>(json, object : TypeToken<JsonObject>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                    val hpError = (if (errorJson != null) HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    // Whatever the error body held, its message is replaced by the one mapped from
                    // the status code, for example the mapped text for a 400, and url and status
                    // code are filled in.
                    hpError.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    hpError.url = url
                    hpError.statusCode = apiResponse.code()
                    HPResponse(null, hpError, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Any exception from the request or from parsing the error body becomes an HPError
                // with no headers.
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }
            loadingEvent.value = false
            if (result.isSuccess()) {
                // phoneNumber is a mutable field, so it is checked again after the request; if it
                // is now blank, the restart toast is shown instead of the event.
                if (phoneNumber != null && !phoneNumber.isNullOrBlank()) {
                    passwordResetEvent.value = Pair(phoneNumber!!, password)
                } else {
                    toastEvent.value = HPToastPOJO("Something went wrong. Please restart the app.")
                    loadingEvent.value = false
                }
            } else {
                // Only a toast nested in the error payload is shown; an error without one ends
                // with loading simply turned off.
                result.error?.error?.toast?.let {
                    toastEvent.value = it
                }
            }
        }
    }

}
