/*
 * Keeps a process-wide in-memory list of cities. The list is filled lazily from a JSON string in
 * shared preferences or, failing that, from a background network request. getCities checks memory
 * first, then preferences. If both leave the list null, it starts a refresh and returns null at
 * once, so the fetched list only shows up on a later call. refreshFromNetwork wraps the HTTP
 * result in an HpResponse and logs it. When data is present, it writes the JSON back under the key
 * loadFromPrefs reads and replaces the in-memory list. getCityById searches only what is already
 * in memory and never starts a load.
 */
package app.elsavo.utilities

import android.content.Context
import app.core.AppContext
import app.model2.City
import app.model2.CitiesResponse
import app.networking.ApiClient
import app.networking.ApiEndpoints
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders

object CityListCache {
    /**
     * Volatile so that a list written by the background coroutine is seen by threads calling
     * getCities; null means nothing has been loaded yet.
     */
    @Volatile
    private var cities: List<City>? = null

    private fun loadFromPrefs() {
        var data = AppContext.application.getSharedPreferences(
            "WotuSharedPreference",
            Context.MODE_PRIVATE)
            .getString("cityData", "")
        // Any parse failure, including a missing or malformed entry, is swallowed and leaves
        // cities as it was.
        try {
            var citiesData = Gson().fromJson(data, CitiesResponse::class.java)
            cities = citiesData.cities
        } catch (ignored: Exception) {
            // ignored exception;
        }
    }

    fun getCities(): List<City>? {
        if (cities == null) {
            loadFromPrefs()
        }
        // The refresh is asynchronous, so this call still returns null and the caller has to ask
        // again later.
        if (cities == null) {
            refreshFromNetwork()
        }
        return cities
    }

    fun getCityById(id: Int): City? {
        // An unloaded cache falls back to an empty list, so this returns null rather than loading;
        // cities with a null id are skipped, and with duplicate ids the first match wins.
        val list = cities ?: mutableListOf()
        list.forEach {city->
            city.id?.let {
                if(it == id) {
                    return city
                }
            }
        }
        return null
    }

    fun refreshFromNetwork() {
        // Launched in GlobalScope on Dispatchers.Default, so the work is not bound to any
        // lifecycle and repeated calls can run side by side, each writing the cache.
        GlobalScope.launch(Dispatchers.Default) {
            var url: String? = null
            val response: HpResponse<CitiesResponse?> = try {
                url = ApiEndpoints.LoginEndpoint.citiesUrl()
                var emptyBody = HashMap<String, Any>()
                val headers = RequestHeaders.buildHeaders()
                // Headers are stored on the shared ApiClient before the call rather than passed
                // with the request.
                ApiClient.headers = headers
                try {
                    val response = ApiClient.apiService.get<Any>(url, emptyBody)
                    if (response.isSuccessful) {
                        // The body arrives untyped, so it is serialized back to JSON and reparsed
                        // into CitiesResponse; a parse failure yields null data instead of an
                        // error.
                        var map = Gson().toJson(response.body())

                        var cityData: CitiesResponse?
                        // A String target is taken as is, anything else is parsed from JSON
                        cityData = if (CitiesResponse::class == String::class) {
                            map as CitiesResponse
                        } else {
                            try {
                                Gson().fromJson(map, object :
                                    TypeToken<CitiesResponse?>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        HpResponse(cityData, null, toSingleValueMap(response.headers()))
                    } else {
                        // On an unsuccessful reply the error body is parsed as RequestError,
                        // falling back to an empty one, then tagged with a type mapped from the
                        // HTTP status and with the request URL.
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
                        HpResponse<CitiesResponse?>(
                            null,
                            requestError,
                            toSingleValueMap(response.headers())
                        )
                    }
                } catch (t: Exception) {
                    // Exceptions thrown by the call itself become an error response built from the
                    // URL and the exception.
                    val requestError = NetworkErrorMapper.errorResponse(url, t)
                    HpResponse(null, requestError, null)
                }
            } catch (ignored: Exception) {
                // Only failures outside the inner try, such as building the URL or headers, end
                // the coroutine without logging.
                return@launch
            }
            try {
                // Runs for every response that gets this far, successful or not, with whatever
                // hpError it carries.
                NetworkErrorMapper.logFailure(url, response.hpError)
                if (response.isDataPresent) {
                    // Stored under "cityData", the same key loadFromPrefs reads, so a later start
                    // can load from preferences without the network.
                    val json = Gson().toJson(response.data)
                    AppContext.application.getSharedPreferences(
                        "WotuSharedPreference",
                        Context.MODE_PRIVATE)
                        .edit()
                        ?.putString("cityData", json)
                        ?.apply()
                    var citylist = response.data?.cities
                    // Assigned only when data is present, so a failed refresh leaves the current
                    // value untouched.
                    cities = citylist
                }
            } catch (ignored: Exception) {
                // ignored exception;
            }
        }
    }
}
