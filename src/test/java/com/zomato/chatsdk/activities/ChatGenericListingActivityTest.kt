/*
 * Tests ChatGenericListingActivity against a MockWebServer that serves the chat access token and
 * the support hub page. It records each page request's path in asked and answers with pageCode, so
 * a test can fail the page and then let a retry succeed. openListing starts the screen with the
 * payload journey_id "j0". PAGE holds one go_to action carrying journey j1 and page p1, a header
 * titled "Help centre", a listing of two text snippets (one with an api_call_on_tap click action),
 * and a separator titled "More help". Tests wait on the texts in the window's view tree, using
 * texts and findText.
 */
package com.zomato.chatsdk.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.evdara.app.texts
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.chatcorekit.network.response.ActionData
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.BannerData2
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatGenericListingActivityTest {

    private val server = MockWebServer()
    /**
     * Read on the server's thread for each page request, so a change applies to the next request.
     */
    private var pageCode = 200
    /**
     * Written on the server's threads and read by the test, hence a copy-on-write list.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    // Matched with contains, since the path carries query parameters such as
                    // journey_id.
                    path.contains("ticketing/user/support-hub/get-user-page") -> {
                        asked.add(path)
                        MockResponse().setResponseCode(pageCode).setBody(if (pageCode == 200) PAGE else "{}")
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // Starts the chat with no signed-in user.
        ChatTestSetup.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theSupportHubsPageIsShownWithItsHeaderAndCards() {
        val listing = openListing()

        // The page loads after the token and page calls, so the test waits for a card's title
        // first.
        awaitUntil { "Where is my order?" in texts(listing.window.decorView) }
        val shown = texts(listing.window.decorView)
        assertTrue(shown.toString(), "Help centre" in shown && "Payments" in shown)
        assertEquals(1, asked.size)
        // The journey_id from the intent's payload is sent in the page request's query.
        assertTrue(asked[0], asked[0].contains("journey_id=j0"))
    }

    @Test
    fun aSeparatorSnippetShowsItsTitleBetweenItsLines() {
        val listing = openListing()

        awaitUntil { "More help" in texts(listing.window.decorView) }
        val separator = findText(listing.window.decorView, "More help")!!.parent as ZSeparatorWithText
        // Per the test's name, the title sits between two lines, which makes three children.
        assertEquals(3, separator.childCount)
    }

    @Test
    fun aFailedPageShowsTheRetryScreenWhoseRetryLoadsThePageAgain() {
        // Set before launch, so the first page request fails and the retry screen shows.
        pageCode = 500
        val listing = openListing()
        val noContent = listing.findViewById<ChatSDKNoContentView>(com.zomato.chatsdk.R.id.no_content_view)
        awaitUntil { noContent.getRetryScreenVisibility() }
        assertTrue("Where is my order?" !in texts(listing.window.decorView))

        // Switched back before the tap, so the retried request succeeds.
        pageCode = 200
        noContent.findViewById<View>(IdRes.centerButton).performClick()

        awaitUntil { "Where is my order?" in texts(listing.window.decorView) }
        assertEquals(View.GONE, noContent.visibility)
        // One failed request and one retried request.
        assertEquals(2, asked.size)
    }

    @Test
    fun aRetryShowsTheLoaderWhileThePageLoadsAgain() {
        pageCode = 500
        val listing = openListing()
        val noContent = listing.findViewById<ChatSDKNoContentView>(com.zomato.chatsdk.R.id.no_content_view)
        awaitUntil { noContent.getRetryScreenVisibility() }

        noContent.findViewById<View>(IdRes.centerButton).performClick()

        // Checked right after the tap with no waiting, so the loader has to appear before any
        // response arrives; pageCode is still 500 here.
        assertTrue(noContent.getProgressBarVisibility())
    }

    @Test
    fun aTappedCardWithAnApiCallOpensTheNextPageWithThePagesJourneyAndPageIds() {
        val listing = openListing()
        awaitUntil { "Where is my order?" in texts(listing.window.decorView) }

        (findText(listing.window.decorView, "Where is my order?")!!.parent as View).performClick()

        val next = shadowOf(listing).nextStartedActivity
        assertEquals(ChatGenericListingActivity::class.java.name, next.component!!.className)
        // The next page's payload comes from the go_to content's journey_id and page_id, not from
        // the starting payload.
        assertEquals(hashMapOf("journey_id" to "j1", "page_id" to "p1"), next.getSerializableExtra("genericListingPayloadVars"))
        val action = next.getSerializableExtra("genericListingActionItemData") as ActionItemData
        // The card's action is passed on with its api_call_on_tap url unchanged.
        assertEquals("ticketing/user/support-hub/get-user-page?topic=orders", (action.payload as ApiCallActionData).url)
    }

    @Test
    fun aPageShownAgainKeepsOneHeaderWithTheNewTitle() {
        val listing = openListing()
        awaitUntil { "Help centre" in texts(listing.window.decorView) }

        // A go_to action holding only a header titled "Orders" stands in for the next page's data.
        val header = ChatSnippetResponseData().apply { snippetData = BannerData2(title = TextData("Orders")) }
        listing.refreshListingItem(ActionData("go_to", GoToActionData(headerData = header)))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(listing.window.decorView)
        // The back text appears once per header, so a count of one shows the header was replaced,
        // not added.
        assertEquals(shown.toString(), 1, shown.count { it == listing.getString(R.string.chat_sdk_back) })
        assertTrue(shown.toString(), "Orders" in shown && "Help centre" !in shown)
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; returns null if none
     * matches.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun openListing(): ChatGenericListingActivity {
        val context = RuntimeEnvironment.getApplication()
        // The payload sets journey_id "j0"; the last argument is left null.
        val intent = ChatGenericListingActivity.createIntent(context, hashMapOf("journey_id" to "j0"), null)
        val controller = Robolectric.buildActivity(ChatGenericListingActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private companion object {
        /**
         * Header and items sit inside the go_to action's content, next to the journey and page
         * ids.
         */
        const val PAGE = "{\"actions\":[{\"type\":\"go_to\",\"content\":{\"journey_id\":\"j1\",\"page_id\":\"p1\"," +
            "\"header\":{\"type\":\"chat_header_type_1\",\"data\":{\"title\":{\"text\":\"Help centre\"}}}," +
            "\"items\":[{\"type\":\"chat_generic_listing_snippet\",\"id\":\"B\",\"data\":{\"id\":\"B\",\"items\":[" +
            "{\"type\":\"text_snippet_type_3\",\"id\":\"x\",\"data\":{\"id\":\"x\",\"title\":{\"text\":\"Where is my order?\"}," +
            "\"click_action\":{\"type\":\"api_call_on_tap\",\"content\":{\"url\":\"ticketing/user/support-hub/get-user-page?topic=orders\"}}}}," +
            "{\"type\":\"text_snippet_type_3\",\"id\":\"y\",\"data\":{\"id\":\"y\",\"title\":{\"text\":\"Payments\"}}}]}}," +
            "{\"type\":\"chat_separator\",\"data\":{\"separator_config\":{\"type\":\"line\",\"title\":{\"text\":\"More help\"}}}}]}}]}"
    }
}
