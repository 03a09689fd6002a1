/*
 * Declares a Retrofit suspend POST that sends every queryMap entry as a query parameter and
 * returns the raw Response of listing data.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ChatGenericListingService {
    /**
     * Passing url replaces the default path; a relative path resolves against the Retrofit base
     * URL.
     */
    @POST
    suspend fun getSupportHubActions(
        @Url url: String = "ticketing/user/support-hub/get-user-page",
        @QueryMap queryMap: HashMap<String, String>
    ): Response<ChatGenericListingResponseData>
}
