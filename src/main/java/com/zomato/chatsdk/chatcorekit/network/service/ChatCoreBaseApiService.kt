/*
 * Declares the Retrofit calls shared by the chat service interfaces: app and pub-sub
 * configuration, multipart upload steps, a direct file upload, and generic GET and POST requests
 * to caller-supplied URLs. ChatCoreApiService and ChatCoreCallbackApiService inherit these
 * methods. A call whose url has a default takes it from UrlDefaults at call time; the dynamic and
 * direct-upload calls need the caller to pass the URL.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.UploadInitiateRequest
import com.zomato.chatsdk.chatcorekit.network.request.UploadPartRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicNodeResponse
import com.zomato.chatsdk.chatcorekit.network.response.PayloadTokenData
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadInitiateResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadPartResponse

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ChatCoreBaseApiService {
    @GET
    suspend fun getAppConfig(
        @Url url: String = UrlDefaults.appConfigUrl()
    ): Response<AppConfigResponse>

    @GET
    suspend fun getPubsubConfig(
        @Url url: String = UrlDefaults.pubsubConfigUrl()
    ): Response<PubSubConfigResponse>

    @POST
    suspend fun uploadPart(
        @Url url: String = UrlDefaults.uploadPartUrl(),
        @Body uploadPartRequest: UploadPartRequest
    ): Response<UploadPartResponse>

    @POST
    suspend fun initiateUpload(
        @Url url: String = UrlDefaults.initiateUploadUrl(),
        @Body uploadInitiateRequest: UploadInitiateRequest
    ): Response<UploadInitiateResponse>

    /**
     * Each queryMap entry becomes one query parameter, and postMap is written as the request body
     * by the configured converter.
     */
    @POST
    suspend fun dynamicRequestPOST(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Body postMap: HashMap<String, Any>
    ): Response<DynamicNodeResponse>

    /**
     * Sends the raw RequestBody by PUT with the static header isAuthorizable: false; the caller
     * supplies the full URL, and the content type comes from the RequestBody.
     */
    @Headers("isAuthorizable: false")
    @PUT
    suspend fun uploadMediaFileToServer(
        @Url url: String,
        @Body mediaFile: RequestBody
    ): Response<ResponseBody>

    @GET
    suspend fun dynamicRequestGET(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<DynamicNodeResponse>

    /**
     * POST with no body: all inputs travel as query parameters taken from queryMap.
     */
    @POST
    suspend fun getPayloadTokenForExternalClient(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<PayloadTokenData>
}
