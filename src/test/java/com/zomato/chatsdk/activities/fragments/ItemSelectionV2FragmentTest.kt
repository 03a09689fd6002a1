/*
 * Adds ItemSelectionV2Fragment to a Host that implements its Listener, with a MockWebServer
 * serving a token and the item-selection page. The fragment fetches the page using the question
 * and conversation ids and the input's params, lists each item with a stepper, enables submit only
 * while some count is above zero, and hands the counts keyed by item id to onSubmit. pageCode
 * picks the page response, pages records every request path, and a 401 is expected to reach
 * onLogoutUserError. The chat's access token and user id are global, so they are saved after setup
 * and restored afterwards.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.evdara.app.texts
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.chatcorekit.network.response.ChatFormData
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitConfig
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.repositories.ChatDataHolder
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** An item selection page: the server's items, stepped within their bounds, and the picks handed to the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ItemSelectionV2FragmentTest {

    class Host : AppCompatActivity(), ItemSelectionV2Fragment.Listener {
        val submitted = mutableListOf<ChatDataHolder.ChatUpdateData>()
        /**
         * Counts onLogoutUserError calls, which the 401 retry is expected to raise once.
         */
        var logouts = 0
        override fun onSubmit(data: ChatDataHolder.ChatUpdateData) {
            submitted.add(data)
        }

        override fun onLogoutUserError() {
            logouts++
        }
    }

    private val server = MockWebServer()
    private var pageCode = 200
    /**
     * Paths of page requests, written on server threads, so a thread-safe list.
     */
    private val pages = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<Host>? = null
    private var accessToken: String? = null
    private var userId = ""

    @Before
    fun pointTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    // Every page request is recorded before answering with pageCode; PAGE is sent
                    // only on 200.
                    path.contains("user/item-selection/page") -> {
                        pages.add(path)
                        MockResponse().setResponseCode(pageCode).setBody(if (pageCode == 200) PAGE else "{}")
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        ChatTestSetup.start(server, TestServer.USER)
        // The page's token fetch keeps the user's token and id for the chat's requests.
        accessToken = ChatCoreKitConfig.accessToken
        userId = ChatCoreKitConfig.userId
    }

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        // Restores the globals saved in setup so this class's token fetches do not carry into
        // other tests.
        ChatCoreKitConfig.accessToken = accessToken
        ChatCoreKitConfig.userId = userId
        TestServer.stop(server)
    }

    @Test
    fun theServersItemsAreShownAndThePicksGoToTheHostOnSubmit() {
        val (host, fragment) = show()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(ChatSdkIds.recycler_view)
        // Two rows, one per item in PAGE, mean the page has loaded.
        awaitUntil { list.childCount == 2 }

        // The request carries the fragment's question and conversation ids and the order_id from
        // the input params.
        assertTrue(pages.single(), pages.single().contains("questionId=q1") && pages.single().contains("conversationId=c1") && pages.single().contains("order_id=o1"))
        val shown = texts(view)
        // Texts from PAGE and the input's own title are all shown.
        assertTrue(shown.toString(), listOf("What was missing?", "Which items?", "Fries", "Large", "Coke").all { it in shown })

        tap(list.getChildAt(0), "+")
        tap(list.getChildAt(1), "+")
        tap(list.getChildAt(1), "+")
        // Fries was stepped once and Coke twice, so the counts read 1 and 2.
        assertEquals(listOf("1", "2"), (0..1).map { count(list.getChildAt(it)) })
        view.findViewById<ZButton>(ChatSdkIds.submit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val picks = host.submitted.single()
        assertEquals(listOf("q1", "c1"), listOf(picks.questionId, picks.conversationId))
        // Picks are keyed by item id: f1 to 1, c1 to 2.
        assertEquals(mapOf("f1" to 1, "c1" to 2), picks.items)
        // Submitting removes the fragment.
        assertFalse(fragment.isAdded)
    }

    @Test
    fun stepsStayWithinTheItemsBoundsAndSubmitNeedsAPick() {
        val (_, fragment) = show()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(ChatSdkIds.recycler_view)
        val submit = view.findViewById<ZButton>(ChatSdkIds.submit_button)
        awaitUntil { list.childCount == 2 }
        // All counts start at 0, so submit starts disabled.
        assertFalse(submit.isEnabled)

        tap(list.getChildAt(0), "-")
        // A minus at 0 does not go below 0.
        assertEquals("0", count(list.getChildAt(0)))
        tap(list.getChildAt(0), "+")
        assertTrue(submit.isEnabled)
        tap(list.getChildAt(0), "+")
        // Fries has max_value 1, so a second plus stays at 1 and shows the item's breach text as a
        // toast.
        assertEquals("1", count(list.getChildAt(0)))
        assertEquals("Only one portion of fries", ShadowToast.getTextOfLatestToast())

        tap(list.getChildAt(0), "-")
        // Back to 0 with no other pick disables submit again.
        assertFalse(submit.isEnabled)
    }

    @Test
    fun aFailedPageShowsTheRetryScreenAndAnEndedSessionGoesToTheHost() {
        pageCode = 500
        val (host, fragment) = show()
        val view = fragment.requireView()
        val noContent = view.findViewById<ChatSDKNoContentView>(ChatSdkIds.no_content_view)
        val list = view.findViewById<RecyclerView>(ChatSdkIds.recycler_view)
        // A 500 shows the retry screen and hides the list.
        awaitUntil { pages.size == 1 && noContent.getRetryScreenVisibility() }
        assertEquals(View.GONE, list.visibility)

        // Set before the retry tap so the second request answers 401.
        pageCode = 401
        noContent.findViewById<View>(IdRes.centerButton).performClick()
        awaitUntil { host.logouts == 1 }
        // The retry sent exactly one more page request.
        assertEquals(2, pages.size)
    }

    private fun show(): Pair<Host, ItemSelectionV2Fragment> {
        controller = Robolectric.buildActivity(Host::class.java)
        controller!!.get().setTheme(R.style.AppTheme)
        val host = controller!!.setup().get()
        // The title and params travel with the fragment; order_id reaches the page request.
        val input = ChatFormData(title = TextData("Which items?"), params = hashMapOf("order_id" to "o1"))
        // q1 and c1 are the question and conversation ids checked in the request and in the
        // submitted data.
        val fragment = ItemSelectionV2Fragment.newInstance(input, "q1", "c1")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment
    }

    private fun tap(row: View, sign: String) {
        // The stepper's signs are plain TextViews found anywhere in the row; the idle lets the
        // count update before it is read.
        findText(row, sign)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The stepper's count: the text between its "-" and "+". */
    private fun count(row: View): String = texts(row).let { it[it.indexOf("-") + 1] }

    /**
     * Depth-first search returning the first TextView whose text equals the given one, or null.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private companion object {
        /**
         * Fries has a maximum of one and a breach message; Coke has no maximum.
         */
        const val PAGE = "{\"title\":{\"text\":\"What was missing?\"},\"bottom_button\":{\"button_data\":{\"text\":\"Submit\"}},\"items\":[" +
            "{\"id\":\"f1\",\"title\":{\"text\":\"Fries\"},\"subtitle\":{\"text\":\"Large\"},\"bottom_separator\":{\"type\":\"line\"}," +
            "\"stepper\":{\"count\":0,\"max_value\":1,\"max_quantity_breach_string\":\"Only one portion of fries\"}}," +
            "{\"id\":\"c1\",\"title\":{\"text\":\"Coke\"},\"stepper\":{\"count\":0}}]}"
    }
}
