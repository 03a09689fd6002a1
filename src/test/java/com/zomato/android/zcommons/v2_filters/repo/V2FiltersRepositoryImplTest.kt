/*
 * Exercises fetchDynamicDishFilters on V2FiltersRepositoryImpl against a mock server, reached
 * through a network tag registered fresh for each test. The dispatcher echoes each request's path
 * back as the response message, so the answers recorded in Outcome show which call was reported.
 * Tests poll the main looper until a callback arrives.
 */
package com.zomato.android.zcommons.v2_filters.repo

import android.app.Application
import android.os.Looper
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.commons.network.AeroBarItem
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The v2 filter sheet's dynamic filters request: posted to the kit's network tag's base URL with
 * the path given, and only the latest request in flight is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class V2FiltersRepositoryImplTest {

    /**
     * Records every success message and every failure in arrival order, so a test also sees
     * duplicate and unwanted callbacks.
     */
    private class Outcome : NetworkCallback<APICallMultiActionResponse> {
        val answers = mutableListOf<String?>()
        val failures = mutableListOf<Throwable?>()
        override fun onSuccess(response: APICallMultiActionResponse) {
            answers.add(response.message)
        }

        override fun onFailure(t: Throwable?) {
            failures.add(t)
        }
    }

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val answer = MockResponse().setBody("{\"status\":\"success\",\"message\":\"${request.path}\"}")
                // Only /filters/slow is held back, with its body delayed two seconds, so a later
                // fast call can overtake it.
                return if (request.path == "/filters/slow") answer.setBodyDelay(2, TimeUnit.SECONDS) else answer
            }
        }
        server.start()
        val url = server.url("/").toString()
        // The tag is unique for each test, built from the clock.
        val tag = "filters-${System.nanoTime()}"
        NetworkConfigHolder.registerTag(tag, object : AeroBarItem {
            override fun baseUrl() = url
        })
        RetrofitHelper.initialize(tag)
        // getNetworkKey returns the tag just registered, which points the repository's requests at
        // this server.
        ZCommonsInit.init(object : ZCommonsInit.Communicator {
            override fun log(message: String) {}
            override fun getNetworkKey(): String = tag
            override fun onFilterPillBound() {}
        }, object : ZCommonsInit.Provider {
            override val baseUrl: String? = null
            override val parserConfig: String? = null
        }, null)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun await(outcome: Outcome, millis: Long = 2000) {
        // Polls millis/20 times, which is 100 for the default 2000 ms, running the main looper
        // between sleeps. It returns at the first answer or failure, or silently on timeout.
        repeat((millis / 20).toInt()) {
            if (outcome.answers.isNotEmpty() || outcome.failures.isNotEmpty()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun postsTheBodyToThePathOnTheBaseUrlAndHandsOnTheAnswer() {
        val outcome = Outcome()

        // The relative path joins the base URL, which ends in a slash, giving /filters/dish, and
        // the map is sent as the JSON body.
        V2FiltersRepositoryImpl().fetchDynamicDishFilters("filters/dish", hashMapOf("dish_id" to "12"), outcome)
        await(outcome)

        assertEquals(listOf<String?>("/filters/dish"), outcome.answers)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("{\"dish_id\":\"12\"}", request.body.readUtf8())
    }

    @Test
    fun aNewerFetchCancelsTheOlderWhoseFailureIsNotReported() {
        val outcome = Outcome()
        val repository = V2FiltersRepositoryImpl()

        repository.fetchDynamicDishFilters("filters/slow", hashMapOf(), outcome)
        repository.fetchDynamicDishFilters("filters/fast", hashMapOf(), outcome)
        await(outcome)
        // Time for the cancelled call's failure to come back, had it been reported.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        // The slow body is held two seconds, longer than this whole wait, so the check that
        // matters is that the cancelled call reported no failure.
        assertEquals(listOf<String?>("/filters/fast"), outcome.answers)
        assertTrue(outcome.failures.isEmpty())
    }
}
