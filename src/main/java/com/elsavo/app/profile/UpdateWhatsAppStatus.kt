/*
 * Builds and posts the WhatsApp preference request, then wraps the result in an HPResponse. That
 * response holds parsed PreferencesPOJO data or an HPError, plus the response headers. The view
 * model's loading, toast, error and redirection state drive the UI, and a successful update calls
 * vm.resume() to reload the profile.
 */
package com.elsavo.app.profile

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.beans.PreferencesPOJO
import com.elsavo.app.v2.beans.WHATS_APP_STATUS
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.delay

/**
 * Sends the WhatsApp notification preference to the server. On success a toast is shown
 * when notifications were switched on, analytics is tracked and the profile is refreshed;
 * on failure the error is posted to [vm].
 */
suspend fun updateWhatsAppStatus(
    vm: HPProfileVM,
    isChecked: Boolean
) {
    // Waits 400 ms before showing loading or sending anything.
    delay(400)

    val mappedStatus = WHATS_APP_STATUS.fromBoolean(isChecked)
    vm.loadingEvent.value = true

    val url = NetworkConstants.Endpoints.preferences
    val body = hashMapOf(
        "WhatsappNotificationStatus" to mappedStatus,
        "Source" to "profile"
    )

    val response: HPResponse<PreferencesPOJO> = try {
        val result = ApiServiceProvider.getApiService()
            .post(url, HashMap<String, Any>(), body, HashMap<String, String>())
        if (result.isSuccessful) {
            val json = HPNetworkUtil.gson.toJson(result.body())
            // If parsing throws, the data becomes null but no error is attached.
            val parsed: PreferencesPOJO? = try {
                HPNetworkUtil.gson.fromJson(json, UpdateWhatsAppStatusType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(parsed, null, HeaderUtils.toHeaderMap(result.headers()))
        } else {
            val errorString = result.errorBody()?.string()
            // An absent error body yields an empty HPError, and a malformed one throws into the
            // outer catch below.
            val error = errorString?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
            error.errorType = NetworkErrorMapper.getErrorType(result.code())
            error.url = url
            error.statusCode = result.code()
            HPResponse(null, error, HeaderUtils.toHeaderMap(result.headers()))
        }
    } catch (e: Exception) {
        // Thrown exceptions, including network failures, become an error response with no headers.
        HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
    }
    // Loading is cleared on every path, because all exceptions above are caught into a response.
    vm.loadingEvent.value = false

    if (response.isSuccess()) {
        if (isChecked) {
            vm.toastEvent.value = HPToastPOJO("You will be notified on Whatsapp.")
        }
        // The analytics label comes from the mapped status rather than from isChecked itself.
        val isOptIn = mappedStatus == "ON"
        AnalyticsTracker.trackEvent("whatsapp_status", if (isOptIn) "ON" else "OFF")
        vm.resume()
    } else {
        vm.errorEvent.value = response.error
    }
}
