/*
 * Keeps one process-wide list of cities, filled from a JSON copy in shared preferences or, failing
 * that, from the network. getCities reads the in-memory copy first, then the stored JSON, and only
 * if both give nothing starts a background fetch; it returns at once, so that first call can
 * return null while the fetch runs. updateCitiesFromNetwork wraps the GET call's outcome in an
 * HPResponse, passes the response headers to ApiCallHandler, and on success writes the JSON back
 * to preferences and replaces the in-memory list. Every failure is swallowed, leaving the current
 * list as it was.
 */
package com.elsavo.app.v2.utilities

import com.google.gson.reflect.TypeToken
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.CitiesPOJO
import com.elsavo.app.v2.beans.City
import com.elsavo.app.v2.network.ApiCallHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.network.JsonHelper
import com.elsavo.network.NetworkConstants
import com.elsavo.network.NetworkManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0

/**
 * To get the list of cities (locations)
 */

object GetCitiesListTask {

    /**
     * Null means not yet loaded; this single list is shared by all callers of the object.
     */
    private var cities: List<City>? = null

    /**
     * Passing null makes the next getCities call reload from preferences or the network.
     */
    fun setCities(cities: List<City>?) {
        this.cities = cities
    }

    private fun loadCitiesFromPrefs() {
        val sharedPrefs = WApplication.getAppContext()
            .getSharedPreferences("WotuSharedPreference", 0)
        // If the stored value is missing or cannot be parsed, the exception is caught and cities
        // keeps its previous value.
        val citiesStr: String = sharedPrefs.getString("cityData", "") ?: ""
        try {
            cities = JsonHelper.getGson().fromJson(citiesStr, CitiesPOJO::class.java).cities
        } catch (e: Exception) {
            // Unreadable cached data is ignored
        }
    }

    fun getCities(): List<City>? {
        if (cities == null) {
            loadCitiesFromPrefs()
        }

        // if cities is still null then fetch data from server
        if (cities == null) {
            updateCities()
        }

        return cities
    }

    fun getCityById(cityId: Int): City? {
        // Searches only the in-memory copy and never loads from preferences or the network, so it
        // returns null until something has filled cities.
        val cities = this.cities ?: ArrayList()
        for (city in cities) {
            val id = city.id
            // Cities with a null id never match.
            if (id != null && id == cityId) {
                return city
            }
        }
        return null
    }

    fun updateCities() {
        // Fire-and-forget: the coroutine is not tied to any lifecycle, and the caller gets no
        // result or completion signal.
        GlobalScope.launch(u0.a()) {
            updateCitiesFromNetwork()
        }
    }

    private suspend fun updateCitiesFromNetwork() {
        try {
            val url = NetworkConstants.Endpoints.getCitiesUrl()

            // 1. Execute Network Call (Suspends here)
            val response: HPResponse<CitiesPOJO> = try {
                val headers = HashMap<String, String>()
                val body = HashMap<String, Any>()

                val service = NetworkManager.getApiService()

                val nwResponse = service.get(url, body, headers)

                if (nwResponse.isSuccessful) {
                    // The body is serialized back to JSON and parsed as CitiesPOJO; if that parse
                    // fails, the response carries null data and no error.
                    val bodyStr = JsonHelper.getGson().toJson(nwResponse.body())
                    val type = object : TypeToken<CitiesPOJO>() {}.type
                    val bodyPOJO = try {
                        JsonHelper.getGson().fromJson<CitiesPOJO>(bodyStr, type)

                    } catch (e: Exception) {
                        null
                    }
                    HPResponse(bodyPOJO, null, AmountFormatter.headersToMap(nwResponse.headers()))
                } else {
                    val errorStr = nwResponse.errorBody()?.string()
                    // On an error status, the error body is parsed as HPError when present,
                    // otherwise a blank HPError is made; its message, URL and status code are then
                    // set from this response.
                    var error = if (errorStr != null) JsonHelper.getGson()
                        .fromJson(errorStr, HPError::class.java) else null
                    if (error == null) error = HPError()
                    error.setErrorMessage(ApiCallHandler.getErrorMessage(nwResponse.code()))
                    error.setUrl(url)
                    error.setStatusCode(nwResponse.code())
                    HPResponse(null, error, AmountFormatter.headersToMap(nwResponse.headers()))
                }
            } catch (e: Exception) {
                // Exceptions from the call itself become an error response with no headers.
                HPResponse(null, ApiCallHandler.parseException(url, e), null)
            }

            // Headers are handed on for both successful and failed calls.
            ApiCallHandler.handleHeaders(url, response.getHeaders())

            if (response.isSuccess()) {
                val bodyStr = JsonHelper.getGson().toJson(response.getData())

                // Uses the same preference file and key that loadCitiesFromPrefs reads, so a later
                // cold start can restore this list without a fetch.
                val sipt = WApplication.getAppContext()
                    .getSharedPreferences("WotuSharedPreference", 0).edit()

                sipt?.putString("cityData", bodyStr)?.apply()

                // Update In-Memory Cache
                this@GetCitiesListTask.setCities(response.getData()?.cities)
            }
        } catch (e: Exception) {
            // Failures leave the cached list unchanged
        }
    }
}
