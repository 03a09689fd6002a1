/*
 * Small extension helpers: credential decoding, a Play services check, JSON detection, conditional
 * Intent extras and two-decimal rounding. JvmName exposes them to Java as UtilsKt.
 */
@file:JvmName("UtilsKt")

package app.util

import android.content.Context
import android.content.Intent
import android.util.Base64
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

// Skips the 5-character scheme prefix, decodes the Base64 payload and splits it at the first ':'
fun String.getUserNameAndPassword(): Array<String> {
    // The limit of 2 keeps later colons in the second part, so "user:pa:ss" becomes
    // ["user","pa:ss"]; with no colon there is one element. Input shorter than 5 characters
    // throws.
    return Regex(":").split(
        String(
            Base64.decode(
                substring(5).trim()
                    .toByteArray(Charsets.UTF_8), 0
            ), Charsets.UTF_8
        ), 2
    ).toTypedArray()
}

fun Context.isGmsAvailable(): Boolean {
    return GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS

}

/**
 * True if the text parses as a JSON object or a JSON array; a bare value such as "1" gives false.
 */
fun String.isJSON():Boolean{
    try {
        JSONObject(this)
    } catch (ex: JSONException) {
        try {
            JSONArray(this)
        } catch (ex1: JSONException) {
            return false
        }

    }
    return true
}
fun <T> Intent.putExtraSafely(key: String, data: T) {
    // Only non-blank Strings are stored; values of other types and blank strings are silently
    // skipped.
    if (data is String && !data.isBlank()) {
        putExtra(key, data)
    }
}

fun roundToTwoDecimals(f: Float): Float {
    // 3.14159 becomes 314.159, rounds to 314, then gives 3.14. NaN makes roundToInt throw
    // IllegalArgumentException.
    return (
        f * 100.0
    ).roundToInt() / 100.0.toFloat()
}
