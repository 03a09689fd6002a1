/*
 * Builds a new header map on each call. Session-dependent values (auth token, outlet, session id,
 * timestamp, IP) are added only when present, while device, app version, API version, environment
 * and time zone headers are always set.
 */
package network

import android.os.Build
import com.elsavo.app.v2.utilities.SessionTracker
import app.core.AppContext
import app.core.AppUtils
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.ElsaVoManager
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

object RequestHeaders {

    fun buildHeaders(): ConcurrentHashMap<String, String> {
        // A fresh map per call, so a caller may add or remove entries without affecting later
        // requests.
        val headerMap = ConcurrentHashMap<String, String>()
        // ConcurrentHashMap rejects null values, so each optional value is put only inside let.
        AppPreferences.userAuthToken?.let {
            headerMap["Authorization"] = it
        }
        AppPreferences.userOutletId?.let {
            // Passed through toLong so the header carries a plain decimal number.
            headerMap["X-OutletId"] = it.toLong().toString()
        }
        SessionTracker.currentSessionId?.let {
            headerMap["X-SessionId"] = it
        }
        AppUtils.getCurrentTimestamp()?.let {
            headerMap["TimeStamp"] = it
        }
        AppUtils.ipAddress?.let {
            headerMap["IPAddress"] = it
        }
        headerMap["DeviceId"]    = ElsaVoManager.uuid
        headerMap["X-Client"]    = "consumer"
        headerMap["Content-Type"] = "application/json"
        headerMap["DeviceName"]  = AppUtils.deviceName
        headerMap["OSVersion"]   = Build.VERSION.SDK_INT.toString()
        headerMap["AppVersion"]  = "8.47.0.0"
        headerMap["APIVersion"]  = "7.2"
        headerMap["appMode"]     = AppUtils.environment
        headerMap["TimeZone"]    = TimeZone.getDefault().id
        headerMap["HeaderRoute"] = "v2"
        headerMap["AppType"]     = "android"
        headerMap["AppSource"]   = AppContext.application.packageName
        return headerMap
    }
}
