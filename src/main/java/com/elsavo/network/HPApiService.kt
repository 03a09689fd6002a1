package com.elsavo.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HPApiService {

  @GET
  fun getCallable(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<Any>

  @POST
  fun <T> postCallable(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @Body body: Any
  ): Call<Any>

  @GET
  suspend fun <T> get(@Url url: String, @QueryMap params: Map<String, @JvmSuppressWildcards Any>): Response<T>

  @POST
  suspend fun <T> post(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @Body body: Any
  ): Response<T>

  @PUT
  suspend fun <T> put(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @Body body: Any
  ): Response<T>

  /** A multipart form posted as the body as it stands (a business document). */
  @POST
  suspend fun uploadDocument(
    @Url url: String,
    @Body body: MultipartBody
  ): Response<Any>

  /** A multipart form sent as the PUT's body as it stands (a parchi image). */
  @PUT
  suspend fun uploadDocumentPut(
    @Url url: String,
    @Body body: MultipartBody
  ): Response<Any>

  @HTTP(method = "DELETE", hasBody = true)
  suspend fun <T> delete(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @Body body: Any
  ): Response<T>

  @Multipart
  @POST
  suspend fun <T> uploadProductIssueImage(
    @Url url: String,
    @Part("orderId") orderId: RequestBody,
    @Part image: MultipartBody.Part
  ): Response<T>

  // The calls below carry per-request headers. The body comes back untyped (Gson's maps and
  // lists); callers serialise it again and read it as the type they expect.
  @GET
  suspend fun get(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @HeaderMap headers: Map<String, String>
  ): Response<Any>

  @POST
  suspend fun post(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @Body body: Any,
    @HeaderMap headers: Map<String, String>
  ): Response<Any>

  @PUT
  suspend fun put(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @Body body: Any,
    @HeaderMap headers: Map<String, String>
  ): Response<Any>

  @HTTP(method = "DELETE", hasBody = true)
  suspend fun delete(
    @Url url: String,
    @QueryMap params: Map<String, @JvmSuppressWildcards Any>,
    @Body body: Any,
    @HeaderMap headers: Map<String, String>
  ): Response<Any>

}
