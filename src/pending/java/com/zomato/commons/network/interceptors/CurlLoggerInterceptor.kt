/*
 * Sends debug tracking events about Retrofit calls whose method carries LogCurl, after the call
 * has already returned. intercept proceeds first and logs entry on the calling thread. When
 * allowed, it also copies the response body. A GlobalScope coroutine then gzips the request body
 * and, when allowed, the whitespace-stripped response body, parses both with the tag's
 * BaseGsonParser and sends them. The coroutine shares the bufferedResponseBody and
 * shouldLogResponseBodyInChucker variables with intercept. Failures in the logging flow are
 * reported and tracked rather than rethrown, and the response from chain.proceed is returned
 * unchanged.
 */
package com.zomato.commons.network.interceptors

import android.text.SpannableString
import com.google.gson.JsonParser
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.zomato.commons.events.NetworkKitEvent
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.LogCurl
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.utils.RequestBodyReader
import java.io.ByteArrayOutputStream
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * tag selects the BaseGsonParser that turns compressed bytes into the strings placed in the
 * events.
 */
class CurlLoggerInterceptor(private val tag: String) : Interceptor {

    /**
     * Reads the text, in the platform default charset, from a clone of the buffered source, so the
     * bytes stay in the response for whoever reads it after this interceptor. Gives an empty
     * string when the response has no body.
     */
    private fun readResponseBody(response: Response): String {
        val responseBody = response.body
        val source = responseBody?.source()
        // Buffer the whole body so that a copy can be read without consuming it
        source?.k0(Long.MAX_VALUE)
        var bufferedResponseBody = ""
        source?.buffer?.let {
            bufferedResponseBody = it.clone().readString(Charset.defaultCharset())
        }
        return SpannableString(bufferedResponseBody).toString()
    }

    /**
     * True when Gson can parse the text as any JSON value; any parse exception gives false.
     */
    private fun isValidJson(json: String?): Boolean {
        return try {
            JsonParser.parseString(json)
            true
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Gzips the string's UTF-8 bytes in memory and returns them, or reports any Throwable and
     * returns null.
     */
    fun compress(data: String): ByteArray? {
        var bos: ByteArrayOutputStream? = null
        var gzip: GZIPOutputStream? = null
        return try {
            bos = ByteArrayOutputStream(data.length)
            gzip = GZIPOutputStream(bos)
            gzip.write(data.toByteArray())
            // Closing finishes the gzip stream and writes the remaining deflated data and trailer;
            // reading bos before this would give truncated output.
            gzip.close()
            bos.toByteArray().also { bos.close() }
        } catch (t: Throwable) {
            NetworkConfigHolder.errorReporter?.logException(t)
            null
        } finally {
            // This closes both streams again after a success, which has no further effect here,
            // and after a failure part-way through it closes whichever were opened.
            try {
                bos?.close()
                gzip?.close()
            } catch (t: Throwable) {
                NetworkConfigHolder.errorReporter?.logException(t)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The call runs before any logging work, and exceptions from chain.proceed propagate
        // untouched.
        val response = chain.proceed(request)
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        // Retrofit stores its Invocation as a request tag. Requests not built by Retrofit, or
        // methods without LogCurl, take the else branch.
        val curlAnnotation = method?.getAnnotation(LogCurl::class.java)

        if (curlAnnotation != null) {
            AppDebugEventsTracking.createBuilder()
                .setEventName(NetworkKitEvent.API_CURL)
                .setMetaData(
                    mapOf(
                        "var1" to "ENTERED_LOGGING_FLOW",
                        "var2" to request.url.toString()
                    )
                )
                .send()
            try {
                var bufferedResponseBody: String? = null
                // Body logging needs both the annotation's own flag and body logging enabled on
                // the error reporter; with no error reporter it stays false.
                var shouldLogResponseBodyInChucker = curlAnnotation.shouldLogResponseBody() &&
                    (NetworkConfigHolder.errorReporter?.isBodyLoggingEnabled() == true)

                if (shouldLogResponseBodyInChucker) {
                    try {
                        bufferedResponseBody = readResponseBody(response)
                        // A body that parses as JSON turns the flag off, so only a body that fails
                        // JSON parsing goes on to be compressed and logged.
                        if (isValidJson(bufferedResponseBody)) {
                            shouldLogResponseBodyInChucker = false
                        }
                    } catch (e: Exception) {
                        NetworkConfigHolder.errorReporter?.logException(CurlLoggerResponseBodyException(e))
                    }
                }
                // Handles throwables that escape the coroutine launched below. Cancellations and
                // unknown-host errors are dropped; all others are reported and tracked with their
                // stack trace and the request body.
                val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    if (throwable !is CancellationException && throwable !is UnknownHostException) {
                        NetworkConfigHolder.errorReporter?.logException(throwable)
                        val requestBody = RequestBodyReader(request).read()
                        AppDebugEventsTracking.createBuilder()
                            .setEventName(NetworkKitEvent.API_CURL)
                            .setMetaData(
                                mapOf(
                                    "var1" to "EXCEPTION_COROUTINE",
                                    "var2" to request.url.toString(),
                                    "var3" to throwable.stackTraceToString(),
                                    "var4" to requestBody
                                )
                            ).send()
                    }
                }
                // The coroutine is not awaited, so intercept returns at once. It captures
                // bufferedResponseBody and the body flag and may read them after intercept has
                // returned.
                GlobalScope.launch(Dispatchers.b() + coroutineExceptionHandler) {
                    AppDebugEventsTracking.createBuilder()
                        .setEventName(NetworkKitEvent.API_CURL)
                        .setMetaData(
                            mapOf(
                                "var1" to "ENTERED_LOGGING_FLOW_MECHANISM",
                                "var2" to request.url.toString()
                            )
                        )
                        .send()
                    val requestBody = RequestBodyReader(request).read()
                    val compressedData = compress(requestBody)
                    if (compressedData != null) {
                        // The request part is finished before the response part, so a failure
                        // below still leaves this value to be sent.
                        val compressedCurlAndUrlString = BaseGsonParser.getParser(tag).parse(compressedData)
                        var compressedResponseBodyString: String? = null
                        try {
                            compressedResponseBodyString =
                                if (shouldLogResponseBodyInChucker && !bufferedResponseBody.isNullOrEmpty()) {
                                    bufferedResponseBody =
                                        bufferedResponseBody?.replace("\n", "")?.replace("\t", "")?.replace(" ", "")
                                    val compressedResponseBody = bufferedResponseBody?.let { it1 -> compress(it1) }
                                    BaseGsonParser.getParser(tag).parse(compressedResponseBody)
                                } else {
                                    ""
                                }
                        } catch (e: Exception) {
                            // On failure compressedResponseBodyString stays null, so var3 below
                            // carries the text "null". When body logging is off it carries an
                            // empty string instead.
                            NetworkConfigHolder.errorReporter?.logException(CurlLoggerResponseCompressionException(e))
                        }
                        AppDebugEventsTracking.createBuilder()
                            .setEventName(NetworkKitEvent.API_CURL)
                            .setMetaData(
                                mapOf(
                                    "var1" to compressedCurlAndUrlString,
                                    "var2" to request.url.toString(),
                                    "var3" to compressedResponseBodyString.toString()
                                )
                            )
                            .send()
                    } else {
                        // compress returned null, so the request body goes out uncompressed in
                        // var3.
                        AppDebugEventsTracking.createBuilder()
                            .setEventName(NetworkKitEvent.API_CURL)
                            .setMetaData(
                                mapOf(
                                    "var1" to "COMPRESSED_DATA_NULL",
                                    "var2" to request.url.toString(),
                                    "var3" to requestBody
                                )
                            )
                            .send()
                    }
                }
            } catch (t: Throwable) {
                // Failures while preparing or launching the logging coroutine end up here instead
                // of failing the call. Cancellations and unknown-host errors are ignored without
                // any event.
                if (t !is CancellationException && t !is UnknownHostException) {
                    NetworkConfigHolder.errorReporter?.logException(t)
                    AppDebugEventsTracking.createBuilder()
                        .setEventName(NetworkKitEvent.API_CURL)
                        .setMetaData(
                            mapOf(
                                "var1" to "OUTER_CATCH_BLOCK",
                                "var2" to request.url.toString(),
                                "var3" to t.stackTraceToString()
                            )
                        )
                        .send()
                }
            }
        } else {
            // With this branch and the event at the start of the other, each request that gets a
            // response produces at least one API_CURL event.
            AppDebugEventsTracking.createBuilder()
                .setEventName(NetworkKitEvent.API_CURL)
                .setMetaData(
                    mapOf(
                        "var1" to "NOT_ENTERED_LOGGING_FLOW",
                        "var2" to request.url.toString()
                    )
                )
                .send()
        }
        return response
    }

    /**
     * These wrappers mark which stage a reported exception came from: reading the response body or
     * compressing it.
     */
    class CurlLoggerResponseBodyException(e: Throwable) : Exception(e)
    class CurlLoggerResponseCompressionException(e: Throwable) : Exception(e)
}
