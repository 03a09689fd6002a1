/*
 * Keeps a process-wide list of designations, served from memory, else from JSON stored under
 * "designationsData" in shared preferences, else fetched in the background. getDesignations
 * returns at once, so on a cold cache it returns null while the fetch runs on the default
 * dispatcher, and a later call sees the list once the fetch has stored it. The fetch turns the
 * HTTP reply into an HPResponse through buildResponse, reports its status to ApiCallHandler and,
 * on success, writes the data to both preferences and the cache. Every failure ends quietly and
 * leaves the cache as it was.
 */
package com.elsavo.app.v2.utilities

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.DesignationsPOJO
import com.elsavo.app.v2.network.ApiCallHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.JsonHelper
import com.elsavo.network.NetworkConstants
import com.elsavo.network.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

object GetDesignationListTask {
    /**
     * Null means not yet loaded; it is written from a background coroutine and read on the
     * caller's thread.
     */
    private var cachedDesignations: List<String>? = null

    private fun loadDesignationsFromPreferences() {
        val prefs = WApplication.getInstance().getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        val json = prefs.getString("designationsData", "")
        try {
            // A parse failure leaves the cache null, so getDesignations goes on to the network.
            val pojo: DesignationsPOJO = JsonHelper.gson().fromJson(json, DesignationsPOJO::class.java)
            cachedDesignations = pojo.designations
        } catch (e: Exception) {
            // ignore
        }
    }

    fun getDesignations(): List<String>? {
        if (cachedDesignations == null) {
            loadDesignationsFromPreferences()
        }
        if (cachedDesignations == null) {
            // The fetch is launched but not awaited, so this call still returns null, and each
            // call made while the cache is empty launches another fetch.
            updateDeliveryTimesFromNetwork()
        }
        return cachedDesignations
    }

    fun updateDeliveryTimesFromNetwork() {
        GlobalScope.launch(Dispatchers.Default) {
            val endpoint = try {
                NetworkConstants.getDesignationsUrl()
            } catch (e: Exception) {
                // Without an endpoint nothing is requested and nothing is reported.
                return@launch
            }
            val result: HPResponse<DesignationsPOJO> = try {
                val response = NetworkManager.getService().get(
                    endpoint,
                    HashMap<String, Any>(),
                    HashMap<String, String>()
                )
                buildResponse(endpoint, response)
            } catch (e: Exception) {
                // A thrown request becomes an error response built from the exception; if even
                // that throws, the coroutine ends.
                try {
                    HPResponse(null, ApiCallHandler.errorFor(endpoint, e), null)
                } catch (ex: Exception) {
                    return@launch
                }
            }

            try {
                // The status is reported for error responses as well as successes, before the
                // success check.
                ApiCallHandler.onResponseReceived(endpoint, result.statusCode)
                if (result.success) {
                    // Written under the key the loader reads, so a later process start can fill
                    // the cache from preferences.
                    val json = JsonHelper.gson().toJson(result.data)
                    val sp = WApplication.getInstance().getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
                    sp.edit()?.putString("designationsData", json)?.apply()
                    val pojo: DesignationsPOJO? = result.data
                    cachedDesignations = pojo?.designations
                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    // Failures thrown here are turned into an error response by the caller.
    private fun buildResponse(endpoint: String, response: Response<*>): HPResponse<DesignationsPOJO> {
        // On success the body is serialized and parsed again as DesignationsPOJO, so a body that
        // does not convert gives null data rather than an error. On failure the error body is
        // parsed as HPError, or an empty one is used, and its type, endpoint and code are
        // overwritten, e.g. a 404 gets statusCode 404 and the type ApiCallHandler maps it to.
        // Headers are attached in both cases.
        return if (response.isSuccessful) {
            val data: DesignationsPOJO? = try {
                val raw = JsonHelper.gson().toJson(response.body())
                val type = object : TypeToken<DesignationsPOJO>() {}.type
                JsonHelper.gson().fromJson(raw, type)
            } catch (e: Exception) {
                null
            }
            HPResponse(data, null, AmountFormatter.headersToMap(response.headers()))
        } else {
            val error: HPError? =
                response.errorBody()?.string()?.let { JsonHelper.gson().fromJson(it, HPError::class.java) }
            val resolved = error ?: HPError()
            resolved.errorType = ApiCallHandler.errorTypeFor(response.code())
            resolved.endpoint = endpoint
            resolved.statusCode = response.code()
            HPResponse(null, resolved, AmountFormatter.headersToMap(response.headers()))
        }
    }
}
