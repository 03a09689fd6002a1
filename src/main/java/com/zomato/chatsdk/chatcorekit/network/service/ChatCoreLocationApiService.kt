/*
 * Declares one call that fetches a location image for a conversation, sending latitude and
 * longitude as decimal query values; unlike the other services it does not inherit
 * ChatCoreBaseApiService.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatCoreLocationApiService {
    @GET
    suspend fun getLocationImage(
        @Url url: String = UrlDefaults.locationImageUrl(),
        @Query("latitude") lat: Double,
        @Query("longitude") long: Double,
        @Query("conversationId") conversationId: String,
    ): Response<LocationImageResponse>
}
