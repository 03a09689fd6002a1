/*
 * Keeps the delivery time slots in memory and in the shared preferences store, so a read can be
 * served without a request. getDeliveryTimes fills the in-memory list lazily from the stored JSON.
 * updateDeliveryTimesFromNetwork fetches the slots for a city in the background and replaces both
 * the stored JSON and the in-memory list, but only when the response carries data.
 * clearDeliveryTimes empties both.
 */
package app.elsavo.utilities

import android.content.Context
import com.google.gson.Gson
import app.core.AppContext
import com.google.gson.reflect.TypeToken as TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.model2.DeliveryTime
import app.model2.DeliveryTimesPOJO
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import app.networking.ApiClient
import app.networking.ApiEndpoints

object DeliveryTimeCache {
    /**
     * Volatile so that a list written by the background coroutine is seen by threads calling
     * getDeliveryTimes. Null means nothing has been loaded yet.
     */
    @Volatile
    private var deliveryTimes: List<DeliveryTime>? = null
    
    /**
     * Any parse failure is swallowed and leaves the in-memory list as it was.
     */
    private fun loadDeliveryTimesFromPrefs(): Unit {
        val deliveryTimesJson = AppContext.application
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                .getString("deliveryTimeData", "")
        try {
            val response = Gson().fromJson(deliveryTimesJson, DeliveryTimesPOJO::class.java)
            deliveryTimes = response.response?.deliveryTimeSlots
        } catch (e: Exception) {
        }
    }

    fun getDeliveryTimes(): List<DeliveryTime>? {
        // When nothing is stored either, the list stays null and each call reads the preferences
        // again. No network request is made here.
        if (deliveryTimes == null) {
            loadDeliveryTimesFromPrefs()
        }
        return deliveryTimes
    }
    
    fun clearDeliveryTimes(): Unit {
        deliveryTimes = null
        val editor = AppContext.application
                .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                .edit()
        // Putting null for the key removes it, so getDeliveryTimes finds nothing until the next
        // network update. apply writes asynchronously.
        editor?.putString("deliveryTimeData", null)?.apply()
    }
    
    fun updateDeliveryTimesFromNetwork(cityId: Int) {
        // Returns at once. The request runs on the Default dispatcher, and its errors never reach
        // the caller.
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val requestType = ApiEndpoints.LoginEndpoint.deliveryTimes()
                val params = HashMap<String, Any>()
                params["cityId"] = cityId
                // Headers are rebuilt and set on the shared client before every request.
                ApiClient.headers = RequestHeaders.buildHeaders()
                val hpResponse = try {
                    val response = ApiClient.apiService.get<Any>(requestType, params)
                    if (response.isSuccessful) {
                        // The body is written back to JSON so it can be parsed into
                        // DeliveryTimesPOJO; a parse failure gives null data.
                        val json = Gson().toJson(response.body())
                        HpResponse<Any>(parseJson<DeliveryTimesPOJO>(json), null, toSingleValueMap(response.headers()))
                    } else {
                        // Without an error body, a default RequestError is used. Its code and
                        // request type are then filled in from the status and the endpoint.
                        val parsedError = response.errorBody()?.string()?.let {
                            Gson().fromJson(it, RequestError::class.java)
                        } ?: RequestError()
                        parsedError.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                        parsedError.requestType = requestType
                        HpResponse<Any>(null, parsedError, toSingleValueMap(response.headers()))
                    }
                } catch (e: Exception) {
                    HpResponse<Any>(null, NetworkErrorMapper.errorResponse(requestType, e), null)
                }
                NetworkErrorMapper.logFailure(requestType, hpResponse.hpError)
                // A failed or unparseable response leaves the previous slots in place. The stored
                // JSON is written before the in-memory list.
                if (hpResponse.isDataPresent) {
                    val data = Gson().toJson(hpResponse.data)
                    AppContext.application
                            .getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                            .edit()
                            ?.putString("deliveryTimeData", data)
                            ?.apply()
                    // Data here only comes from parseJson<DeliveryTimesPOJO>, so the cast
                    // matches.
                    val deliveryTimesResponse = hpResponse.data as DeliveryTimesPOJO?
                    deliveryTimes = deliveryTimesResponse?.response?.deliveryTimeSlots
                }
            } catch (ignored: Exception) {
            }
        }
    }

    // Parses the JSON text into T; yields null when Gson cannot parse it.
    private inline fun <reified T : Any> parseJson(json: String?): T? {
        // String requests get the raw text back without parsing.
        return if (T::class == String::class) {
            json as T
        } else {
            try {
                // The anonymous TypeReference subclass captures the full reified type, generic
                // arguments included.
                Gson().fromJson<T>(json, object : TypeReference<T>() {}.type)
            } catch (e: Exception) {
                null
            }
        }
    }
}
