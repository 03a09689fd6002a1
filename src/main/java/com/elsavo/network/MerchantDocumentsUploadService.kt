/*
 * Retrofit multipart upload to a caller-given URL, sending tag as the "documentType" part and
 * sessionId as the "sessionId" part, with the response body read as the caller's T.
 */
package com.elsavo.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface MerchantDocumentsUploadService {
    @Multipart
    @POST
    suspend fun <T> uploadDocument(
        @Url url: String,
        @Part("documentType") tag: RequestBody,
        @Part("sessionId") sessionId: RequestBody,
        @Part document: MultipartBody.Part
    ): Response<T>
}
