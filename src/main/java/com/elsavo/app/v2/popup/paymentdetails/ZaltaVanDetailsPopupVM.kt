/*
 * Sends a print-hard-invoice status to the preferences endpoint and hands the outcome to the
 * screen through LiveData events. The one method runs in a coroutine on viewModelScope and turns
 * the HTTP reply, or any exception thrown, into an HPResponse. It sets loadingEvent around the
 * request. On success it fills either the cart or the checkout event, then the toast; on failure
 * it calls onError before setting errorEvent.
 */
package com.elsavo.app.v2.popup.paymentdetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartPreferencesData
import com.elsavo.app.v2.beans.CheckoutItemsResponse
import com.elsavo.app.v2.beans.PreferencesPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.HeaderUtils.toHeaderMap
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class ZaltaVanDetailsPopupVM(private val application: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(application) {

    //region Objects and Variables
    val cartPreferencesEvent = SingleLiveEvent<CartPreferencesData>()
    val checkoutItemsEvent = SingleLiveEvent<CheckoutItemsResponse>()
    //endregion

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    fun submitPrintHardInvoiceStatus(
        statusStr: String,
        source: String?,
        checkoutParams: String?,
        onError: () -> Unit,
    ) {
        viewModelScope.launch {
            loadingEvent.value = true
            clearErrors()
            val url = NetworkConstants.Endpoints.preferences
            // Source may be null, and the map then carries a null value.
            val body = hashMapOf("PrintHardInvoice" to statusStr, "Source" to source)
            val queryParams = HashMap<String, Any>()
            // The query map stays empty unless checkout params are given.
            if (checkoutParams != null) {
                queryParams["CheckoutParams"] = checkoutParams
            }
            val response: HPResponse<PreferencesPOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .post(url, queryParams, body, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    // Round-trip the body through Gson to map it onto PreferencesPOJO
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    // A body that fails to parse gives null data rather than an error, so the
                    // HPResponse has neither data nor error.
                    val data: PreferencesPOJO? = try {
                        HPNetworkUtil.gson.fromJson(
                            json,
                            object : TypeToken<PreferencesPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, toHeaderMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    // Gson can return null for blank input, so the elvis falls back to an empty
                    // HPError.
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    // The message from the server body is always overwritten with the mapper's
                    // text for the status code, for example the text mapped for 404.
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // Failures in the call itself or in parsing the error body end up here, with no
                // headers.
                HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
            }
            // Loading is cleared on every path, because all exceptions were caught above.
            loadingEvent.value = false
            if (response.isSuccess()) {
                // Cart data wins: when both page payloads are present, only cartPreferencesEvent
                // fires.
                if (response.data?.response?.cartPageResponseData != null)
                    cartPreferencesEvent.value =
                        response.data?.response?.cartPageResponseData
                else if (response.data?.response?.checkoutPageResponseData != null)
                    checkoutItemsEvent.value =
                        response.data?.response?.checkoutPageResponseData
                // The toast is posted whichever branch ran, even when it is null.
                toastEvent.value = response.data?.response?.toast
            } else {
                onError.invoke()
                errorEvent.value = response.error
            }
        }
    }

}
