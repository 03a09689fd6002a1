/*
 * Starts ElsavoActivity against a MockWebServer whose home tabs reply holds one WEB_VIEW tab. It
 * checks that WebPageFragment loads the tab's URL into its WebView and shows the tab's heading and
 * button text. The dispatcher answers only sign-in and tabs and gives 404 to any other path. await
 * idles the main looper until the resumed fragment's WebView reports a loaded URL.
 */
package app.webpage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.navigation.tabs.TabsFragment
import com.evdara.app.AppHostRunner
import com.evdara.app.ElsavoActivity
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.texts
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

/** The web page as the home tabs show it, when the server's only tab is a WEB_VIEW tab. */
@RunWith(AppHostRunner::class)
class WebPageFragmentTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Sign-in answers with an empty user object.
                request.path!!.contains("signInUser") -> MockResponse().setBody("{\"response\":{\"user\":{}}}")
                request.path!!.contains("home/tabs") -> MockResponse().setBody(TABS)
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theWebViewTabShowsItsPageUnderItsHeadingWithItsButton() {
        val context = RuntimeEnvironment.getApplication()
        val tabs = Robolectric.buildActivity(ElsavoActivity::class.java, Intent(context, ElsavoActivity::class.java))
            .setup().get().supportFragmentManager.fragments.single() as TabsFragment
        // Waits for a resumed fragment whose WebView, as its Robolectric shadow reports, has
        // loaded a URL. Fragments that are not resumed are skipped.
        val webView = await {
            tabs.childFragmentManager.fragments.filterIsInstance<WebPageFragment>().firstOrNull { it.isResumed }
                ?.view?.findViewById<WebView>(R.id.webView)?.takeIf { shadowOf(it).lastLoadedUrl != null }
        }
        // rootView reaches above the WebView, so the heading, layout and button are found from the
        // whole view hierarchy.
        val root = webView.rootView

        // The URL is the tab's WebViewURL, the heading its Heading, and "Shop now" the Text of its
        // one WebViewCTA.
        assertEquals("https://pages.example.test/offers", shadowOf(webView).lastLoadedUrl)
        assertEquals("Offers this week", root.findViewById<TextView>(R.id.pageAction).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.pageLayout).visibility)
        assertTrue(texts(root).toString(), "Shop now" in texts(root))
    }

    private fun <T> await(read: () -> T?): T {
        // Runs at most 800 rounds of about 10 ms before it fails.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the web page tab never loaded its page")
    }

    private companion object {
        /**
         * A tab titled Offers whose ActionData holds the page URL, the heading and one call to
         * action with ActionType HOME.
         */
        const val TABS = "{\"response\":{\"Tabs\":[{\"Title\":\"Offers\",\"Action\":{\"ActionType\":\"WEB_VIEW\",\"ActionData\":" +
            "{\"WebViewURL\":\"https://pages.example.test/offers\",\"Heading\":\"Offers this week\"," +
            "\"WebViewCTAs\":[{\"Text\":\"Shop now\",\"ActionType\":\"HOME\"}]}}}]}}"
    }
}
