package app.networking

import com.google.gson.Gson

object BaseUrlHolder {
    private var currentBaseUrl: String? = null

    private fun useDefaultBaseUrl() {
        currentBaseUrl = "https://api.wholesale.example/"
    }

    /**
     * Fills in the default whenever the value is null, so baseUrl never returns null.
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

    /**
     * Null input or JSON that fails to parse leaves the current URL as it was.
     */
    fun setBaseUrl(networkInfo: String?) {
        if (networkInfo != null) {
            try {
                currentBaseUrl = Gson().fromJson(networkInfo, NetworkInfo::class.java).networkURL
            } catch (e: Exception) { }
        }
    }

    data class NetworkInfo(val networkURL: String)
}
