/*
 * Tests HPReferralActivity against a MockWebServer that answers only referral-details, with
 * whatever response answer holds at that moment, and logs every request path in asked. The first
 * test checks the query built from the intent extras, the fields bound from DETAILS, copying the
 * code with a toast, and the share chooser. The second test starts with a 400 answer, swaps in
 * DETAILS, calls onRetry, and expects exactly one more request.
 */
package com.elsavo.app.referral

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class HPReferralActivityTest {

    private val server = MockWebServer()
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Replaced mid-test by the retry test; the dispatcher reads it when each request arrives.
     */
    private var answer = MockResponse().setBody(DETAILS)

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every path is logged, unrouted ones included, so asked.size counts all calls the
                // screen made.
                asked += request.path.orEmpty()
                return if (request.path.orEmpty().contains("consumer/referral-details")) answer
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theOutletsReferralCodeAndMessageShowAndATapCopiesTheCode() {
        val intent = Intent().putExtra("outletName", "Spice Route").putExtra("outletId", "5")
        val screen = Robolectric.buildActivity(HPReferralActivity::class.java, intent).setup().get()
        await { screen.findViewById<TextView>(R.id.offer_status).text.toString().takeIf { it.isNotEmpty() } }

        // single() fails if the screen made more than one request. The space in the outlet name
        // arrives percent-encoded as %20 in the query.
        assertTrue(asked.single().contains("outletName=Spice%20Route") && asked.single().contains("outletId=5"))
        // DETAILS sends the code in lower case, so this shows the screen upper-cases it.
        assertEquals("SPICE50", screen.findViewById<TextView>(R.id.offer_status).text.toString())
        assertEquals("Invite a friend", screen.findViewById<TextView>(R.id.offer_heading).text.toString())
        // The message's <b> tags do not appear in the text's string form, only the words.
        assertEquals("Both of you get 50 off", screen.findViewById<TextView>(R.id.details).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.offer_layout).visibility)

        // A tap on the heading layout copies the code and shows a toast. Both are checked right
        // after, with no idle.
        screen.findViewById<View>(R.id.heading_layout).performClick()
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPICE50", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        assertTrue(screen.getString(R.string.refer_earn_copied_text) in texts(ShadowToast.getLatestToast().view!!))

        screen.findViewById<View>(R.id.icon).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and its text is the share message
        // from DETAILS as sent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join with SPICE50", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aFailedFetchOffersARetryThatFetchesAgain() {
        answer = MockResponse().setResponseCode(400).setBody("{}")
        val intent = Intent().putExtra("outletName", "Spice Route").putExtra("outletId", "5")
        val screen = Robolectric.buildActivity(HPReferralActivity::class.java, intent).setup().get()
        // With the 400 answer, waiting for the first fragment on the screen means the failed fetch
        // has been handled.
        await { screen.supportFragmentManager.fragments.firstOrNull() }
        answer = MockResponse().setBody(DETAILS)
        // onRetry is called directly with the "retry" tag and no bundle, once the answer has been
        // switched to DETAILS.
        screen.onRetry("retry", null as android.os.Bundle?)
        await { screen.findViewById<TextView>(R.id.offer_status).text.toString().takeIf { it == "SPICE50" } }
        // One failed request plus the one from the retry makes two.
        assertEquals(2, asked.size)
    }

    /** The texts of a toast's view: the app's toasts show their message in a view of their own. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val DETAILS = "{\"response\":{\"referralDetails\":{\"code\":\"spice50\"," +
            "\"referral_profile_page_sub_header_app\":\"Invite a friend\"," +
            "\"referral_message_app\":\"Both of you get <b>50</b> off\"," +
            "\"referral_share_message_app\":\"Join with SPICE50\"}}}"
    }
}
