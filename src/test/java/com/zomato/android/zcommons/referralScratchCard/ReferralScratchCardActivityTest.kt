/*
 * Runs the scratch card list screen under Robolectric against a MockWebServer. setUp makes the
 * dispatcher answer the rewards path with PAGE, or with a 500 while failing is set. It also
 * registers a click handler under TAG that adds each action type it receives to ranActions. open
 * builds the activity with a source param and the commons tag, and the fetch then starts.
 * awaitRequests pumps the main looper until that request is recorded and a UI condition holds, and
 * laidOutList forces a full-screen layout so the list's rows can be read.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.TestServer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickFlow
import com.zomato.android.zcommons.init.CommonsHandlerRegistry
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionMarker
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.interfaces.SerializableMarker
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The scratch card list, opened with a kit tag whose network client the host registered: the
 * rewards page's header and its cards, fetched with the screen's params, or the error state whose
 * retry fetches again.
 */
@RunWith(AppHostRunner::class)
class ReferralScratchCardActivityTest {

    /**
     * JUnit makes a new instance for each test, so the server and the lists below start fresh
     * every time.
     */
    private val server = MockWebServer()
    /**
     * Filled on the server's dispatcher thread and read on the test thread; it holds only rewards
     * page requests.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Read at dispatch time, so changing it between fetches changes only the answers to later
     * requests.
     */
    private var failing = false
    private val ranActions = mutableListOf<String?>()

    @Before
    fun setUp() {
        // Any other path gets a 404 and is not recorded, so requests.size counts only page
        // fetches.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // encodedPath leaves out the query string, so a request ending in ?source=home
                // still matches.
                if (request.requestUrl?.encodedPath != "/order/gamification_rewards") return MockResponse().setResponseCode(404)
                requests.add(request)
                // The success answer uses MockResponse's default 200 status.
                return if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(PAGE)
            }
        }
        // Started before open builds the activity, because the page is fetched during setup.
        TestServer.start(server)
        // The parser, network and click handlers are all keyed by TAG, so an activity that carries
        // that commons tag uses this handler for its clicks.
        CommonsHandlerRegistry.register(TAG, CommonsHandlerRegistry.Handlers(clickActionHandler = object : BaseCommonsClickActionHandler() {
            override val commonsKitTag = TAG
            override fun handleClickAction(
                data: ActionItemData, activity: Activity?, sourceData: ActionSourceData?,
                callback: ((ActionItemData, RecyclerItemData, Any?) -> Unit)?, context: Context?,
                flowType: ClickFlow, clickHandlerData: SnippetClickHandlerData?, marker: SerializableMarker?,
                view: View?, actionMarker: ActionMarker?
            ): Boolean {
                // actionType can be null, so the recorded list holds String?; the handler returns
                // true for every action.
                ranActions += data.actionType
                return true
            }
        }, parserTag = TAG, networkTag = TAG))
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    /**
     * The "map" extra holds source=home, and the first test expects it both in the query and in
     * the JSON body.
     */
    private fun open(): ReferralScratchCardActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReferralScratchCardActivity::class.java)
            .putExtra("map", hashMapOf("source" to "home"))
        // The tag is put into the intent before the build, so the activity can find the handlers
        // registered under TAG.
        BaseAppCompactActivity.putCommonsTag(TAG, intent)
        return Robolectric.buildActivity(ReferralScratchCardActivity::class.java, intent).setup().get()
    }

    /** Waits for [count] requests, then until [done] holds (the answer is read off the main thread). */
    private fun awaitRequests(count: Int, extra: Duration = Duration.ZERO, done: () -> Boolean) {
        // At most 200 rounds of at least 20 ms each. If done never holds, the loop ends quietly
        // and the test's assertions report the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Once enough requests are in, a 100 ms sleep gives background parsing time to finish.
            // idleFor then moves the paused clock forward by extra plus 500 ms, for example 3.5 s
            // when extra is 3 s, so delayed posts run.
            if (requests.size >= count) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(extra.plusMillis(500))
                if (done()) return
            }
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first walk that keeps the non-empty text of each visible TextView; only the TextView's
     * own visibility is checked, not its parents'.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE && it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOutList(activity: ReferralScratchCardActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Exact 1080×1920 specs make the RecyclerView lay out and bind its rows, so getChildAt
            // returns views to read.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

    @Test
    fun pageShowsItsHeaderAndCardsFetchedWithTheScreensParams() {
        val activity = open()
        awaitRequests(1) { laidOutList(activity).adapter?.itemCount == 2 }

        // single() also fails if more than one fetch was made.
        val request = requests.single()
        assertEquals("home", request.requestUrl?.queryParameter("source"))
        // Reading the body drains its buffer, so it can be parsed only once.
        assertEquals("home", JSONObject(request.body.readUtf8()).getString("source"))
        assertEquals("Your rewards", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Scratch to win", activity.findViewById<TextView>(R.id.subtitle).text.toString())
        val list = laidOutList(activity)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("Cashback", "Won on your last order", "Claim")))
        assertTrue(texts(list.getChildAt(1)).contains("Free delivery"))

        // Only the first card has a click_action ("deeplink"), and clicking it sends that action
        // through the registered handler.
        list.getChildAt(0).performClick()
        assertEquals(listOf<String?>("deeplink"), ranActions)
    }

    @Test
    fun cardsAreGivenTheHeightOfTheTallestWhenOneHasAButton() {
        val activity = open()
        awaitRequests(1) { laidOutList(activity).adapter?.itemCount == 2 }

        val list = laidOutList(activity)
        // The cast throws if the adapter holds any item that is not a type 40 card.
        val cards = (list.adapter as UniversalAdapter).getCurrentDataset().map { it as V2ImageTextSnippetDataType40 }
        // The first card, which has the Claim button, gets a non-zero progress, and the buttonless
        // card is given the same value.
        assertNotEquals(0f, cards[0].progress)
        assertEquals(cards[0].progress, cards[1].progress)
    }

    @Test
    fun failedFetchShowsTheErrorStateWhoseRetryFetchesAgain() {
        // Set before open, so the very first fetch gets a 500.
        failing = true
        val activity = open()
        val overlay = activity.findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay)
        // An extra 3 s lets a delayed error state appear, so the clock moves forward 3.5 s in all.
        awaitRequests(1, Duration.ofSeconds(3)) { texts(overlay).contains(activity.getString(R.string.error_message)) }

        assertEquals(View.VISIBLE, overlay.visibility)
        assertTrue(texts(overlay).contains(activity.getString(R.string.error_message)))
        assertEquals(0, laidOutList(activity).adapter!!.itemCount)

        // Cleared before the retry, so the second fetch gets PAGE.
        failing = false
        overlay.findViewById<View>(R.id.refreshButton).performClick()
        awaitRequests(2) { laidOutList(activity).adapter?.itemCount == 2 }

        assertEquals(2, laidOutList(activity).adapter!!.itemCount)
    }

    companion object {
        private const val TAG = AppKit.TAG
        /**
         * A header with title and subtitle1, and two type 40 results; only the first has a
         * click_action and a button.
         */
        private const val PAGE = """{"status": "success", "response": {
            "header_data": {"title": {"text": "Your rewards"}, "subtitle1": {"text": "Scratch to win"}},
            "results": [
                {"type": "v2_image_text_snippet_type_40", "v2_image_text_snippet_type_40": {"id": "1", "click_action": {"type": "deeplink"},
                    "top_container": {"title": {"text": "Cashback"}},
                    "bottom_container": {"title": {"text": "Won on your last order"}, "button": {"text": "Claim"}}}},
                {"type": "v2_image_text_snippet_type_40", "v2_image_text_snippet_type_40": {"id": "2",
                    "top_container": {"title": {"text": "Free delivery"}}}}
            ]
        }}"""
    }
}
