package com.elsavo.network

import app.networking.EmptyBodyConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hands out the app's API service, built for the base URL that BaseUrlHolder holds at the time
 * of the call; a new base URL (the "network_info" setting) gives a new service.
 */
object ApiServiceProvider {

    private var builtFor: String? = null
    private var built: HPApiService? = null

    @Synchronized
    fun service(): HPApiService {
        val baseUrl = HPNetworkUtil.getBaseUrl()
        built?.let { if (builtFor == baseUrl) return it }
        val service = Retrofit.Builder()
            .addConverterFactory(EmptyBodyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(HPNetworkUtil.gson))
            .baseUrl(baseUrl)
            .build()
            .create(HPApiService::class.java)
        builtFor = baseUrl
        built = service
        return service
    }

    fun getService(): HPApiService = service()

    fun getApiService(): HPApiService = service()

    val apiService: HPApiService
        @JvmName("apiService") get() = service()
}
