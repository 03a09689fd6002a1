/*
 * Builds GenericListingVMImpl over a GenericListingRepo pointed at v2/generic-listing-page with
 * the Retrofit service for the kit tag. PAGE is served from a MockWebServer, or a 500 while
 * failing is set. Every request to that path is kept, so tests can read its query and body. The
 * tests check postback_params sent in the query when there is no post body, a post body sent as
 * JSON in its place, the parts of the page handed on through live data, and a retry after a failed
 * load.
 */
package com.zomato.android.zcommons.genericlisting

import android.os.Looper
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.genericlisting.api.GenericListingApi
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepo
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingVMImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The generic listing's view model: a page fetched from its url through the kit tag's network
 * client, with its post back params or its post body, its header, button and auto refresh handed
 * on, or the error state whose retry loads again.
 */
@RunWith(AppHostRunner::class)
class GenericListingVMImplTest {

    /**
     * Serves only /v2/generic-listing-page; any other path gets a 404.
     */
    private val server = MockWebServer()
    /**
     * Whole recorded requests, so tests can read both the query and the body.
     */
    private val requests = mutableListOf<RecordedRequest>()
    private var failing = false

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl?.encodedPath != "/v2/generic-listing-page") return MockResponse().setResponseCode(404)
                // The request is recorded before choosing the status, so failed loads count too.
                requests.add(request)
                return if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(PAGE)
            }
        }
        TestServer.start(server)
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    /**
     * A new repo and view model per call; postBackParams and postBody are the two inputs the tests
     * vary.
     */
    private fun viewModel(postBackParams: String?, postBody: String?) = GenericListingVMImpl(
        TAG,
        GenericListingRepo(TAG, "v2/generic-listing-page", null, postBackParams, postBody, RetrofitHelper.getService(GenericListingApi::class.java, TAG))
    )

    /** Waits for [count] requests, then until [done] holds (the answer is read off the main thread). */
    private fun awaitRequests(count: Int, extra: Duration = Duration.ZERO, done: () -> Boolean) {
        // Up to 200 rounds. Once count requests are recorded, it sleeps 100 ms, advances the main
        // looper by extra plus 500 ms, and returns if done holds; otherwise it sleeps 20 ms. On
        // timeout it returns without failing.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (requests.size >= count) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(extra.plusMillis(500))
                if (done()) return
            }
            Thread.sleep(20)
        }
    }

    @Test
    fun pageIsFetchedWithItsPostBackParamsAndItsPartsHandedOn() {
        val viewModel = viewModel("""{"page":2}""", null)
        viewModel.fetchData()
        awaitRequests(1) { viewModel.getHeaderLiveData().value != null }

        // With no post body, the postback params go verbatim into the postback_params query
        // parameter.
        assertEquals("""{"page":2}""", requests.single().requestUrl?.queryParameter("postback_params"))
        assertEquals("Your documents", viewModel.getHeaderLiveData().value?.getTitle()?.text)
        assertEquals("Upload", viewModel.getButtonLiveData().value?.text)
        // PAGE has two results, so two snippets are expected.
        assertEquals(2, viewModel.getSnippetsLiveData().value?.size)
        // refresh_interval 30 in PAGE is read back as 30L.
        assertEquals(30L, viewModel.getAutoRefreshLiveData().value?.getRefreshInterval())
        // Overlay type 0 after a successful load.
        assertEquals(0, viewModel.getOverlayLiveData().value?.overlayType)
    }

    @Test
    fun pageOpenedWithAPostBodyPostsItAsJson() {
        val viewModel = viewModel("""{"page":2}""", """{"order_id":"42"}""")
        viewModel.fetchData()
        awaitRequests(1) { viewModel.getButtonLiveData().value != null }

        // The post body arrives as JSON with order_id 42.
        assertEquals("42", JSONObject(requests.single().body.readUtf8()).getString("order_id"))
        // With a post body present, no postback_params query parameter is sent, although
        // postBackParams was given.
        assertNull(requests.single().requestUrl?.queryParameter("postback_params"))
        assertEquals("Upload", viewModel.getButtonLiveData().value?.text)
    }

    @Test
    fun failedLoadShowsTheErrorStateWhoseRetryLoadsThePage() {
        failing = true
        val viewModel = viewModel(null, null)
        viewModel.fetchData()
        // Allows 3 more seconds of looper time before expecting overlay type 1.
        awaitRequests(1, Duration.ofSeconds(3)) { viewModel.getOverlayLiveData().value?.overlayType == 1 }

        val overlay = viewModel.getOverlayLiveData().value
        assertEquals(1, overlay?.overlayType)
        assertNull(viewModel.getSnippetsLiveData().value)

        failing = false
        // failing is cleared first so the retry gets PAGE.
        overlay!!.refreshViewClickListener.onClick(null)
        // Waits for a second recorded request, the retry's.
        awaitRequests(2) { viewModel.getHeaderLiveData().value != null }
        assertEquals("Your documents", viewModel.getHeaderLiveData().value?.getTitle()?.text)
        // After the successful retry the overlay type returns to 0.
        assertEquals(0, viewModel.getOverlayLiveData().value?.overlayType)
    }

    companion object {
        private const val TAG = AppKit.TAG
        /**
         * Two results with ids name and phone, a header, an Upload button and a refresh interval
         * of 30.
         */
        private const val PAGE = """{
            "header": {"title": {"text": "Your documents"}},
            "results": [
                {"type": "form_field_snippet_type_2", "data": {"id": "name"}},
                {"type": "form_field_snippet_type_2", "data": {"id": "phone"}}
            ],
            "button": {"text": "Upload"},
            "auto_refresh": {"refresh_interval": 30}
        }"""
    }
}
