/*
 * Holds the referral screen's state. It restores referral data from a JSON string in the screen
 * bundle and publishes it, and it posts the entered referral code to the onboarding endpoint. The
 * raw Retrofit-style result is wrapped into an HPResponse. Failures go to the toast and error
 * events; on success the message and image strings go to their own events. loadingEvent from the
 * base class is set true before the request and false once a response or mapped error exists.
 */
package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ReferralData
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

class HpReferralVM(
    private val app: Application
) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /**
     * Set only in restoreScreenSource. It stays null when the bundle or "data_key" is missing or
     * the JSON fails to parse.
     */
    private var referralData: ReferralData? = null

    /**
     * Fills the base class's repository and interactor slots with default instances.
     */
    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    val referralLiveData = SingleLiveEvent<ReferralData>()
    val errorLiveData = SingleLiveEvent<String>()
    val successMessageLiveData = SingleLiveEvent<String>()
    val successImageLiveData = SingleLiveEvent<String>()

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)

        // A parse failure is logged and becomes null rather than crashing the restore.
        referralData = bundle?.getString("data_key")?.let {
            try {
                GsonProvider.gson.fromJson(
                    it,
                    object : TypeToken<ReferralData>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // Published even when null, so observers also see the no-data case.
        referralLiveData.value = referralData
    }

    // ✅ Secondary CTA click handler
    fun onSecondaryCtaClick(referralCode: String) {

        // Runs on the main dispatcher so the event values below are set from the main thread while
        // the post call suspends.
        viewModelScope.launch(coroutineContext + Dispatchers.Main)  {

            loadingEvent.value = true
            clearErrors()

            val url = NetworkConstants.Endpoints.onboardingReferralCode
            val body = hashMapOf(
                "ReferralCode" to referralCode
            )
            // No query parameters are sent, and an empty header map is passed as the last
            // argument.
            val queryParams = HashMap<String, Any>()

            val response: HPResponse<JsonObject> = try {
                val apiResponse = ApiServiceProvider.apiService.post(
                    url,
                    queryParams,
                    body,
                    HashMap<String, String>()
                )
                // The body is re-serialized and then parsed as a JsonObject. If that parse throws,
                // the response carries null data and no error.
                if (apiResponse.isSuccessful) {
                    // Re-serialize the body so it can be read back as a JsonObject
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val parsed: JsonObject? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<JsonObject>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(parsed, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    // A readable error body becomes the HPError; otherwise a blank one is used. In
                    // both cases the message, url and status code are overwritten from the HTTP
                    // response.
                    val errorJson = apiResponse.errorBody()?.string()
                    val hpError = errorJson?.let {
                        HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                    } ?: HPError()
                    hpError.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    hpError.url = url
                    hpError.statusCode = apiResponse.code()
                    HPResponse(null, hpError, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Exceptions from the call or from parsing the error body are mapped with the url,
                // and no headers are attached.
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }

            // Cleared before branching so the spinner stops on both the failure and success paths.
            loadingEvent.value = false

            // The toast and the inline error are independent, so one failure can set both, either
            // or neither.
            if (!response.isSuccess()) {
                response.error?.error?.toast?.let {
                    toastEvent.value = it
                }
                response.error?.error?.message?.let {
                    errorLiveData.value = it
                }
                return@launch
            }

            val data = response.data

            // Expects a body shaped like {"response": {"SuccessMessage": ..., "SuccessImage":
            // ...}}. When data or a key is absent the value is null.
            val successMessage = data?.asMap()?.get("response")
                ?.asJsonObject
                ?.asMap()
                ?.get("SuccessMessage")
                ?.asString

            val successImage = data?.asMap()?.get("response")
                ?.asJsonObject
                ?.asMap()
                ?.get("SuccessImage")
                ?.asString

            // Each event is set only when its value is present, so a reply with only a message
            // leaves the image event untouched.
            successMessage?.let {
                successMessageLiveData.value = it
            }

            successImage?.let {
                successImageLiveData.value = it
            }

        }


    }


}
