/*
 * Retrofit service that GETs whatever URL is passed at call time; @Streaming leaves the body
 * unbuffered for the caller to read.
 */
package com.zomato.android.zcommons.utils.downloadHelper

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(
        @Url url: String,
    ): Response<ResponseBody>
}
