/*
 * Drives the GST details screen against a mock server. The fetched page lists one known number and
 * one row asking for a typed number, and picking the known row turns the primary button on. A
 * typed number is checked by a verify call whose refusal text and link show on that row. The
 * dispatcher records each verify call's path in verified, answers only 29ABCDE1234F1Z5 as valid
 * and gives 404 to anything else.
 */
package com.elsavo.app.v2.documents

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
class HpGstDetailsActivityTest {

    private val server = MockWebServer()
    /**
     * Appended on the server's thread and read on the test thread, hence the copy-on-write list.
     */
    private val verified = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.startsWith("/consumer/documentVerificationViewDetails?viewType=GST") -> MockResponse().setBody(DETAILS)
                    request.method == "PUT" && path.startsWith("/consumer/verifyDocumentWihoutOCR") -> {
                        verified += path
                        MockResponse().setBody(if (path.contains("29ABCDE1234F1Z5")) VALID else INVALID)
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
    fun theServersGstNumbersArePickedAndTheVerifiedOneGoesOnToThePrimaryAction() {
        val screen = Robolectric.buildActivity(HpGstDetailsActivity::class.java).setup().get()
        // takeIf yields null until both rows of GstNumberArr are in the adapter.
        val list = await { screen.findViewById<RecyclerView>(R.id.widgetsRv).takeIf { it.adapter?.itemCount == 2 } }

        assertEquals("Add your GST", screen.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("Continue", screen.findViewById<Button>(R.id.primaryCtaBtn).text.toString())
        assertFalse(screen.findViewById<Button>(R.id.primaryCtaBtn).isEnabled)
        // Rows exist as children only after the list is laid out.
        layOut(list)
        val first = list.getChildAt(0)
        assertEquals("29ABCDE1234F1Z5", first.findViewById<RadioButton>(R.id.gstRb).text.toString())

        // The first row has IsInputRequired false, so picking it alone is expected to enable the
        // button with no typing.
        first.findViewById<RadioButton>(R.id.gstRb).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.findViewById<Button>(R.id.primaryCtaBtn).isEnabled)
        screen.findViewById<Button>(R.id.primaryCtaBtn).performClick()

        val started = await { shadowOf(screen).nextStartedActivity }
        // By the time the next screen starts, exactly one verify call must carry the picked
        // number.
        assertTrue(verified.single(), verified.single().contains("documentType=GST&documentNumber=29ABCDE1234F1Z5"))
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://example.org/next", started.getStringExtra("url"))
    }

    @Test
    fun aTypedNumberThatFailsItsCheckShowsTheServersReasonOnItsRowAndKeepsThePrimaryActionOff() {
        val screen = Robolectric.buildActivity(HpGstDetailsActivity::class.java).setup().get()
        val list = await { screen.findViewById<RecyclerView>(R.id.widgetsRv).takeIf { it.adapter?.itemCount == 2 } }
        layOut(list)
        // The second row has IsInputRequired true; picking it shows its input and leaves the
        // button off.
        list.getChildAt(1).findViewById<RadioButton>(R.id.gstRb).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Laid out again so the picked row is rebound with its input showing.
        layOut(list)
        val typed = list.getChildAt(1)
        assertEquals(View.VISIBLE, typed.findViewById<View>(R.id.inputContainer).visibility)
        assertFalse(screen.findViewById<Button>(R.id.primaryCtaBtn).isEnabled)

        typed.findViewById<EditText>(R.id.gstInputEt).setText("07ZZZZZ0000Z1Z0")
        typed.findViewById<TextView>(R.id.verifyTv).performClick()

        // Each attempt lays the list out again so the row is rebound with whatever the verify
        // reply set.
        val error = await {
            layOut(list)
            list.getChildAt(1).findViewById<TextView>(R.id.errorTv).takeIf { it.visibility == View.VISIBLE }
        }
        assertEquals("No GST found for this number", error.text.toString())
        assertTrue(verified.single(), verified.single().contains("documentNumber=07ZZZZZ0000Z1Z0"))
        // The link text comes from INVALID's CTA.
        assertEquals("Check the location", list.getChildAt(1).findViewById<TextView>(R.id.errorCtaTv).text.toString())
        assertFalse(screen.findViewById<Button>(R.id.primaryCtaBtn).isEnabled)
    }

    private companion object {
        /**
         * IsPrimaryCTAEnabled false keeps the button off until a row is picked. Each GstNumberArr
         * entry's Text is its label, and for the first row it is also the number sent.
         */
        const val DETAILS = "{\"response\":{\"Title\":\"Add your GST\",\"Heading\":\"Pick the GST of your outlet\"," +
            "\"PrimaryCTA\":{\"Text\":\"Continue\",\"Action\":{\"ActionType\":\"WEB_VIEW\"," +
            "\"ActionData\":{\"WebViewURL\":\"https://example.org/next\"}}},\"IsPrimaryCTAEnabled\":false," +
            "\"DocumentDetails\":{\"Data\":{\"GstNumberArr\":[{\"Text\":\"29ABCDE1234F1Z5\",\"IsInputRequired\":false}," +
            "{\"Text\":\"Enter another GST\",\"IsInputRequired\":true}]}}}}"
        const val VALID = "{\"response\":{\"VerificationStatus\":{\"IsValid\":true}}}"
        /**
         * A refusal carries the reason in Text and the row's link text in CTA.Text.
         */
        const val INVALID = "{\"response\":{\"VerificationStatus\":{\"IsValid\":false,\"Text\":\"No GST found for this number\"," +
            "\"CTA\":{\"Text\":\"Check the location\"}}}}"
    }
}
