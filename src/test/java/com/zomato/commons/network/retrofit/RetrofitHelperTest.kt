/*
 * Runs a request end to end through RetrofitHelper and APICallback against a local MockWebServer.
 * Each test registers its own tag pointing at that server, initializes RetrofitHelper for the tag
 * and enqueues a call with an Outcome callback. It then pumps the Robolectric main looper until
 * the callback records an answer or a failure. Host is the listener handed to NetworkConfigHolder
 * in setUp; it supplies the common headers and a readiness flag that one test turns off. The
 * assertions check the body, the delivery thread, the headers the server saw, the error message
 * format, and that a 503 failure is held back until main-looper time advances.
 */
package com.zomato.commons.network.retrofit

import android.app.Application
import android.os.Looper
import com.zomato.commons.common.AeroBarClickListener
import com.zomato.commons.network.AeroBarItem
import com.zomato.commons.network.NetworkConfigHolder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET

/**
 * A kit's request through RetrofitHelper and APICallback, with the tag and communicator that a
 * host app registers: the answer reaches the callback on the main thread, and failures reach it
 * wrapped with the call's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitHelperTest {

    /**
     * Body type filled from the server's JSON; text is nullable, so a body without the field still
     * yields an object.
     */
    data class Greeting(val text: String?)

    interface GreetingService {
        @GET("greeting")
        fun greeting(): Call<Greeting>
    }

    /**
     * Every AeroBarClickListener callback gets a fixed answer; only ready changes, and log appends
     * each message to logged.
     */
    private class Host : AeroBarClickListener {
        /**
         * Returned by isReady; the 401 test sets it to false before enqueuing.
         */
        var ready = true
        val logged = mutableListOf<String>()
        override fun initialize() {}
        override fun isReady() = ready
        override fun isConnected() = true
        override fun log(message: String) { logged.add(message) }
        override fun logException(throwable: Throwable) {}
        override fun onTagMissing() {}
        /**
         * X-Shared is also set by the tag's headers, so the first test can see which of the two
         * sources reaches the server.
         */
        override fun commonHeaders(): Map<String, String> = mapOf("X-App" to "host", "X-Shared" to "common")
        override fun clientInterceptor(tag: String): Interceptor? = null
        /**
         * Zero retries keeps each call to one request, which the 401 test checks through
         * requestCount.
         */
        override fun retryCount() = 0L
        override fun timeout() = 10L
        override fun isProxyEnabled() = false
        override fun isLoggingEnabled() = false
        override fun shouldUseCustomConverter() = false
        override fun shouldUseCallbackAdapter() = false
    }

    /**
     * Records whichever of onResponseImpl or onFailureImpl APICallback calls, plus the thread the
     * response arrived on; done() is the condition that await polls.
     */
    private class Outcome : APICallback<Greeting>() {
        var response: Response<Greeting>? = null
        var failure: Throwable? = null
        var onMainThread = false
        override fun onResponseImpl(call: Call<Greeting>, response: Response<Greeting>) {
            // Captured at delivery, since the test thread can't tell afterwards which looper ran
            // the callback.
            onMainThread = Looper.myLooper() == Looper.getMainLooper()
            this.response = response
        }

        override fun onFailureImpl(call: Call<Greeting>, t: Throwable) {
            failure = t
        }

        fun done() = response != null || failure != null
    }

    /**
     * JUnit makes a new test instance for each test, so every test gets its own server and port.
     */
    private val server = MockWebServer()
    private val host = Host()

    @Before
    fun setUp() {
        server.start()
        // Registers the host before any test calls service(), so tag registration and
        // RetrofitHelper.initialize find it in place.
        NetworkConfigHolder.initialize(host)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** Registers a tag of its own for each test, on this test's server. */
    private fun service(tag: String): GreetingService {
        // The URL ends in "/", so Retrofit resolves the relative path "greeting" to "/greeting",
        // as the first test asserts.
        val url = server.url("/").toString()
        NetworkConfigHolder.registerTag(tag, object : AeroBarItem {
            override fun baseUrl() = url
            override fun headers() = mapOf("X-Tag" to tag, "X-Shared" to "tag")
        })
        // initialize has to come before getService for the same tag; the last test shows that
        // getService on a tag never initialized throws TagInitializeException.
        RetrofitHelper.initialize(tag)
        return RetrofitHelper.getService(GreetingService::class.java, tag)
    }

    /** Lets the request and the main thread's posts run until the callback has an outcome. */
    private fun await(outcome: Outcome, extraMillis: Long = 0) {
        // Up to 100 rounds of 20 ms, about two seconds of real time, for the network thread to
        // answer; each round then runs whatever it posted to the main looper.
        repeat(100) {
            if (outcome.done()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reached only if the loop ran out with no outcome, because the return inside repeat
        // leaves await; it moves the paused main clock forward by extraMillis so delayed posts
        // fall due.
        shadowOf(Looper.getMainLooper()).idleFor(extraMillis, TimeUnit.MILLISECONDS)
    }

    @Test
    fun answerReachesTheCallbackOnTheMainThreadWithTheTagsAndCommonHeaders() {
        server.enqueue(MockResponse().setBody("{\"text\":\"hello\"}"))
        val outcome = Outcome()

        service("greetings").greeting().enqueue(outcome)
        await(outcome)

        assertEquals("hello", outcome.response?.body()?.text)
        assertTrue(outcome.onMainThread)
        // The server keeps the request it served, so the path and headers are checked as they were
        // actually sent.
        val request = server.takeRequest()
        assertEquals("/greeting", request.path)
        assertEquals("greetings", request.getHeader("X-Tag"))
        assertEquals("host", request.getHeader("X-App"))
        // Common headers go in after the tag's, so the common value wins.
        assertEquals("common", request.getHeader("X-Shared"))
    }

    @Test
    fun clientErrorFailsAtOnceNamingTheCall() {
        // A 404 fails without delay: await stops as soon as failure is set, with no extra looper
        // time.
        server.enqueue(MockResponse().setResponseCode(404))
        val outcome = Outcome()

        service("missing").greeting().enqueue(outcome)
        await(outcome)

        assertEquals("Call:${server.url("/greeting")}, Error:API Failure with code 404", outcome.failure?.message)
    }

    @Test
    fun emptySuccessfulAnswerIsAFailure() {
        // A 200 with an empty body goes to onFailureImpl rather than onResponseImpl, with the same
        // message format as an error code.
        server.enqueue(MockResponse().setResponseCode(200))
        val outcome = Outcome()

        service("empty").greeting().enqueue(outcome)
        await(outcome)

        assertNull(outcome.response)
        assertEquals("Call:${server.url("/greeting")}, Error:API Failure with code 200", outcome.failure?.message)
    }

    @Test
    fun serverErrorIsReportedOnlyAfterTheDelay() {
        server.enqueue(MockResponse().setResponseCode(503))
        val outcome = Outcome()

        service("busy").greeting().enqueue(outcome)
        // After 2000 ms of main-looper time the failure still hasn't arrived, and the 500 ms below
        // releases it, so the 503 failure falls due after 2000 ms and by 2500 ms.
        await(outcome, extraMillis = 2000)
        assertNull(outcome.failure)
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)

        assertEquals("Call:${server.url("/greeting")}, Error:API Failure with code 503", outcome.failure?.message)
    }

    @Test
    fun unauthorizedWhileLoggedOutAndNotReadyReachesNeitherBranch() {
        // With the host not ready, a 401 leads to neither callback.
        host.ready = false
        server.enqueue(MockResponse().setResponseCode(401))
        val outcome = Outcome()

        service("unauthorized").greeting().enqueue(outcome)
        await(outcome)
        // Three more seconds of looper time show that no delayed callback is pending either.
        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS)

        assertEquals(false, outcome.done())
        // Exactly one request reached the server, so the 401 was not retried.
        assertEquals(1, server.requestCount)
    }

    /**
     * The tag is never passed to RetrofitHelper.initialize, so getService refuses it.
     */
    @Test(expected = RetrofitHelper.TagInitializeException::class)
    fun serviceOfATagNeverInitializedIsRefused() {
        RetrofitHelper.getService(GreetingService::class.java, "never-initialized")
    }
}
