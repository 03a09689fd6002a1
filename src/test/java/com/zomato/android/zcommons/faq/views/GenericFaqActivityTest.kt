package com.zomato.android.zcommons.faq.views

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
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The FAQ screen, opened with a kit tag whose network client the host registered, loading its
 * page from the server: the header in the toolbar and the rows in the list, or the error state
 * whose retry loads again.
 */
@RunWith(AppHostRunner::class)
class GenericFaqActivityTest {

    private val server = MockWebServer()
    private val bodies = mutableListOf<String>()
    private var failing = false

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path != "/faq") return MockResponse().setResponseCode(404)
                bodies.add(request.body.readUtf8())
                return if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(PAGE)
            }
        }
        TestServer.start(server)
    }

    @After
    fun tearDown() {
        TestServer.stop(server)
    }

    private fun open(): GenericFaqActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GenericFaqActivity::class.java)
            .putExtra(GenericFaqActivity.KEY_FAQ_TYPE, "payments")
        BaseAppCompactActivity.putCommonsTag(TAG, intent)
        return Robolectric.buildActivity(GenericFaqActivity::class.java, intent).setup().get()
    }

    /** Waits for [count] requests, then until [done] holds (the answer is read off the main thread). */
    private fun awaitRequests(count: Int, extra: Duration = Duration.ZERO, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (bodies.size >= count) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(extra.plusMillis(500))
                if (done()) return
            }
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { view.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOutList(activity: GenericFaqActivity): RecyclerView =
        activity.findViewById<RecyclerView>(R.id.recyclerView).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }

    @Test
    fun pageShowsItsHeaderAndRowsAndAnAnswerOpensOnTap() {
        val activity = open()
        awaitRequests(1) { laidOutList(activity).adapter?.itemCount == 2 }

        assertEquals("payments", JSONObject(bodies.single()).getString("faq_type"))
        assertTrue(texts(activity.findViewById(R.id.toolbar)).contains("Help with payments"))
        val list = laidOutList(activity)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf("How do I pay?", "Still stuck? Write to us"), texts(list))

        list.getChildAt(0).performClick()
        assertEquals(listOf("How do I pay?", "From your wallet or by card.", "Still stuck? Write to us"), texts(laidOutList(activity)))
    }

    @Test
    fun failedLoadShowsTheErrorStateWhoseRetryLoadsThePage() {
        failing = true
        val activity = open()
        val overlay = activity.findViewById<BaseNitroOverlay<*>>(R.id.nitroOverlay)
        awaitRequests(1, Duration.ofSeconds(3)) { texts(overlay).contains(activity.getString(R.string.error_message)) }

        assertEquals(View.VISIBLE, overlay.visibility)
        assertTrue(texts(overlay).contains(activity.getString(R.string.error_message)))
        assertEquals(0, laidOutList(activity).adapter!!.itemCount)

        failing = false
        overlay.findViewById<View>(R.id.refreshButton).performClick()
        awaitRequests(2) { laidOutList(activity).adapter?.itemCount == 2 }

        assertEquals(2, laidOutList(activity).adapter!!.itemCount)
        assertFalse(texts(overlay).contains(activity.getString(R.string.error_message)) && overlay.visibility == View.VISIBLE)
    }

    companion object {
        private const val TAG = AppKit.TAG
        private const val PAGE = """{
            "header": {"title": {"text": "Help with payments"}},
            "results": [
                {"type": "accordion_snippet_type_5", "accordion_snippet_type_5": {
                    "subtitle1": {"text": "How do I pay?"}, "subtitle2": {"text": "From your wallet or by card."},
                    "accordion_config": {"is_expanded": false}}},
                {"type": "text_snippet_type_1", "text_snippet_type_1": {"title": {"text": "Still stuck? Write to us"}}}
            ]
        }"""
    }
}
