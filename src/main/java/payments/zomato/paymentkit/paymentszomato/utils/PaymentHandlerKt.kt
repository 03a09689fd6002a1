@file:JvmName("PaymentHandlerKt")

package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import api.OrderDetailsContract

import java.util.HashMap

import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData

/**
 * Puts the key value pair into the map, skipping null or blank keys and values.
 *
 * @param key   The key for the member.
 * @param value The value for the member.
 */
fun HashMap<String, String>.addToMap(key: String?, value: String?) {
    // Same rule as PaymentHandler.addToForm: a null or blank key or value leaves the map
    // untouched. A blank value never overwrites an existing entry.
    if (key == null || key.isBlank()) return
    if (value == null || value.isBlank()) return
    put(key, value)
}

/**
 * The same, for callers that hand the map in as the first argument.
 */
@JvmName("addToMapOf")
fun addToMap(map: HashMap<String, String>, key: String?, value: String?) = map.addToMap(key, value)

/**
 * Unwraps nested ContextWrappers recursively until an Activity is found. Returns null for a null
 * context, a non-Activity context, or a null base context.
 */
fun getActivityContext(context: Context?): Activity? {
    if (context == null) {
        return null
    } else if (context is Activity) {
        return context
    } else if (context is ContextWrapper) {
        val baseContext = context.baseContext
        if (baseContext != null) return getActivityContext(baseContext)
    }
    return null
}

fun EnvironmentData?.getNetworkEnvironmentData(): OrderDetailsContract? {
    // A null receiver gives null rather than a contract built from empty fields.
    return if (this != null) {
        OrderDetailsContract(paymentsBasicAuth, clientBaseUrl, clientBasicAuth, clientCookieName)
    } else null

}

/**
 * "12.5" gives 12.5f, while null or unparsable input such as "abc" gives 0f. A real zero therefore
 * can't be told apart from a failed parse.
 */
fun String?.toSafelyFloat(): Float {
    if (this == null) return 0f
    return try {
        this.toFloat()
    } catch (e: Exception) {
        0f
    }
}
