/*
 * Runs the generic listing activity under AppHostRunner against a MockWebServer. The server's
 * dispatcher answers only the documents path with the fixed PAGE JSON and records each such
 * request. TestServer.start and stop wrap each test. open builds the intent and then polls the
 * main looper until the list holds both snippets. The tests read the shown texts by walking the
 * view tree.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.elsavo.app.v2.search.HPSearchSuggestionsActivityV2
import com.zomato.android.zcommons.R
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The generic listing screen opened on a page url under the app's tag, which the app's start set
 * up: the page's header in the toolbar, its snippets in the list, and its button's action through
 * the app's click handler to the app's router.
 */
@RunWith(AppHostRunner::class)
class GenericListingActivityTest {

    private val server = MockWebServer()
    /**
     * Holds only the requests for /v2/documents. JUnit builds a new instance for each test, so
     * single() sees just that test's fetch.
     */
    private val requests = mutableListOf<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Other paths get a 404 and are not recorded, so only a second page fetch would
                // break single().
                if (request.requestUrl?.encodedPath != "/v2/documents") return MockResponse().setResponseCode(404)
                requests.add(request)
                return MockResponse().setBody(PAGE)
            }
        }
        TestServer.start(server)
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    /**
     * Gathers the non-empty text of each visible TextView in depth-first order. Only a TextView's
     * own visibility is checked, not its parents', and views of any other kind add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(): GenericListingActivity {
        // The dispatcher serves only /v2/documents, so this relative url must reach that path for
        // the page to load. The JSON string is the postback sent with the request.
        val intent = GenericListingActivity.createIntent(
            RuntimeEnvironment.getApplication(), "v2/documents", """{"page":1}""", null, null, null, TAG, false
        )
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, intent).setup().get()
        // The page is read once its snippets are in the list (its request reaches the server before).
        repeat(200) {
            // Idling runs the main-thread work that has been posted. The sleep gives the
            // off-thread response time to arrive: 200 rounds of 20 ms is about four seconds.
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount == 2) return activity
            Thread.sleep(20)
        }
        // After a timeout the activity is still returned, so the test's own assertions report what
        // is missing.
        return activity
    }

    @Test
    fun pageShowsItsHeaderAndSnippets() {
        val activity = open()

        // The postback JSON reaches the server unchanged as the postback_params query parameter.
        assertEquals("""{"page":1}""", requests.single().requestUrl?.queryParameter("postback_params"))
        assertTrue(texts(activity.supportActionBar!!.customView).contains("Your documents"))
        val list = activity.findViewById<RecyclerView>(R.id.recycler).apply {
            // Without a measure and a layout the RecyclerView creates no child rows, and texts
            // would find no titles.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertEquals(2, list.adapter!!.itemCount)
        // Keeping only texts that end in "proof" drops any other text the rows may show, leaving
        // the two titles in list order.
        assertEquals(listOf("Identity proof", "Address proof"), texts(list).filter { it.endsWith("proof") })
    }

    @Test
    fun theButtonsActionGoesThroughTheAppsClickHandlerToTheAppsRouter() {
        val activity = open()

        activity.findViewById<View>(R.id.cta_button).performClick()

        // The page button's SEARCH_SUGGESTION action has to end in the search suggestions screen
        // being started.
        assertEquals(HPSearchSuggestionsActivityV2::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    companion object {
        private const val TAG = AppKit.TAG
        /**
         * The page has a header title, two snippets of the same type, and a button whose click
         * action is SEARCH_SUGGESTION.
         */
        private const val PAGE = """{
            "header": {"title": {"text": "Your documents"}},
            "results": [
                {"type": "v2_image_text_snippet_type_60", "data": {"title": {"text": "Identity proof"}}},
                {"type": "v2_image_text_snippet_type_60", "data": {"title": {"text": "Address proof"}}}
            ],
            "button": {"text": "Find products", "click_action": {"type": "SEARCH_SUGGESTION"}}
        }"""
    }
}
