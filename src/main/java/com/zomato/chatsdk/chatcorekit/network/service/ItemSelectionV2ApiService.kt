/*
 * Declares a Retrofit GET that fetches one item selection page for a question in a conversation
 * and returns the Response wrapper.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionPageResponse
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ItemSelectionV2ApiService {
    /**
     * The default url is read from ChatErrorCodes on each call that omits it; queryMap entries are
     * sent beside the two named parameters.
     */
    @GET
    suspend fun fetchPage(
        @Url url: String = ChatErrorCodes.getItemSelectionPageUrl(),
        @Query("questionId") questionId: String,
        @Query("conversationId") conversationId: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<ItemSelectionPageResponse>

}
