/*
 * Decodes compressed response bodies on the OkHttp chain: after the request proceeds, a body
 * marked br is streamed through a Brotli decoder and one marked gzip through okio's GzipSource.
 * The decoded stream replaces the body, and Content-Encoding and Content-Length are dropped
 * because they no longer describe it. Any other or missing encoding returns the response
 * untouched.
 */
package com.zomato.commons.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream
import java.io.IOException

class BrotliInterceptor : Interceptor {

    private fun decompressResponse(response: Response): Response {
        var response = response
        if (response.body != null) {
            if (response.header("Content-Encoding") != null) {
                val contentType = response.body?.contentType()
                val responseBody: ResponseBody?
                var source: BufferedSource? = null
                if (response.header("Content-Encoding") == "br") {
                    val inputStream = response.body?.byteStream()
                    source = BrotliInputStream(inputStream).source().buffer()
                } else if (response.header("Content-Encoding") == "gzip") {
                    source = GzipSource(response.body!!.source()).buffer()
                } else {
                    return response
                }

                // Length -1 marks the size as unknown, since the decoded length is only known
                // after the whole stream is read.
                responseBody = ResponseBody.create(contentType, -1, source)
                response = response.newBuilder()
                    .removeHeader("Content-Encoding")
                    .removeHeader("Content-Length")
                    .body(responseBody)
                    .build()
            }
        }
        return response
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return decompressResponse(chain.proceed(chain.request()))
    }
}
