/*
 * Fetches a device-verification state from the server, keeps the returned call-to-action buttons
 * and owner data in private fields, and reports results to the UI through single-event streams.
 * resume() loads the state, stores the primary, change and send-OTP CTAs plus the owner, and emits
 * the device and the CTA to show. onPrimaryCtaClick() reads those stored fields, either
 * redirecting or requesting an OTP for the stored owner. refreshOwner() swaps the owner and drops
 * the primary CTA, so the next click falls back to the send-OTP CTA.
 */
package com.elsavo.app.v2.zpl

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.ZplDevicePOJO
import com.elsavo.app.v2.beans.ZplDeviceResponse
import com.elsavo.app.v2.beans.ZplOTPPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils.headersToMap
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HPZPLDeviceVM(private val application: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    /**
     * Send-OTP CTA: the fallback for onPrimaryCtaClick when pendingCta is null, and the CTA
     * re-emitted by refreshOwner.
     */
    private var defaultCta: CTA? = null
    /**
     * Change CTA, read only by performActionCta.
     */
    private var actionCta: CTA? = null
    /**
     * Primary CTA from the last resume; it stays set until refreshOwner clears it.
     */
    private var pendingCta: CTA? = null
    /**
     * Supplies the userId for the OTP request; set by resume and replaced by refreshOwner.
     */
    private var ownerData: OwnerData? = null

    init {
        // Both collaborators share viewModelScope, so their work ends when this view model is
        // cleared.
        setRepository(BaseHPRepository(viewModelScope))
        setInteractor(BaseHPInteractor(viewModelScope))
    }

    val deviceEvent = SingleLiveEvent<ZplDeviceResponse?>()
    val ownerEvent = SingleLiveEvent<Pair<OwnerData?, String?>>()
    val ctaEvent = SingleLiveEvent<CTA?>()

    fun resume() {

        // Runs on Main because the events below are assigned through value, which LiveData allows
        // only on the main thread.
        viewModelScope.launch(coroutineContext + Dispatchers.Main) {
            loadingEvent.value = true
            clearErrors()

            val url = NetworkConstants.Endpoints.userDeviceVerification
            val params = hashMapOf<String, Any>()
            val response: HPResponse<ZplDevicePOJO> = try {
                val apiResponse = ApiServiceProvider.getService().get(url, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // The body is re-serialized and parsed into the typed POJO. A parse failure is
                    // printed and rethrown, so it is mapped to an error below.
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val data: ZplDevicePOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<ZplDevicePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                    HPResponse(data, null, headersToMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    // A missing error body yields an empty HPError; either way the message is then
                    // overwritten from the status code, so a 404 gets the text mapped for 404 and
                    // statusCode 404.
                    val error = errorJson?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, headersToMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Network failures and the rethrown parse error both end here, with no headers.
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }

            // On failure the CTA and owner fields keep whatever an earlier resume stored.
            if (!response.isSuccess()) {
                loadingEvent.value = false
                errorEvent.value = response.error
                return@launch
            }

            loadingEvent.value = false
            // If the response has no data, every field below becomes null and deviceEvent emits
            // null.
            val zplResponse = response.data?.response
            pendingCta = zplResponse?.primaryCTA
            actionCta = zplResponse?.changeCTA
            defaultCta = zplResponse?.sendOtpCTA
            ownerData = zplResponse?.metaInfo?.ownerData
            deviceEvent.value = zplResponse

            // The primary CTA takes precedence over the send-OTP CTA
            ctaEvent.value =
                zplResponse?.primaryCTA ?: zplResponse?.sendOtpCTA

        }

    }

    fun performActionCta() {
        // A non-null actionType already implies a non-null action, which makes the forced unwrap
        // in the next line succeed.
        if (actionCta?.action?.actionType != null && actionCta?.action != null) {
            handleRedirection(actionCta?.action!!)
        }
    }

    fun refreshOwner(owner: OwnerData?) {
        ownerData = owner
        pendingCta = null
        // Re-emitting the send-OTP CTA keeps the visible button in step with what the next click
        // will do.
        ctaEvent.value = defaultCta
    }


    fun onPrimaryCtaClick() {
        // After resume returns primary P and send-OTP S, the click uses P; after refreshOwner it
        // uses S.
        val cta = pendingCta ?: defaultCta
        when {
            cta?.action?.actionType != null && cta.action != null -> handleRedirection(cta.action!!)

            // Without a redirect action, the send-OTP CTA requests an OTP for the owner
            cta == defaultCta -> {
                viewModelScope.launch(coroutineContext + Dispatchers.Main) {
                    loadingEvent.value = true
                    clearErrors()

                    val url = NetworkConstants.Endpoints.verificationOtp
                    val params = hashMapOf<String, Any>(
                        "requestUserId" to (ownerData?.userId ?: 0)
                    )
                    val response: HPResponse<ZplOTPPOJO> = try {
                        val apiResponse = ApiServiceProvider.getService().get(url, params, HashMap<String, String>())
                        if (apiResponse.isSuccessful) {
                            val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                            val data: ZplOTPPOJO? = try {
                                HPNetworkUtil.gson.fromJson(json, object : TypeToken<ZplOTPPOJO>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A parse failure here only nulls the data; the response still
                                // counts as a success.
                                null
                            }
                            HPResponse(data, null, headersToMap(apiResponse.headers()))
                        } else {
                            val errorJson = apiResponse.errorBody()?.string()
                            val error = errorJson?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                            error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                            error.url = url
                            error.statusCode = apiResponse.code()
                            HPResponse(null, error, headersToMap(apiResponse.headers()))
                        }
                    } catch (e: Exception) {
                        HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                    }

                    if (!response.isSuccess()) {
                        loadingEvent.value = false
                        errorEvent.value = response.error
                        return@launch
                    }

                    loadingEvent.value = false
                    // The masked number is null when the OTP body had no such value or failed to
                    // parse.
                    ownerEvent.value = Pair(ownerData, response.data?.response?.maskedNumber)

                }
            }
        }

    }
}
