package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreLocationApiService

/** The share-location screen's call: the map image of the picked point in the conversation. */
class LocationRepository(private val service: ChatCoreLocationApiService) {

    suspend fun getLocationImage(latitude: Double, longitude: Double, conversationId: String?): ApiResponse<LocationImageResponse> =
        ApiResponse.safeCall { service.getLocationImage(lat = latitude, long = longitude, conversationId = conversationId.orEmpty()) }
}
