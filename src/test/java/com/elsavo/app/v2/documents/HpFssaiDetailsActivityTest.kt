/*
 * Drives the FSSAI details screen against a mock server. The screen fetches its title, document
 * and buttons, and the typed number is sent to a verify call. Only a number the server calls valid
 * turns the primary button on, whose WEB_VIEW action then starts the web view screen with the
 * page's link. The dispatcher answers the details fetch, records each verify call's path in
 * verified and gives 404 to anything else.
 */
package com.elsavo.app.v2.documents

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evdara.app.await
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class HpFssaiDetailsActivityTest {

    private val server = MockWebServer()
    /**
     * The server answers on its own thread, so a copy-on-write list lets the test thread read what
     * it appended.
     */
    private val verified = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.startsWith("/consumer/documentVerificationViewDetails?viewType=FSSAI") -> MockResponse().setBody(DETAILS)
                    request.method == "PUT" && path.startsWith("/consumer/verifyDocumentWihoutOCR") -> {
                        verified += path
                        // Only a path carrying 12345678901234 verifies; any other number gets
                        // INVALID with its reason text.
                        MockResponse().setBody(if (path.contains("12345678901234")) VALID else INVALID)
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theServersDocumentIsShownAndTheVerifiedNumberGoesOnToThePrimaryAction() {
        val screen = Robolectric.buildActivity(HpFssaiDetailsActivity::class.java).setup().get()
        // takeIf yields null until the button is visible, which marks the fetched page as applied.
        val primary = await { screen.findViewById<Button>(R.id.btnPrimaryCta).takeIf { it.visibility == View.VISIBLE } }

        assertEquals("Add your FSSAI", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("FSSAI licence", screen.findViewById<TextView>(R.id.tvDocumentType).text.toString())
        assertEquals("Continue", primary.text.toString())
        // The details set PrimaryCTAEnabled to false, so the button waits for a verified number.
        assertFalse(primary.isEnabled)

        screen.findViewById<EditText>(R.id.etFssai).setText("12345678901234")
        val verify = screen.findViewById<TextView>(R.id.tvVerify)
        assertEquals(View.VISIBLE, verify.visibility)
        verify.performClick()

        await { primary.takeIf { it.isEnabled } }
        // single() fails on no call or a repeated one; the recorded path doubles as the failure
        // message.
        assertTrue(verified.single(), verified.single().contains("documentType=FSSAI&documentNumber=12345678901234"))
        primary.performClick()
        val started = await { shadowOf(screen).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://example.org/next", started.getStringExtra("url"))
    }

    @Test
    fun aNumberThatFailsItsCheckShowsTheServersReasonAndKeepsThePrimaryActionOff() {
        val screen = Robolectric.buildActivity(HpFssaiDetailsActivity::class.java).setup().get()
        val primary = await { screen.findViewById<Button>(R.id.btnPrimaryCta).takeIf { it.visibility == View.VISIBLE } }
        val input = screen.findViewById<EditText>(R.id.etFssai)
        // An empty field is expected to hide the verify link, while a typed number shows it, as
        // the first test checks.
        input.setText("")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvVerify).visibility)

        input.setText("99999999999999")
        screen.findViewById<TextView>(R.id.tvVerify).performClick()

        val error = await { screen.findViewById<TextView>(R.id.tvError).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("No licence found for this number", error.text.toString())
        // The failed check leaves the button off, as the details set it.
        assertFalse(primary.isEnabled)
    }

    private companion object {
        /**
         * The document sits at DocumentDetails.Data.PreSelectedDocument, editable, with its own
         * verify button text and the primary button starting off.
         */
        const val DETAILS = "{\"response\":{\"Title\":\"Add your FSSAI\",\"Heading\":\"Your food licence\"," +
            "\"PrimaryCTA\":{\"Text\":\"Continue\",\"Action\":{\"ActionType\":\"WEB_VIEW\"," +
            "\"ActionData\":{\"WebViewURL\":\"https://example.org/next\"}}}," +
            "\"DocumentDetails\":{\"Data\":{\"PreSelectedDocument\":{\"Text\":\"FSSAI licence\",\"TextHint\":\"Licence number\"," +
            "\"IsEditable\":true,\"DocType\":\"FSSAI\",\"PrimaryCTAEnabled\":false,\"VerifyCTA\":{\"Text\":\"Verify\"}}}}}}"
        const val VALID = "{\"response\":{\"VerificationStatus\":{\"IsValid\":true}}}"
        const val INVALID = "{\"response\":{\"VerificationStatus\":{\"IsValid\":false,\"Text\":\"No licence found for this number\"}}}"
    }
}
