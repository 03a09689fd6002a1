/*
 * Adds the headers and form fields from the Requirements set by ApiConfig to every OkHttp request,
 * and retries once with a refetched token on HTTP 403. intercept merges in the headers, appends
 * the configured fields to any existing body and sends the result as a POST. A 403 response is
 * closed, a token is read from tokenFetcher and stored through updateToken, and the request is
 * resent. The second response is returned whatever its code.
 */
package api

import java.io.IOException
import java.util.HashMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

@Suppress("NAME_SHADOWING")
internal object RequirementsInterceptor : Interceptor {

    lateinit var requirements: Requirements

    private fun addHeaders(
        headers: HashMap<String, String>,
        newRequest: Request.Builder,
    ) {
        for ((key, value) in headers) {
            // OkHttp refuses a blank header name, so a header whose name is blank here is left out.
            if (key.isBlank()) continue
            // header() replaces any value already under that name rather than adding a second one.
            newRequest.header(key, value)
        }
    }

    private fun addFormBody(
        params: HashMap<String, String>,
        newRequest: Request.Builder,
        oldRequest: Request,
    ) {
        val requestBuilder = FormBody.Builder()
        for ((key, value) in params) {
            requestBuilder.add(key, value)
        }
        // Fields are appended after the original body text, joined by '&'. For example, a body a=1
        // plus service_type=x becomes a=1&service_type=x. Field order follows HashMap iteration.
        val existingBodyString = bodyToString(oldRequest.body)
        val newBodyString = bodyToString(requestBuilder.build())
        var joinedBody = existingBodyString
        if (existingBodyString.isNotEmpty()) {
            joinedBody += "&"
        }
        joinedBody += newBodyString
        val newRequestBody = RequestBody.create(
            oldRequest.body?.contentType()
                ?: "application/x-www-form-urlencoded;charset=UTF-8".toMediaType(),
            joinedBody,
        )
        // The method is always POST, so a request sent as GET leaves the interceptor as POST.
        newRequest.post(newRequestBody)
    }

    /**
     * Reads a body as UTF-8 text. A null body or an IOException yields an empty string, so the
     * join adds no separator.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                buffer.readUtf8()
            } else {
                ""
            }
        } catch (e: IOException) {
            ""
        }
    }

    private fun withParams(
        request: Request,
        headers: HashMap<String, String>,
        params: HashMap<String, String>,
    ): Request {
        val requestBuilder = request.newBuilder()
        addHeaders(headers, requestBuilder)
        addFormBody(params, requestBuilder, request)
        return requestBuilder.build()
    }

    @Throws(IOException::class)
    private fun retryWithToken(
        request: Request,
        chain: Interceptor.Chain,
    ): Response {
        // A null from the token source becomes an empty token, which is still stored.
        val token = requirements.tokenFetcher.readContent() ?: ""
        requirements.updateToken(token)
        val newRequest = request
            .newBuilder()
            .also { addHeaders(hashMapOf("" to token), it) }
            .build()
        return chain.proceed(newRequest)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestWithHeaders = withParams(
            original,
            requirements.getHeaders(),
            requirements.getBodyParams(),
        )
        var response = chain.proceed(requestWithHeaders)
        // The first response is closed to release its connection before the retry. Each call is
        // retried at most once.
        if (response.code == 403) {
            response.close()
            response = retryWithToken(requestWithHeaders, chain)
        }
        return response
    }
}
