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

class RetryInterceptor(
    private val maxRetries: Long = 0,
    private val delayMillis: Long = 0,
) : Interceptor {
    private val backoffFactor = 2F
    private val attemptedEventName = "network_kit_retry_attempted"
    private val exhaustedEventName = "network_kit_retry_exhausted"

    private fun shouldRetry(e: Exception, i: Int): Boolean {
        // i counts attempts from 1, so total attempts equal maxRetries, with at least one. With
        // maxRetries 2 the second failure is final. The limit applies to any exception type.
        if (i >= maxRetries)
            run {
                Jumbo.logEvent(
                    CustomEvent.newBuilder()
                        .setEventName(exhaustedEventName)
                        .build()
                )
                return false
            }
        return e is UnknownHostException
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val captureModeAnnotation = invocation?.method()?.getAnnotation(CaptureMode::class.java)
        val url = request.url.host
        var i = 0

        while (true) {
            i = i.inc()
            try {

                // The first pass is the original call. Later passes log a 1-based retry number.
                if (i > 1)
                    Jumbo.logEvent(
                        CustomEvent.newBuilder()
                            .setEventName(attemptedEventName)
                            .setRetryAttempt("${(i - 1)}")
                            .setHost(url)
                            .build()
                    )
                return chain.proceed(request)

            } catch (e: Exception) {
                val shouldRetry = shouldRetry(e, i)
                // Retries only when the method carries CaptureMode and shouldRetry allows it. The
                // non-short-circuit and still calls shouldRetry, and may log the exhausted event,
                // even without the annotation.
                if ((captureModeAnnotation != null) and shouldRetry) {
                    // The delay is delayMillis * 2^i. With delayMillis 100, the first retry waits
                    // 200 ms and the second 400 ms.
                    TimeUnit.MILLISECONDS.sleep(
                        (delayMillis * backoffFactor.pow(i.toFloat())).toLong()
                    )
                } else
                    throw e
            }
        }
    }
}
