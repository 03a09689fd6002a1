package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionPageResponse
import com.zomato.chatsdk.repositories.ChatDataHolder
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ItemSelectionV2ApiService {
    /**
     * The default URL is computed on each call that omits url. Keys in queryMap that repeat
     * questionId or conversationId are sent twice.
     */
    @GET
    suspend fun fetchPage(
        @Url url: String = ChatErrorCodes.getItemSelectionPageUrl(),
        @Query("questionId") questionId: String,
        @Query("conversationId") conversationId: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<ItemSelectionPageResponse>

    /** The items picked on an item-selection page, with their counts. */
    @POST
    suspend fun submitSelection(
        @Url url: String = ChatErrorCodes.getItemSelectionSubmitUrl(),
        @Body request: ChatDataHolder.ChatUpdateData
    ): Response<ResponseBody>
}
