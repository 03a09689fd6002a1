/*
 * Tests the read-receipts screen against a MockWebServer. Its dispatcher answers only the
 * read-receipts path, using the current code and body, and logs each such path into asked; every
 * other path gets a 404. Setup points the chat at the server and swaps ChatCoreKitConfig.userId to
 * "u1"; stop() restores it. Tests change code or body between fetches and trigger a new fetch with
 * showAgain. Because answers arrive off the main thread, results are awaited with awaitUntil.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.ChatItemData
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Who has read a message: the bubble shown again, and its readers as the server lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReadReceiptsFragmentTest {

    /**
     * Counts session-ended callbacks; the 401 case expects exactly one.
     */
    class Host : AppCompatActivity(), ReadReceiptsFragment.Host {
        var logouts = 0
        override fun onLogoutUserError() {
            logouts++
        }
    }

    private val server = MockWebServer()
    /**
     * Read by the dispatcher on each request, so changing it between fetches changes only the next
     * answer.
     */
    private var code = 200
    private var body = READERS
    /**
     * A copy-on-write list because the dispatcher adds to it on the server's thread while the test
     * thread reads it.
     */
    private val asked = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<Host>? = null
    /**
     * Holds the userId found after setup so stop() can put it back.
     */
    private var userId = ""

    @Before
    fun pointTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // A contains match ignores the query string; the tests check the query through
                // asked instead.
                return if (path.contains("user/message/read-receipts")) {
                    asked.add(path)
                    MockResponse().setResponseCode(code).setBody(body)
                } else {
                    MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // The saved userId is read only after the chat setup, then replaced with "u1" for these
        // tests.
        ChatTestSetup.start(server, TestServer.USER)
        userId = ChatCoreKitConfig.userId
        ChatCoreKitConfig.userId = "u1"
    }

    @After
    fun stop() {
        // The activity is destroyed before the config is restored and the server is stopped.
        controller?.pause()?.stop()?.destroy()
        ChatCoreKitConfig.userId = userId
        TestServer.stop(server)
    }

    @Test
    fun theMessageIsShownWithTheReadersTheServerLists() {
        val (_, fragment) = show()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(com.zomato.chatsdk.R.id.recycler_view)
        // Three readers come back but only two rows are expected.
        awaitUntil { list.childCount == 2 }

        // single() also fails if the screen fetched more than once; the message's "m1" and the
        // conversation "c1" must both appear in the query.
        assertTrue(asked.single(), asked.single().contains("internalMessageId=m1") && asked.single().contains("conversationId=c1"))
        val bubble = view.findViewById<LinearLayout>(com.zomato.chatsdk.R.id.bubble_container)
        // The first child of the bubble container is the message drawn again as a chat bubble.
        assertTrue(bubble.getChildAt(0) is ChatItemSnippet)
        // A reader without a picture is dropped; the others keep the server's order.
        assertEquals("Asha", list.getChildAt(0).findViewById<ZTextView>(IdRes.participantName).text.toString())
        // Ravi's senderId "u1" equals the userId set for the test, yet Ravi is still listed.
        assertEquals("Ravi", list.getChildAt(1).findViewById<ZTextView>(IdRes.participantName).text.toString())
        // The spinner is hidden once the readers have loaded.
        assertEquals(View.GONE, view.findViewById<ProgressBar>(com.zomato.chatsdk.R.id.progress_bar).visibility)
    }

    @Test
    fun aRefusedOrFailedAnswerListsNoOneAndAnEndedSessionGoesToTheHost() {
        // The answer lists a reader but says success is false; the test expects no rows.
        body = "{\"success\":false,\"data\":{\"readReceipts\":[$ASHA]}}"
        val (host, refused) = show()
        val list = refused.requireView().findViewById<RecyclerView>(com.zomato.chatsdk.R.id.recycler_view)
        // Each showAgain makes a new view, whose spinner shows until its answer comes.
        val spinner = { refused.requireView().findViewById<ProgressBar>(com.zomato.chatsdk.R.id.progress_bar) }
        // Waits for both the request and the hiding of the spinner, so the count is read after the
        // answer is handled.
        awaitUntil { asked.size == 1 && spinner().visibility == View.GONE }
        assertEquals(0, list.adapter!!.itemCount)

        // A server error on the next fetch also leaves no rows.
        code = 500
        refused.showAgain()
        awaitUntil { asked.size == 2 && spinner().visibility == View.GONE }
        assertEquals(0, list.adapter!!.itemCount)

        // A 401 answer is handed to the host as an ended session.
        code = 401
        refused.showAgain()
        awaitUntil { host.logouts == 1 }
        assertEquals(0, list.adapter!!.itemCount)
    }

    private fun ReadReceiptsFragment.showAgain() {
        // The screen asks again each time its view is made, as on coming back to it.
        parentFragmentManager.beginTransaction().detach(this).commitNow()
        parentFragmentManager.beginTransaction().attach(this).commitNow()
    }

    private fun show(): Pair<Host, ReadReceiptsFragment> {
        controller = Robolectric.buildActivity(Host::class.java)
        controller!!.get().setTheme(R.style.AppTheme)
        val host = controller!!.setup().get()
        // The message is one the user sent, with id "m1".
        val message = ChatItemData("m1", "i1", 1_700_000_000_000L, SenderType.SENDER, "Where is my order?")
        val fragment = ReadReceiptsFragment.newInstance(message, "c1")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }

    private companion object {
        /**
         * Asha has a picture and a senderId other than the test user.
         */
        const val ASHA = "{\"senderId\":\"u2\",\"type\":1,\"text\":\"Asha\",\"imageUrl\":\"https://example.invalid/a.png\",\"timestamp\":1700000100000}"
        const val RAVI = "{\"senderId\":\"u1\",\"type\":1,\"text\":\"Ravi\",\"imageUrl\":\"https://example.invalid/r.png\",\"timestamp\":1700000200000}"
        /**
         * This reader has no imageUrl, so it is the one dropped from the list.
         */
        const val NO_PICTURE = "{\"senderId\":\"u3\",\"type\":1,\"text\":\"Meera\",\"timestamp\":1700000300000}"
        /**
         * Lists the readers as Asha, Meera, Ravi with success true; the screen is expected to show
         * Asha and Ravi in that order.
         */
        const val READERS = "{\"success\":true,\"data\":{\"readReceipts\":[$ASHA,$NO_PICTURE,$RAVI]}}"
    }
}
