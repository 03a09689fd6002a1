/*
 * Robolectric tests that call ZStoriesDataFetcher directly against a MockWebServer, running its
 * suspend calls with runBlocking. They check the NetworkResource each call returns and the body
 * the feed call posts.
 */
package com.zomato.android.zcommons.zStories

import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppHostRunner::class)
class ZStoriesDataFetcherTest {

    private val server = MockWebServer()

    @Before
    fun serveStories() {
        // Only a POST to the next-page path succeeds and everything else gets a 500. A success
        // therefore shows that fetchFeed used that path and method rather than the collection URL.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "POST" && request.path.orEmpty().endsWith("gw/stories/feed?page=2"))
                    MockResponse().setBody(PAGE)
                else MockResponse().setResponseCode(500).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theFeedPostsItsParamsToTheNextPageAndGivesItsCollections() {
        val result = runBlocking {
            ZStoriesDataFetcher().fetchFeed(null, "gw/stories/collection", "gw/stories/feed?page=2",
                mapOf("request_type" to "load_more"), ApiCallActionData(postParams = "{\"source\":\"home\"}"))
        }

        assertEquals(NetworkResource.Status.SUCCESS, result.status)
        assertEquals("c2", result.data!!.collections!!.single().id)
        // has_previous_page in the page's JSON comes back as hasPreviousPage.
        assertEquals(true, result.data!!.hasPreviousPage)
        val body = JsonParser.parseString(server.takeRequest().body.readUtf8()).asJsonObject
        // The map's entries become top-level fields of the JSON body, and the action's postParams
        // string is sent whole under postback_params.
        assertEquals("load_more", body["request_type"].asString)
        assertEquals("{\"source\":\"home\"}", body["postback_params"].asString)
    }

    @Test
    fun aFailedLoadIsAnErrorWithNoStories() {
        val result = runBlocking {
            // Every request in this test gets a 500, which comes back as an ERROR with no data.
            ZStoriesDataFetcher().fetchCollection(null, "gw/stories/collection", null, null)
        }

        assertEquals(NetworkResource.Status.ERROR, result.status)
        assertNull(result.data)
    }

    private companion object {
        const val PAGE = """{"collections":[{"id":"c2","stories":[]}],"total_items":4,"has_previous_page":true}"""
    }
}
