/*
 * Declares Retrofit endpoints that fetch an SSLPinningResponse from three fixed URLs, each offered
 * twice: as a suspend function returning the parsed body, and as a Call the caller must execute or
 * enqueue itself.
 */
package com.zomato.commons.network.certificatePinning

import retrofit2.Call
import retrofit2.http.GET

interface PinningService {
    @GET("https://cert1.pinning.example/")
    suspend fun getSSLPinningResponseForCert1(): SSLPinningResponse?

    @GET("https://cert1.pinning.example/")
    fun getSS1(): Call<SSLPinningResponse>?


    @GET("https://cert2.pinning.example/")
    suspend fun getSSLPinningResponseForCert2(): SSLPinningResponse?

    @GET("https://cert2.pinning.example/")
    fun getSS2(): Call<SSLPinningResponse>?


    @GET("https://cert3.pinning.example/")
    suspend fun getSSLPinningResponseForCert3(): SSLPinningResponse?

    @GET("https://cert3.pinning.example/")
    fun getSS3(): Call<SSLPinningResponse>?

}
