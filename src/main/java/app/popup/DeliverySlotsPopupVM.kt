/*
 * Loads delivery slots for the signed-in user's city and submits a chosen slot for a package,
 * publishing results through live events. Both calls run in viewModelScope and rebuild the
 * ApiClient headers just before the request. They then turn the untyped response back into JSON
 * and reparse it into a typed POJO wrapped in HpResponse. A non-success status becomes a
 * RequestError carrying the mapped error code and the request URL, while a thrown exception is
 * mapped by NetworkErrorMapper. Each outcome is logged before observers get the result.
 */
package app.popup

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.toSingleValueMap
import app.model2.CheckoutItems
import app.model2.CheckoutItemsPOJO
import app.model2.DeliveryTimes
import app.model2.DeliveryTimesPOJO
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

class DeliverySlotsPopupVM (application: Application) :BaseViewModel<AppScopedViewModel,ScopedViewModel>(application) {

    /**
     * Both helpers receive viewModelScope, which is cancelled when this view model is cleared.
     */
    init {
        setRepository(AppScopedViewModel(viewModelScope))
        setInteractor(ScopedViewModel(viewModelScope))
    }

    /**
     * deliveryTimes gets the parsed slots, or null on failure; checkoutItems and errorMessage3 are
     * set only by the submit call, one or the other per call.
     */
    val deliveryTimes = SingleLiveEvent<DeliveryTimes>()
    val errorMessage3 = SingleLiveEvent<String>()
    val checkoutItems = SingleLiveEvent<CheckoutItems>()

    fun fetchDeliverySlots() {
        viewModelScope.launch {
            val apiUrl = ApiEndpoints.LoginEndpoint.deliveryTimes()
            // Headers are rebuilt for each request and stored on the ApiClient object that the
            // following call uses.
            ApiClient.headers = RequestHeaders.buildHeaders()
            val hpResponse: HpResponse<DeliveryTimesPOJO> = try {
                // Requires a signed-in user whose outlet address has a cityId. A null anywhere in that
                // chain throws here, inside the try, so it becomes an HpResponse error.
                val reqMapping: MutableMap<String, Any> = hashMapOf(
                    "cityId" to SignedInUserStore.signedInUser?.outlet?.outletAddress?.cityId!!
                )
                val response = ApiClient.apiService.get<Any>(apiUrl, reqMapping)
                if (response.isSuccessful) {
                    // The untyped body from get<Any> is serialized back to JSON so Gson can
                    // reparse it into DeliveryTimesPOJO through the TypeToken.
                    val json = Gson().toJson(response.body())
                    // A body that does not parse is reported as an error response
                    val deliverySlotsObject = Gson().fromJson<DeliveryTimesPOJO>(
                        json,
                        object : TypeToken<DeliveryTimesPOJO>() {}.type
                    )
                    HpResponse(deliverySlotsObject, null, toSingleValueMap(response.headers()))
                } else {
                    // A missing error body, or one that Gson maps to null such as an empty string,
                    // falls back to a blank RequestError so the code and URL can still be
                    // attached.
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    var requestError: RequestError? =
                        if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null
                    if (requestError == null) {
                        requestError = RequestError()
                    }
                    // The HTTP status, for example 404, is mapped to an error type and overwrites
                    // any code parsed from the body.
                    requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    requestError.requestType = apiUrl
                    HpResponse(null, requestError, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                // Covers the missing cityId and unparseable bodies as well as network failures; no
                // response headers are kept in this case.
                HpResponse(null, NetworkErrorMapper.errorResponse(apiUrl, e), null)
            }
            // Runs on success too, when hpError is null.
            NetworkErrorMapper.logFailure(apiUrl, hpResponse.hpError)
            // Posts null on any failure, a body that did not parse included. Unlike the submit call,
            // no error message is posted here.
            deliveryTimes.value = hpResponse.data?.response
        }
    }

    /**
     * Sends the slot and package IDs in the parameter map of a PUT request with an empty body map.
     */
    fun submitDeliverySlotAndPackageId(slotId: Int, packageId: Long) {
        viewModelScope.launch {
            val apiUrl = ApiEndpoints.getSlotSubmitUrl()
            val reqMapping: MutableMap<String, Any> = hashMapOf(
                "PackageId" to packageId,
                "DeliverySlotId" to slotId
            )
            // Stays empty: the IDs travel only in reqMapping.
            val requestBody: MutableMap<String?, Any?> = HashMap()
            ApiClient.headers = RequestHeaders.buildHeaders()
            val hpResponse: HpResponse<CheckoutItemsPOJO> = try {
                val response = ApiClient.apiService.put<Any>(apiUrl, reqMapping, requestBody)
                if (response.isSuccessful) {
                    val json = Gson().toJson(response.body())
                    // A body that does not parse is reported as an error response
                    val checkoutObject = Gson().fromJson<CheckoutItemsPOJO>(
                        json,
                        object : TypeToken<CheckoutItemsPOJO>() {}.type
                    )
                    HpResponse(checkoutObject, null, toSingleValueMap(response.headers()))
                } else {
                    val errorJson = if (response.errorBody() != null) response.errorBody()!!.string() else null
                    var requestError: RequestError? =
                        if (errorJson != null) Gson().fromJson(errorJson, RequestError::class.java) else null
                    if (requestError == null) {
                        requestError = RequestError()
                    }
                    requestError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                    requestError.requestType = apiUrl
                    HpResponse(null, requestError, toSingleValueMap(response.headers()))
                }
            } catch (e: Exception) {
                HpResponse(null, NetworkErrorMapper.errorResponse(apiUrl, e), null)
            }
            NetworkErrorMapper.logFailure(apiUrl, hpResponse.hpError)
            // When no data is present, the error message is posted, and it may itself be null.
            if (hpResponse.isDataPresent)
                checkoutItems.value = hpResponse.data?.response
            else errorMessage3.value = hpResponse.hpError?.error?.message
        }
    }
}
