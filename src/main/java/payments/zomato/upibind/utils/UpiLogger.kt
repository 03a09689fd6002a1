/*
 * Writes UPI diagnostics to the Android log under the tag UpiLogger: throwables at warn level,
 * everything else as a debug line of the form "tag: message". All the tracking and logging helpers
 * reduce to one of these two.
 */
package payments.zomato.upibind.utils

import android.util.Log

/**
 * The UPI screens' log.
 */
object UpiLogger {

    fun log(throwable: Throwable) {
        Log.w("UpiLogger", throwable)
    }

    fun log(tag: String, message: String) {
        Log.d("UpiLogger", "$tag: $message")
    }

    fun logException(throwable: Throwable) = log(throwable)

    fun trackEventWithSource(key: String, value: String, source: String) = log(key, "$value ($source)")

    fun trackApiCallResponse(response: Any?) = log("api_call_response", response.toString())

    /**
     * Logs only the class's simple name, or the text null when response is null.
     */
    fun logResponse(response: Any?) = log("response", response?.javaClass?.simpleName.toString())

    fun logPageData(data: Any?) = log("page_data", data?.javaClass?.simpleName.toString())

    /** A screen of the flow was shown: its kind and the page's status. */
    fun logScreen(screen: Any?) {
        log("screen", "${screen?.javaClass?.simpleName} ${(screen as? payments.zomato.upibind.flows.onboarding.data.BaseOnboardingScreenResponse)?.status}")
    }

    fun trackEvent(name: String, value: String?) = log(name, value.orEmpty())
}
