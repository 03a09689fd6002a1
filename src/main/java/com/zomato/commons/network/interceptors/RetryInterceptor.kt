/*
 * Retries an OkHttp call in place when it fails with an unknown-host error, but only for Retrofit
 * methods that carry the CaptureMode annotation. intercept loops, calling chain.proceed once per
 * attempt and asking shouldRetry about each thrown exception. shouldRetry caps the number of
 * attempts at maxRetries and logs the exhausted event. Between retries the calling thread sleeps
 * with exponential backoff, and each retry is logged with its number and host.
 */
package com.zomato.commons.network.interceptors

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEvent
import com.zomato.commons.network.CaptureMode
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

/**
 * With the default maxRetries of 0, the first failure already counts as exhausted and is rethrown.
 */
class RetryInterceptor(
    private val maxRetries: Long = 0,
    private val delayMillis: Long = 0,
) : Interceptor {
    private val backoffFactor = 2F
    private val attemptedEventName = "network_kit_retry_attempted"
    private val exhaustedEventName = "network_kit_retry_exhausted"

    private fun shouldRetry(e: Exception, attempt: Int): Boolean {
        // attempt counts from 1, so total attempts equal maxRetries, with at least one. With
        // maxRetries 2 the second failure is final. The limit applies to any exception type.
        if (attempt >= maxRetries)
            run {
                Jumbo.logEvent(
                    CustomEvent.newBuilder()
                        .setEventName(exhaustedEventName)
                        .build()
                )
                // This return exits shouldRetry itself, not only the run block.
                return false
            }
        return e is UnknownHostException
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val captureModeAnnotation = invocation?.method()?.getAnnotation(CaptureMode::class.java)
        val url = request.url.host
        var attempt = 0

        while (true) {
            attempt = attempt.inc()
            try {

                // The first attempt is not logged, and retry numbers start at 1, so attempt 3 logs
                // "2".
                if (attempt > 1)
                    Jumbo.logEvent(
                        CustomEvent.newBuilder()
                            .setEventName(attemptedEventName)
                            .setRetryAttempt("${(attempt - 1)}")
                            .setHost(url)
                            .build()
                    )
                return chain.proceed(request)

            } catch (e: Exception) {
                // shouldRetry runs before the annotation check, so the exhausted event is also
                // logged for methods without CaptureMode.
                val shouldRetry = shouldRetry(e, attempt)
                // Without CaptureMode on the Retrofit method, no exception is retried. The sleep
                // blocks the thread that called intercept.
                if ((captureModeAnnotation != null) and shouldRetry) {
                    // The delay is delayMillis * 2^attempt. With delayMillis 100, the first retry waits
                    // 200 ms and the second 400 ms.
                    TimeUnit.MILLISECONDS.sleep(
                        (delayMillis * backoffFactor.pow(attempt.toFloat())).toLong()
                    )
                } else
                    throw e
            }
        }
    }
}
