/*
 * Retrofit endpoints for a generic listing screen. Every call posts to a full URL that the caller
 * supplies through @Url rather than to a fixed path.
 */
package com.zomato.android.zcommons.genericlisting.api

import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentRequest
import com.zomato.android.zcommons.genericlisting.data.DeleteDocumentResponse
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GenericListingApi {

    /**
     * Postback params travel as a query string even on POST, and Retrofit omits the parameter when
     * it is null.
     */
    @POST
    fun getData(
        @Url url: String,
        @Query("postback_params") postbackParams: String?
    ): Call<GenericListingResponse>

    @POST
    fun deleteDocument(
        @Url url: String,
        @Body requestBody: DeleteDocumentRequest
    ): Call<DeleteDocumentResponse>

    @POST
    fun callApiOnTapWithJSonContent(
        @Url url: String,
        @Body postBody: RequestBody
    ): Call<GenericListingResponse>

    /**
     * The suspend variant returns the Response, so an HTTP error status arrives as an unsuccessful
     * response rather than as an exception.
     */
    @POST
    suspend fun callAPIOnTapWithJSONContent(
        @Url url: String,
        @Body postBody: RequestBody
    ): Response<GenericListingResponse>
}
