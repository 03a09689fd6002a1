/*
 * Caches a ConfigResponse of rating metadata in memory. It is loaded lazily from a ConfigPOJO
 * stored as JSON in shared preferences or, failing that, fetched in the background. getRatingMeta
 * and the ratingMeta property check memory, then preferences, then start a fetch and return
 * whatever is cached at that moment, which is null on a cold start. The fetch runs only when an
 * auth token and an outlet id exist. On success it stores the result through setRatingMeta and
 * passes it to an optional callback, and most failure paths pass null instead. Fetched data is
 * kept only in memory and is never written back to preferences.
 */
package app.elsavo.utilities

import android.content.Context
import app.core.AppContext
import app.model2.ConfigPOJO
import app.model2.ConfigResponse
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

object RatingMetaCache {
    /**
     * Null means not loaded; written by setRatingMeta, loadFromPrefs and, through setRatingMeta,
     * the background fetch.
     */
    private var cachedMeta: ConfigResponse? = null

    /** What getRatingMeta gives, as the property that most callers read. */
    val ratingMeta: ConfigResponse?
        @JvmName("ratingMetaOrFetch") get() = getRatingMeta()

    fun setRatingMeta(config: ConfigResponse?) {
        // Setting null makes the next getRatingMeta call reload from preferences and possibly
        // fetch again.
        cachedMeta = config
    }

    private fun loadFromPrefs() {
        var data = AppContext.application.getSharedPreferences(
            "WotuSharedPreference",
            Context.MODE_PRIVATE)
            .getString("ratingMeta", "")
        try {
            // Preferences hold the whole ConfigPOJO wrapper under "ratingMeta", but only its
            // response field is cached; any parse failure is swallowed.
            var configData = Gson().fromJson(data, ConfigPOJO::class.java)
            cachedMeta = configData.response
        } catch (ignored: Exception) {
            // ignored exception;
        }
    }

    fun getRatingMeta(): ConfigResponse? {
        if (cachedMeta == null) {
            loadFromPrefs()
        }
        if (cachedMeta == null) {
            // Called with every default: GlobalScope, Dispatchers.Default and no callback, so the
            // result only reaches later callers.
            fetchFromNetwork()
        }
        return cachedMeta
    }

    private fun fetchFromNetwork(
        scope: CoroutineScope? = null,
        context: CoroutineContext? = null,
        callback: ((ConfigResponse?) -> Unit)? = null
    ) {
        // Callers may supply their own scope and context; without them the fetch runs detached on
        // Dispatchers.Default.
        val runScope = scope ?: GlobalScope
        val runContext = context ?: Dispatchers.Default
        runScope.launch(runContext) {
            var url: String? = null
            val response: HpResponse<ConfigPOJO?> = try {
                val token = AppPreferences.userAuthToken
                val outletId = AppPreferences.userOutletId
                // Without a non-blank token and an outlet id, no request is made and the callback
                // receives null.
                if (token == null || token.isBlank() || outletId == null) {
                    callback?.invoke(null)
                    return@launch
                }
                url = ApiEndpoints.LoginEndpoint.ratingMetaUrl()
                var emptyBody = HashMap<String, Any>()
                val headers = RequestHeaders.buildHeaders()
                ApiClient.headers = headers
                try {
                    val response = ApiClient.apiService.get<Any>(url, emptyBody)
                    if (response.isSuccessful) {
                        // The untyped body is re-serialized and reparsed into ConfigPOJO; a parse
                        // failure gives null data rather than an error.
                        var map = Gson().toJson((response.body()))

                        // A String target is taken as is, anything else is parsed from JSON
                        var configData: ConfigPOJO? =
                            when  {
                                ConfigPOJO::class == String::class -> map as ConfigPOJO
                                else -> try {
                                    Gson().fromJson(map, object : TypeToken<ConfigPOJO?>() {}.type)
                                } catch (ignored: Exception) {
                                    null
                                }
                            }
                        HpResponse(configData, null, toSingleValueMap(response.headers()))
                    } else {
                        // A failed reply becomes a RequestError parsed from the error body or left
                        // empty, tagged with a type mapped from the status code and with the URL.
                        val errorContent = response.errorBody()?.string()
                        val requestError: RequestError? =
                            if (errorContent != null) {
                                Gson().fromJson(
                                    errorContent,
                                    RequestError::class.java
                                ) ?: RequestError()
                            } else {
                                RequestError()
                            }
                        requestError?.errorCode = NetworkErrorMapper.errorTypeForStatus(response.code())
                        requestError?.requestType = url
                        HpResponse<ConfigPOJO?>(null, requestError, toSingleValueMap(response.headers()))
                    }
                } catch (t: Exception) {
                    val requestError = NetworkErrorMapper.errorResponse(url, t)
                    HpResponse(null, requestError, null)
                }
            } catch (ignored: Exception) {
                // Failures before the request completes, such as reading preferences or building
                // the URL, report null to the callback.
                callback?.invoke(null)
                return@launch
            }
            try {
                NetworkErrorMapper.logFailure(url, response.hpError)
                if (response.isDataPresent) {
                    var glist = response.data?.response
                    // The value is stored and then read back through getRatingMeta; if response
                    // was null, that read falls through to preferences and may start another
                    // fetch, and the callback is then not invoked at all.
                    setRatingMeta(glist)
                    getRatingMeta()?.let { callback?.invoke(it) }
                } else {
                    callback?.invoke(null)
                }
            } catch (ignored: Exception) {
                // Any exception from logging, storing or the callback itself ends in one more
                // callback call with null.
                callback?.invoke(null)
            }
        }
    }
}
