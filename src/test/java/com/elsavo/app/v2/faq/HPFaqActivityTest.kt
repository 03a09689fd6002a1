/*
 * Tests the FAQ screen with a mock server whose consumer/faqs answer has two entries: a topic,
 * Payments, with a nested question, and a question with an answer URL. Tapping the topic starts
 * the same FAQ activity with a new intent, which the test opens to see the topic's question.
 * Tapping the answered question starts the web view activity. Rows are found by walking the
 * window's view tree for FaqWidgetView instances and for the first view with a click listener.
 */
package com.elsavo.app.v2.faq

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.widget.faq.FaqWidgetView
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.evdara.app.texts
import com.zomato.android.zcommons.webview.ui.WebViewActivity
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
import org.robolectric.Shadows.shadowOf

// Run under the app itself (ElsaVoApp), as the screen's request needs.
@RunWith(AppHostRunner::class)
class HPFaqActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/faqs")) MockResponse().setBody(FAQS)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theServersQuestionsShowAndATopicOpensItsQuestionsUnderItsName() {
        val faq = open(Intent())
        // FAQS has two top-level entries, so the list is complete once two rows exist.
        val rows = await { findAll(faq.window.decorView, FaqWidgetView::class.java).takeIf { it.size == 2 } }
        assertTrue(texts(faq.window.decorView).containsAll(listOf("Payments", "How do I return an item?")))

        // The click goes to the first view in the row that has a click listener, which may be the
        // row itself.
        clickable(rows.first { texts(it).contains("Payments") })!!.performClick()
        val intent = await { shadowOf(faq).nextStartedActivity }
        assertEquals(HPFaqActivity::class.java.name, intent.component?.className)

        // The started intent is opened as a new screen, which must show the topic's name and its
        // one question.
        val topic = open(intent)
        await { texts(topic.window.decorView).takeIf { it.containsAll(listOf("Payments", "When is my wallet refunded?")) } }
    }

    @Test
    fun aQuestionWithAnAnswerOpensTheAnswerPage() {
        val faq = open(Intent())
        val rows = await { findAll(faq.window.decorView, FaqWidgetView::class.java).takeIf { it.size == 2 } }
        clickable(rows.first { texts(it).contains("How do I return an item?") })!!.performClick()
        val intent = await { shadowOf(faq).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
    }

    /**
     * The theme is set on the activity before setup, so it is in place when onCreate inflates the
     * layout.
     */
    private fun open(intent: Intent): HPFaqActivity {
        val controller = Robolectric.buildActivity(HPFaqActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Depth first, checking the view before its children; null when no view in the tree has a
     * listener.
     */
    private fun clickable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Stops at a match, so a view of the type nested inside another match is not listed.
     */
    private fun <V : View> findAll(view: View, type: Class<V>): List<V> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private companion object {
        const val FAQS = "{\"response\":[{\"Query\":\"Payments\",\"Questions\":[{\"Query\":\"When is my wallet refunded?\"," +
            "\"Answer\":{\"WebViewURL\":\"https://help.example/refund\"}}]}," +
            "{\"Query\":\"How do I return an item?\",\"Answer\":{\"WebViewURL\":\"https://help.example/return\"}}]}"
    }
}
