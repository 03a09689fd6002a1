/*
 * Drives the PAN details screen against a mock server. The fetched form decides which fields show
 * and the submit button's text, and submit turns on once a ten-character PAN and the legal entity
 * name are filled. The button's ENDPOINT action POSTs the entered details to consumer/verifyPan.
 * The dispatcher keeps each POST body in submitted and picks one of three replies by the number in
 * it: an accepted action, a refused form, or a reply that does not parse.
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class HpPanDetailsActivityTest {

    private val server = MockWebServer()
    private val submitted = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.startsWith("/consumer/documentVerificationViewDetails?viewType=PAN") -> MockResponse().setBody(DETAILS)
                    // The body is read once into a string because readUtf8 drains the request
                    // buffer; the same string is both recorded and matched.
                    request.method == "POST" && path.startsWith("/consumer/verifyPan") -> {
                        val body = request.body.readUtf8()
                        submitted += body
                        // QQQQQ1111Q gets a response that is a bare string, not an object.
                        MockResponse().setBody(if (body.contains("ABCDE1234F")) ACCEPTED else if (body.contains("QQQQQ1111Q")) "{\"response\":\"busy\"}" else REFUSED)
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
    fun theServersPanFormIsShownAndTheEnteredDetailsAreSubmitted() {
        val screen = Robolectric.buildActivity(HpPanDetailsActivity::class.java).setup().get()
        val submit = await { screen.findViewById<Button>(R.id.btnSubmit).takeIf { it.visibility == View.VISIBLE } }

        assertEquals("Add your PAN", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Continue", submit.text.toString())
        assertFalse(submit.isEnabled)
        // LegalEntityNameView true shows the entity name field and RegistrationDateView false
        // hides the tilDob field.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tilLegalEntity).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tilDob).visibility)

        screen.findViewById<EditText>(R.id.etPan).setText("ABCDE1234F")
        screen.findViewById<EditText>(R.id.etLegalEntity).setText("Elsa Foods")
        assertTrue(submit.isEnabled)
        submit.performClick()

        val started = await { shadowOf(screen).nextStartedActivity }
        val body = submitted.single()
        // The body joins the typed number and entity name with the action's own Body, which adds
        // step pan.
        assertTrue(body, body.contains("\"documentType\":\"PAN\"") && body.contains("\"documentNumber\":\"ABCDE1234F\""))
        assertTrue(body, body.contains("\"entityName\":\"Elsa Foods\"") && body.contains("\"step\":\"pan\""))
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://example.org/next", started.getStringExtra("url"))
    }

    @Test
    fun aShortPanKeepsSubmitOffAndTheServersRefusalIsShownUnderTheNumber() {
        val screen = Robolectric.buildActivity(HpPanDetailsActivity::class.java).setup().get()
        val submit = await { screen.findViewById<Button>(R.id.btnSubmit).takeIf { it.visibility == View.VISIBLE } }
        screen.findViewById<EditText>(R.id.etLegalEntity).setText("Elsa Foods")
        // Nine characters keep submit off and a tenth turns it on, so ZZZZZ9999 fails the length
        // and ZZZZZ9999Z passes it before the server refuses it.
        screen.findViewById<EditText>(R.id.etPan).setText("ZZZZZ9999")
        assertFalse(submit.isEnabled)

        screen.findViewById<EditText>(R.id.etPan).setText("ZZZZZ9999Z")
        assertTrue(submit.isEnabled)
        submit.performClick()

        // REFUSED sends the form back with NumberError, shown under the number, and its
        // IsPrimaryCTAEnabled false turns submit off again.
        val error = await { screen.findViewById<TextView>(R.id.tvPanError).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("This PAN does not match the legal entity", error.text.toString())
        assertFalse(submit.isEnabled)
        // No screen starts after a refusal.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aVerifyReplyThatDoesNotParseShowsAnError() {
        val screen = Robolectric.buildActivity(HpPanDetailsActivity::class.java).setup().get()
        val submit = await { screen.findViewById<Button>(R.id.btnSubmit).takeIf { it.visibility == View.VISIBLE } }
        screen.findViewById<EditText>(R.id.etLegalEntity).setText("Elsa Foods")
        screen.findViewById<EditText>(R.id.etPan).setText("QQQQQ1111Q")
        // Clears earlier toasts so the latest one read is raised by this submit.
        ShadowToast.reset()
        submit.performClick()

        // getTextOfLatestToast gives null until a toast is shown, so the wait ends on the first
        // one.
        assertEquals("Something went wrong", await { ShadowToast.getTextOfLatestToast() })
    }

    private companion object {
        /**
         * FORM opens DocumentDetails and Data and leaves them open. DETAILS closes them with its
         * four closing braces, while REFUSED first adds NumberError inside Data.
         */
        const val FORM = "\"DocumentDetails\":{\"Data\":{\"IsEditable\":true,\"LegalEntityNameView\":true," +
            "\"LegalEntityNameEditable\":true,\"RegistrationDateView\":false"
        /**
         * The primary action is ENDPOINT, naming the path, method and extra body fields that
         * submit sends.
         */
        const val DETAILS = "{\"response\":{\"Title\":\"Add your PAN\",\"Heading\":\"PAN of your business\"," +
            "\"PrimaryCTA\":{\"Text\":\"Continue\",\"Action\":{\"ActionType\":\"ENDPOINT\"," +
            "\"ActionData\":{\"Endpoint\":\"consumer/verifyPan\",\"Method\":\"POST\",\"Body\":{\"step\":\"pan\"}}}}," +
            "\"IsPrimaryCTAEnabled\":false,$FORM}}}}"
        const val ACCEPTED = "{\"response\":{\"Action\":{\"ActionType\":\"WEB_VIEW\"," +
            "\"ActionData\":{\"WebViewURL\":\"https://example.org/next\"}}}}"
        const val REFUSED = "{\"response\":{\"IsPrimaryCTAEnabled\":false,$FORM," +
            "\"NumberError\":\"This PAN does not match the legal entity\"}}}}"
    }
}
