/*
 * Loads delivery time slots for the signed-in user's city and submits a chosen slot. Each request
 * runs in its own viewModelScope coroutine that shows the loader, calls the API service directly
 * and wraps the outcome in an HPResponse. Both requests follow the same path: a successful body is
 * re-serialized to JSON and parsed into a typed POJO, while an error body or a thrown exception
 * becomes an HPError. Results leave only through the three SingleLiveEvent fields, which are set
 * after the call completes.
 */
package com.elsavo.app.v2.popup

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutItemsPOJO
import com.elsavo.app.v2.beans.DeliveryTimesPOJO
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPCheckoutDeliverySlotsPopupVM(private val app: Application) : BaseHPVM<HPCheckoutDeliverySlotsRepository, HPCheckoutDeliverySlotsInteractor>(app) {

    /**
     * Pairs the parsed delivery times with the source given to resume. On any failure the first
     * element is null while the source is still echoed, and no error event is raised.
     */
    val deliveryTimesEvent = SingleLiveEvent<Pair<DeliveryTimesResponse?, String?>>()
    /**
     * Set only by submitDeliverySlot failures. The message can be null when the mapped error
     * carries none.
     */
    val errorEvent = SingleLiveEvent<String?>()
    /**
     * Receives the whole response, headers included, only when submitDeliverySlot's response
     * reports success.
     */
    val submitResultEvent = SingleLiveEvent<HPResponse<CheckoutItemsPOJO?>>()

    init {
        setRepository(HPCheckoutDeliverySlotsRepository(viewModelScope))
        setInteractor(HPCheckoutDeliverySlotsInteractor(viewModelScope))
    }

    fun resume(source: String?) {
        viewModelScope.launch {
            showLoader()
            val url = NetworkConstants.Urls.getDeliveryTimesUrl()
            val queryParams = HashMap<String, Any>()
            // Precondition: a signed-in user whose outlet address has a city id. Otherwise the !!
            // throws before the request's try block, so that case is not turned into an HPError.
            queryParams["cityId"] = UserSession.getSignedInUser()?.outletDetails?.outletAddressInfo?.cityId!!
            if (source != null) {
                queryParams["source"] = source
            }
            // Any exception from the call, including an error body that Gson can't parse, lands in
            // the outer catch and becomes an error response without headers.
            val response: HPResponse<DeliveryTimesPOJO?> = try {
                val result = ApiServiceProvider.getApiService().get(url, queryParams, HashMap())
                if (result.isSuccessful) {
                    // The body is serialized back to JSON and parsed into the typed POJO. A parse
                    // failure leaves data null with no error attached.
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: DeliveryTimesPOJO? = try {
                        HPNetworkUtil.gson.fromJson<DeliveryTimesPOJO>(json, object : TypeToken<DeliveryTimesPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(result.headers()))
                } else {
                    val errorJson = result.errorBody()?.string()
                    // Falls back to an empty error when the error body can't be parsed
                    val hpError = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null) ?: HPError()
                    // The message mapped from the status code replaces whatever error the body
                    // carried, and the url and status code are then taken from this request.
                    hpError.error = NetworkErrorMapper.errorForCode(result.code())
                    hpError.url = url
                    hpError.statusCode = result.code()
                    HPResponse(null, hpError, HeaderUtils.toHeaderMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.errorFromException(url, e), null)
            }
            // Only the inner response payload is posted, so headers and error details are dropped
            // at this point.
            deliveryTimesEvent.value = Pair(response.data?.response, source)
        }
    }

    fun submitDeliverySlot(timeSlotId: Int, packageId: Long?, source: String?) {
        viewModelScope.launch {
            showLoader()
            val url = NetworkConstants.Urls.getSubmitDeliverySlotUrl()
            // Example: submitDeliverySlot(3, null, "cart") sends {DeliverySlotId=3, Source=cart}.
            // Optional keys are left out rather than sent as null.
            val body = HashMap<String, Any>()
            body["DeliverySlotId"] = timeSlotId
            if (packageId != null) {
                body["PackageId"] = packageId
            }
            if (source != null) {
                body["Source"] = source
            }
            val queryParams = HashMap<String, Any>()
            val response: HPResponse<CheckoutItemsPOJO?> = try {
                // Sent as a PUT with empty query parameters.
                val result = ApiServiceProvider.getApiService().put(url, queryParams, body, HashMap())
                if (result.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(result.body())
                    val data: CheckoutItemsPOJO? = try {
                        HPNetworkUtil.gson.fromJson<CheckoutItemsPOJO>(json, object : TypeToken<CheckoutItemsPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toHeaderMap(result.headers()))
                } else {
                    val errorJson = result.errorBody()?.string()
                    // Falls back to an empty error when the error body can't be parsed
                    val hpError = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null) ?: HPError()
                    hpError.error = NetworkErrorMapper.errorForCode(result.code())
                    hpError.url = url
                    hpError.statusCode = result.code()
                    HPResponse(null, hpError, HeaderUtils.toHeaderMap(result.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.errorFromException(url, e), null)
            }
            // Failures reach errorEvent only as a bare message, so observers never see the status
            // code or url recorded above.
            if (response.isSuccess) {
                submitResultEvent.value = response
            } else {
                errorEvent.value = response.error?.error?.message
            }
        }
    }
}
