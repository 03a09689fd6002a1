/*
 * Runs the header page activity against a mock server that serves one page JSON at a single path,
 * or a 500 while failing is set, with a registered click handler that records each action type.
 * Each test opens the page through an activity controller kept in a field, so teardown can destroy
 * it before the next test. Waiting mixes real sleeps, for the fetch that completes off the main
 * thread, with idling the main looper. After that the tests read the overlay type, the header
 * title, the bound rows and either the bottom button or the button row. The page field lets a test
 * swap parts of the JSON before opening.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListApiActionData
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.utils.HomeListReloadEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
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
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The header page, opened with a kit tag whose network client the host registered: its header
 * snippet, its snippets and its bottom button, or the error overlay whose retry loads again.
 */
@RunWith(AppHostRunner::class)
class FeedingIndiaHomeActivityTest {

    private val server = MockWebServer()
    /**
     * Only requests to the page path land here, so its size counts page loads.
     */
    private val requests = mutableListOf<RecordedRequest>()
    private var failing = false
    /**
     * Body of each successful answer; a test may replace it before opening the page.
     */
    private var page = PAGE
    private val ranActions = mutableListOf<String?>()
    /**
     * Kept so that teardown can take the activity through pause, stop and destroy.
     */
    private var controller: ActivityController<FeedingIndiaHomeActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.requestUrl?.encodedPath != "/v2/feedingindia/homepage") return MockResponse().setResponseCode(404)
                requests.add(request)
                return if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(page)
            }
        }
        TestServer.start(server)
        CommonsHandlerRegistry.register(TAG, CommonsHandlerRegistry.Handlers(clickActionHandler = object : BaseCommonsClickActionHandler() {
            override val commonsKitTag = TAG
            override fun handleClickAction(
                data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
                callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?,
                flowType: ClickFlow, clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?,
                view: View?, actionMarker: ActionMarker?
            ): Boolean {
                // Records the type and reports the action as handled, so nothing else runs it.
                ranActions += data.actionType
                return true
            }
        }, parserTag = TAG, networkTag = TAG))
    }

    @After
    fun tearDown() {
        // The reload event's bus outlives the test: a page left open would answer the next test's event.
        controller?.pause()?.stop()?.destroy()
        TestServer.stop(server)
    }

    /**
     * The flag is passed as trigger_v17_flow; with it set, the last test finds a
     * V17GenricListingFragment as the only fragment.
     */
    private fun open(v17: Boolean = false): FeedingIndiaHomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedingIndiaHomeActivity::class.java)
            .putExtra("api_action_data", HomeListApiActionData(ApiCallActionData("v2/feedingindia/homepage")))
            .putExtra("trigger_v17_flow", v17)
        BaseAppCompactActivity.putCommonsTag(TAG, intent)
        // setup takes the activity through create, start and resume, so the fetch has started
        // before any wait begins.
        controller = Robolectric.buildActivity(FeedingIndiaHomeActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** Waits for [count] requests, then until [done] holds (the answer is read off the main thread). */
    private fun awaitRequests(count: Int, extra: Duration = Duration.ZERO, done: () -> Boolean) {
        // At most 200 rounds; once count requests have arrived it sleeps 300 ms of real time for
        // the answer, then advances the looper by 500 ms plus extra and checks done.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (requests.size >= count) {
                Thread.sleep(300)
                // extra lets the failing test give the error overlay three more simulated seconds
                // to appear.
                shadowOf(Looper.getMainLooper()).idleFor(extra.plusMillis(500))
                if (done()) return
            }
            Thread.sleep(20)
        }
    }

    /**
     * Visible, non-empty texts of each TextView under the view, depth first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A fixed measure and layout make the list bind its rows before they are read.
     */
    private fun laidOutList(activity: Activity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recyclerView).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

    @Test
    fun pageShowsItsHeaderSnippetsAndBottomButton() {
        val activity = open()
        // The wait ends when the overlay type reads 0, the value asserted after a good load; the
        // failing test waits for 1 instead.
        awaitRequests(1) { activity.findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay).overlayType == 0 }

        assertEquals(1, requests.size)
        assertEquals(0, activity.findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay).overlayType)
        // The header snippet's title shows in the header's non-collapsed title view, not as a list
        // row.
        assertEquals("Feeding India", activity.findViewById<TextView>(R.id.non_collapsed_title).text.toString())
        val list = laidOutList(activity)
        // Two results give two rows.
        assertEquals(2, list.adapter!!.itemCount)
        // Each row shows its title and then its subtitle, in result order.
        assertEquals(listOf("Meals served", "1200 today", "Volunteers", "85 this week"), texts(list))

        val button = activity.findViewById<TextView>(R.id.bottomButton)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Donate now", button.text.toString())
        // The bottom button's click action reaches the registered handler with its type.
        button.performClick()
        assertEquals(listOf<String?>("deeplink"), ranActions)
    }

    @Test
    fun failedFetchShowsTheErrorOverlayWhoseRetryLoadsAgain() {
        // Set before opening, so the first fetch fails.
        failing = true
        val activity = open()
        val overlay = activity.findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay)
        awaitRequests(1, Duration.ofSeconds(3)) { overlay.overlayType == 1 }

        assertEquals(1, overlay.overlayType)
        assertEquals(0, laidOutList(activity).adapter!!.itemCount)

        failing = false
        // Retry sends a second request, now served with the page, which fills both rows.
        overlay.findViewById<View>(R.id.refreshButton).performClick()
        awaitRequests(2) { laidOutList(activity).adapter?.itemCount == 2 }

        assertEquals(2, laidOutList(activity).adapter!!.itemCount)
    }

    @Test
    fun reloadEventLoadsThePageAgain() {
        val activity = open()
        awaitRequests(1) { activity.findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay).overlayType == 0 }

        // A reload event posted on the shared bus makes the open page fetch again.
        EventBus.getInstance().post(Event(HomeListReloadEvent))
        // done is always true here, so the wait ends soon after the second request arrives.
        awaitRequests(2) { true }

        assertEquals(2, requests.size)
    }

    @Test
    fun bottomContainerShowsItsButtonsInOneRowInsteadOfTheBottomButton() {
        // Swaps the bottom button for a bottom container with two buttons, the second without a
        // click action; the search text must match PAGE exactly or nothing is replaced.
        page = PAGE.replace(
            "\"bottom_button\": {\"text\": \"Donate now\", \"click_action\": {\"type\": \"deeplink\"}}",
            "\"bottom_container\": {\"button_data\": {\"items\": [{\"text\": \"Donate\", \"click_action\": {\"type\": \"donate\"}}, {\"text\": \"Share\"}]}}"
        )
        val activity = open(v17 = true)
        // Waits until "Donate" shows inside the button row.
        awaitRequests(1) { "Donate" in texts(activity.findViewById(R.id.multiButtonContainer)) }

        val row = activity.findViewById<LinearLayout>(R.id.multiButtonContainer)
        assertEquals(View.VISIBLE, row.visibility)
        // Both buttons sit side by side in one horizontal row.
        assertEquals(LinearLayout.HORIZONTAL, row.orientation)
        assertEquals(listOf("Donate", "Share"), texts(row))
        // Only the first button is tapped, so only its action type is recorded.
        row.getChildAt(0).performClick()
        assertEquals(listOf<String?>("donate"), ranActions)
        // With the v17 flag the page holds exactly one fragment, the V17 listing fragment.
        assertTrue(activity.supportFragmentManager.fragments.single() is V17GenricListingFragment)
    }

    companion object {
        private const val TAG = AppKit.TAG
        /**
         * A header snippet with a title and a collapsed title, two results of one snippet type
         * each with a title and a subtitle, and a bottom button with a deeplink action.
         */
        private const val PAGE = """{
            "header": {"type": "header_snippet_type_1", "data": {"title": {"text": "Feeding India"}, "collapsed_title": {"text": "Donate"}}},
            "results": [
                {"type": "v2_image_text_snippet_type_24", "data": {"title": {"text": "Meals served"}, "subtitle1": {"text": "1200 today"}}},
                {"type": "v2_image_text_snippet_type_24", "data": {"title": {"text": "Volunteers"}, "subtitle1": {"text": "85 this week"}}}
            ],
            "bottom_button": {"text": "Donate now", "click_action": {"type": "deeplink"}}
        }"""
    }
}
