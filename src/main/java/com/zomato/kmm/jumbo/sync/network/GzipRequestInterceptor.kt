package com.zomato.kmm.jumbo.sync.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class GzipRequestInterceptor : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest = chain.request()
    // Skip GZIP if there is no body or it is already encoded
    if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
      return chain.proceed(originalRequest)
    }

    // The method is kept and only the body and Content-Encoding change.
    val newRequest =
      originalRequest
        .newBuilder()
        .header("Content-Encoding", "gzip")
        .method(
          originalRequest.method,
          originalRequest.body?.let { wrapStreaming(it).compressBody() },
        )
        .build()
    return chain.proceed(newRequest)
  }

  private fun wrapStreaming(body: RequestBody): RequestBody {
    return StreamingRequestBody(body)
  }

  // Buffers the body so that its content length is known
  private fun RequestBody.compressBody(): RequestBody {
    val buffer = Buffer()
    // This compresses the whole body into memory before the request proceeds.
    this.writeTo(buffer)
    return CompressedRequestBody(this, buffer)
  }
}
