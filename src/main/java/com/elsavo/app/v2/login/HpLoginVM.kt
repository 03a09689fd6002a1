/*
 * Backs the login screen: it loads intro tab titles from the init config and checks a phone
 * number, publishing results through one-shot live events. Both requests follow the same path: a
 * GET through the shared API service, a successful body turned into a typed object, a failed one
 * turned into an HPError carrying the HTTP code, and a thrown exception mapped by
 * NetworkErrorMapper. Call restoreScreenSource before verifyUser so that the saved bundle is
 * passed on with the redirection.
 */
package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.InitConfigPOJO
import com.elsavo.app.v2.beans.VerifyPhonePOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HpLoginVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    /**
     * Gets the server message only for the INVALID_PHONE_NUMBER_ERROR code, so the screen can show
     * a field error apart from the toast.
     */
    val phoneNumberError = SingleLiveEvent<String>()
    /**
     * Set only by restoreScreenSource and null until then; verifyUser passes it as the first
     * redirection argument.
     */
    var savedBundle: Bundle? = null
        private set
    private val application = app
    val introTabs = SingleLiveEvent<List<String>>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        savedBundle = bundle
    }

    fun fetchIntroTabs() {
        viewModelScope.launch(coroutineContext) {
            clearErrors()
            val url = NetworkConstants.Endpoints.initConfig
            val queryMap = HashMap<String, Any>()
            // Every branch yields an HPResponse, so no exception reaches the code below. A success
            // has a null error, a failure has null data, and headers are null only when an
            // exception was caught.
            val resp: HPResponse<InitConfigPOJO> = try {
                val res = ApiServiceProvider.getApiService().get(url, queryMap, HashMap<String, String>())
                if (res.isSuccessful) {
                    // The body is written back to JSON and parsed again with a TypeToken to get
                    // the typed config object from the raw response.
                    val bodyStr = HPNetworkUtil.getGson().toJson(res.body())
                    // A body that cannot be parsed yields an empty result instead of an error
                    val parsed: InitConfigPOJO? = try { HPNetworkUtil.getGson().fromJson(bodyStr, object : TypeToken<InitConfigPOJO>() {}.type) } catch (e: Exception) { e.printStackTrace(); null }
                    HPResponse(parsed, null, HeaderUtils.headersToMap(res.headers()))
                } else {
                    val errStr = res.errorBody()?.string()
                    // A missing or empty error body gives a blank HPError. Malformed JSON throws
                    // here and is handled by the outer catch as an exception.
                    val error = errStr?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) } ?: HPError()
                    // The status code fields are set after parsing, so they replace any values
                    // that came from the error body.
                    error.errorCode = NetworkErrorMapper.toErrorCode(res.code())
                    error.requestType = url
                    error.errorCodeInt = res.code()
                    HPResponse(null, error, HeaderUtils.headersToMap(res.headers()))
                }
            } catch (e: Exception) {
                val error = NetworkErrorMapper.toHPError(url, e)
                HPResponse(null, error, null)
            }

            val data = resp.data
            // Posts null when the request failed, the body could not be parsed or the splash
            // screen list is absent, so observers must handle null.
            introTabs.postValue(data?.response?.splashScreens)
        }
    }

    fun verifyUser(phoneNoStr: String) {
        viewModelScope.launch(coroutineContext) {
            // Every exit from this coroutine posts false again, either in the error branch or at
            // the end.
            loadingEvent.postValue(true)
            clearErrors()
            val url = NetworkConstants.Endpoints.verifyUser
            val queryMap = HashMap<String, Any>()
            queryMap["phoneNumber"] = phoneNoStr
            val response: HPResponse<VerifyPhonePOJO> = try {
                val res = ApiServiceProvider.getApiService().get(url, queryMap, HashMap<String, String>())
                if (res.isSuccessful) {
                    val bodyStr = HPNetworkUtil.getGson().toJson(res.body())
                    // A body that cannot be parsed yields an empty result instead of an error
                    val parsed: VerifyPhonePOJO? = try { HPNetworkUtil.getGson().fromJson(bodyStr, object : TypeToken<VerifyPhonePOJO>() {}.type) } catch (e: Exception) { e.printStackTrace(); null }
                    HPResponse(parsed, null, HeaderUtils.headersToMap(res.headers()))
                } else {
                    val errStr = res.errorBody()?.string()
                    val error = errStr?.let { HPNetworkUtil.getGson().fromJson(it, HPError::class.java) } ?: HPError()
                    error.errorCode = NetworkErrorMapper.toErrorCode(res.code())
                    error.requestType = url
                    error.errorCodeInt = res.code()
                    HPResponse(null, error, HeaderUtils.headersToMap(res.headers()))
                }
            } catch (e: Exception) {
                val error = NetworkErrorMapper.toHPError(url, e)
                HPResponse(null, error, null)
            }

            // Errors end the flow before any redirection. For example, an
            // INVALID_PHONE_NUMBER_ERROR response with a toast and a message posts both the toast
            // and phoneNumberError, then stops loading.
            if (response.error != null) {
                response.error?.error?.toast?.let { toastEvent.postValue(it) }
                if (response.error?.error?.code == "INVALID_PHONE_NUMBER_ERROR") {
                    response.error!!.error!!.message?.let { phoneNumberError.postValue(it) }
                }
                loadingEvent.postValue(false)
                return@launch
            }
            val action = response.data?.response?.action

            // The OTP bundle is built even when no action follows. Each key holds the JSON form of
            // one tracking params object.
            val otpPageData = Bundle()
            otpPageData.putString("data_key_otp_tracking_params", JsonUtils.toJson(response.data?.response?.otpTrackingParams))
            otpPageData.putString("data_key_password_tracking_params", JsonUtils.toJson(response.data?.response?.passwordTrackingParams))
            otpPageData.putString("data_key_forget_password_tracking_params", JsonUtils.toJson(response.data?.response?.forgetPasswordParams))
            // Redirects only when actionType is non-blank. The target gets savedBundle and the OTP
            // bundle, in that order; otherwise only the loading state ends.
            if (action?.actionType != null && !action.actionType.isNullOrBlank()) {
                redirectionEvent.postValue(RedirectionController.RedirectionAction2(action.actionType!!, JsonUtils.toJson(action.actionData), arrayOf<Any?>(savedBundle,
                        otpPageData),
                        JsonUtils.toJson(action.trackingParams)))
            }
            loadingEvent.postValue(false)
        }
    }
}
