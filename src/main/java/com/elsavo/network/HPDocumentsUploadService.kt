package com.elsavo.network

import app.model2.DocumentUploadPOJO
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface HPDocumentsUploadService {
    /**
     * The response is the uploaded document's POJO, the body its caller reads. The part names, not the parameter names, are sent: tag goes as "type" and sessionId as
     * "salesLeadId".
     */
    @Multipart
    @POST
    suspend fun uploadDocument(
        @Url url: String,
        @Part("type") tag: RequestBody,
        @Part("salesLeadId") sessionId: RequestBody,
        @Part document: MultipartBody.Part
    ): Response<DocumentUploadPOJO>
}
