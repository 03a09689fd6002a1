/*
 * Logs each outgoing request twice, once as a curl command and once as a header and body dump,
 * then times the call. It then logs the response's status, URL and body before returning the
 * response unchanged. Bodies are read from copies held in okio buffers, so the request and
 * response streams stay available to OkHttp and Retrofit. Output goes through AppLogger, and
 * bodies over 4000 characters are also written in full in chunks.
 */
package app.networking

import com.elsavo.network.R
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

class LoggingInterceptor : Interceptor {
    private val tag: String = LoggingInterceptor::class.java.name

    /**
     * Serializes the body into a fresh buffer and reads it as UTF-8 whatever its declared charset.
     * A null body gives an empty string, and a write failure gives a fixed message.
     */
    private fun bodyToString(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            request?.writeTo(buffer) ?: return ""
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }
    }

    /**
     * Builds a pasteable curl command from the method, the URL, each header as -H and the body as
     * -d. Any exception while building it logs a string-resource message instead.
     */
    private fun logCurlRequest(request: Request) {
        val curlCmd = StringBuilder()
        curlCmd.append(" \n\nHTTP POSTMAN curl request: \ncurl ")
        curlCmd.append("-X ")
        when (request.method) {
            "GET" -> curlCmd.append("GET")
            "PUT" -> curlCmd.append("PUT")
            "POST" -> curlCmd.append("POST")
            "DELETE" -> curlCmd.append("DELETE")
        }
        curlCmd.append(" '")
        curlCmd.append(request.url)
        curlCmd.append("'")
        try {
            var name: String
            for (headerName in request.headers.names()) {
                name = headerName
                curlCmd.append(" \\\n")
                    .append("    -H '")
                    .append(name)
                    .append(": ")
                    .append(request.headers.get(name))
                    .append("'")
            }
            if (request.body != null) {
                // Double quotes in the body are backslash-escaped, so {"a":1} is written as
                // {\"a\":1} inside the single-quoted -d argument.
                curlCmd.append(" \\\n")
                    .append("-d ")
                    .append("'")
                    .append(
                        Regex("\"").replace(
                            bodyToString(request.body),
                            "\\\""
                        )
                    )
                    .append("'")
            }
            curlCmd.append("\n ")
            AppLogger.log(tag, curlCmd.toString())
        } catch (e: Exception) {
            AppLogger.log(tag, AppContextHolder.application.getString(R.string.curl_request_creation_error))
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logCurlRequest(request)
        val logBuilder =
            StringBuilder("")
        logBuilder.append(" \n\n----------------------------- HTTP Network Request ----------------------------\n")
        logBuilder.append("--> Request starts ${request.method} ${request.url}\n")
        val requestHeaders: Headers = request.headers
        if (requestHeaders.size > 0) {
            logBuilder.append("------------- Headers -------------\n")
            val elements: Int = requestHeaders.size
            for (i in 0 until elements) logBuilder.append("     ${requestHeaders.name(i)}: ${requestHeaders.value(i)}\n")
        }
        var rawBody = ""
        val requestBody = request.body
        val buffer = Buffer()
        // Writing the body into a local buffer leaves the request itself intact for chain.proceed
        // below.
        requestBody?.writeTo(buffer)
        // The charset comes from the Content-Type parameter and defaults to UTF-8 when that is
        // absent.
        val charset: Charset =
            requestBody?.contentType()?.charset(Charset.forName("UTF-8"))
                ?: Charset.forName("UTF-8")
        // A null body also enters this branch, because null differs from 0L, and logs an empty
        // Body section. A length of -1, meaning unknown, is logged as well.
        if (requestBody?.contentLength() != 0L) {
            logBuilder.append("------------- Body -------------\n")
            val body = buffer.clone().readString(charset)
            logBuilder.append(body)
            rawBody = body
        }
        logBuilder.append(
            "\n${request.url} Request ends -->\n\n "
        )
        AppLogger.log(tag, logBuilder.toString())
        // Cleared so the same builder can collect the response block.
        logBuilder.clear()
        // Bodies longer than 4000 characters are logged again in full through logLongContent's
        // chunks.
        if (rawBody.length > 4000) {
            AppLogger.logLongContent(
                tag, " \n\n------------- Full Request Body Starts-------------\n${request.url}\n")
            AppLogger.logLongContent(tag, rawBody)
            AppLogger.logLongContent(tag, " \n------------- Full Request Body Ends-------------\n\n ")
        }
        val startNs: Long = System.nanoTime()
        val response: Response
        // A failure is logged with its method and URL and then rethrown, so callers still see the
        // original exception.
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            AppLogger.log(
                tag, "<-- HTTP FAILED: ${request.method} ${request.url} \n$e")
            throw e
        }
        // Elapsed time measured from just before proceed, so 1,500,000,000 ns becomes 1500 ms.
        val tookMs: Long = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        logBuilder.append(" \n\n--> Response starts ${response.code} ${response.request.url} timeTake($tookMs)\n")
        val responseBody = response.body
        val contentLength: Long? = responseBody?.contentLength()
        val source = responseBody?.source()
        source?.request(Long.MAX_VALUE) // Buffer the entire body.
        // The source's buffer is only ever read through clones, which leaves its bytes in place
        // for Retrofit to consume after this method returns.
        var responseBuffer = source?.buffer()
        // For gzip-encoded responses, a clone is decompressed into a new buffer for logging only,
        // and the response keeps its compressed bytes.
        if (responseBuffer != null && "gzip".equals(
                response.headers["Content-Encoding"],
                true
            )
        )
            GzipSource(responseBuffer.clone()).use { gzippedResponseBody ->
                responseBuffer = Buffer()
                responseBuffer?.writeAll(gzippedResponseBody)
            }
        val contentType = responseBody?.contentType()
        val responseCharset: Charset =
            contentType?.charset(Charset.forName("UTF-8"))
                ?: Charset.forName("UTF-8")

        var rawResponseBody = ""
        // contentLength is null when there is no body and -1 when the length is unknown. Both
        // enter this branch, and a missing buffer logs as an empty string.
        if (contentLength != 0L) {
            logBuilder.append("------------- Body -------------\n")
            rawResponseBody = responseBuffer?.clone()?.readString(responseCharset) ?: ""
            logBuilder.append(rawResponseBody)
        }
        logBuilder
            .append("\n${response.request.url} Response ends -->\n\n ")
        AppLogger.log(tag, logBuilder.toString())
        if (rawResponseBody.length > 4000) {
            AppLogger.logLongContent(
                tag, " \n\n------------- Full Response Body Starts-------------\n${response.request.url}\n")
            AppLogger.logLongContent(tag, rawResponseBody)
            AppLogger.logLongContent(tag, " \n------------- Full Response Body Ends-------------\n\n ")
        }
        // Returned exactly as received from the chain, since nothing here alters it.
        return response
    }
}
