/*
 * Keeps the server base URL, falling back to a default on first read, and lets a JSON setting
 * replace it together with the payment kit's URL.
 */
package app.networking

import com.google.gson.Gson

object BaseUrlHolder {
    private var currentBaseUrl: String? = null

    private fun useDefaultBaseUrl() {
        currentBaseUrl = "https://api.wholesale.example/"
    }

    /**
     * Fills in the default lazily, so the first read of baseUrl never sees the initial null.
     */
    private val resolvedBaseUrl: String?
        get() {
            if (currentBaseUrl == null) {
                useDefaultBaseUrl()
            }
            return currentBaseUrl
        }

    val baseUrl: String?
        get() {
            return resolvedBaseUrl
        }

    /** The payment kit's server from the same setting, when it names one (else the kit keeps its own). */
    var paymentsBaseUrl: String? = null
        private set

    /**
     * Expects a JSON object with networkURL and an optional paymentsURL field. A null argument, or
     * text that fails to parse, leaves both URLs as they were.
     */
    fun setBaseUrl(networkInfo: String?) {
        if (networkInfo != null) {
            try {
                val info = Gson().fromJson(networkInfo, NetworkInfo::class.java)
                currentBaseUrl = info.networkURL
                paymentsBaseUrl = info.paymentsURL
            } catch (e: Exception) { }
        }
    }

    data class NetworkInfo(val networkURL: String, val paymentsURL: String? = null)
}
