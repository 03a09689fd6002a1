/*
 * Opens the ticket screen against a mock server and checks what it does with the page it fetches.
 * The title and button come from the page, the button's WEB_VIEW action starts a screen with the
 * page's link, and a FORCE_DISMISS action finishes the screen. A failed fetch shows a retry view
 * with the button hidden. The field page is read at request time, so each step sets it before
 * open() starts the screen that asks for it.
 */
package com.elsavo.app.v2.crystal.ticket

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.elsavo.app.hpuikit.atom.HPButton
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPCreateTicketActivityTest {

    private val server = MockWebServer()
    private var page: MockResponse = MockResponse().setBody(PAGE)

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/crystal_page/report_issue")) page
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun open(): HPCreateTicketActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPCreateTicketActivity::class.java)
            .putExtra("PostbackParams", "order-77")
        val controller = Robolectric.buildActivity(HPCreateTicketActivity::class.java, intent)
        // The theme is set on the not yet created activity because setup() runs onCreate, which
        // inflates the views under whatever theme is current.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Runs up to 1000 rounds of draining the main looper and sleeping 10 ms, about 10 s in all. It
     * returns quietly on timeout, so the caller's own assertion reports the failure.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) break
            Thread.sleep(10)
        }
    }

    @Test
    fun thePageItsPostbackAsksForIsShownAndItsButtonSendsTheTicketsAction() {
        val screen = open()
        val cta = screen.findViewById<HPButton>(R.id.cta)
        settle { cta.visibility == View.VISIBLE }

        // The intent's PostbackParams value is expected in the fetch's query; takeRequest gives
        // null after 5 s without a request, which the !! turns into a failure.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.path!!.contains("PostbackParams=order-77"))
        assertEquals("Report an issue", screen.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Submit", cta.text.toString())
        assertTrue(cta.isEnabled)

        cta.performClick()
        var started: Intent? = null
        // nextStartedActivity hands each started intent out once, so the first non-null one is
        // kept in started.
        settle { shadowOf(screen).nextStartedActivity?.also { started = it } != null }
        assertEquals("https://help.example/ticket", started?.getStringExtra("url"))
    }

    @Test
    fun aForceDismissFromTheButtonClosesTheScreenAndAFailedPageOffersARetry() {
        // Only the CTA's action type differs from the first test's page.
        page = MockResponse().setBody(PAGE.replace("WEB_VIEW", "FORCE_DISMISS"))
        val screen = open()
        val cta = screen.findViewById<HPButton>(R.id.cta)
        settle { cta.visibility == View.VISIBLE }
        cta.performClick()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)

        page = MockResponse().setResponseCode(500).setBody("{}")
        val failed = open()
        val fragment = failed.supportFragmentManager.findFragmentByTag("HPCreateTicketFragment")!!
        // The second screen gets a 500, so the test waits for the retry view among the ticket
        // fragment's own child fragments.
        settle { fragment.childFragmentManager.findFragmentByTag("HPRetryView") != null }
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("HPRetryView"))
        assertEquals(View.GONE, failed.findViewById<HPButton>(R.id.cta).visibility)
    }

    private companion object {
        const val PAGE = """{"response":{"ToolBar":{"Title":{"text":"Report an issue"},"PrefixIcon":{"code":"b","Action":{"ActionType":"DISMISS"}}},"Sections":[],"CTA":{"Text":"Submit","Action":{"ActionType":"WEB_VIEW","ActionData":{"WebViewURL":"https://help.example/ticket","Header":"Help"}}}}}"""
    }
}
