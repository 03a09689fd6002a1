/*
 * Drives the personal details screen against a mock server. A GET of consumer/ownerDetails lists
 * the owner options, and picking one shows its tag. Submit turns on only with a name that is not
 * blank, a valid email and a picked option. Submit POSTs the entered details to
 * consumer/personalDetails, whose reply action starts the web view screen; the dispatcher keeps
 * each posted body in posted and gives 404 to anything else.
 */
package com.elsavo.app.v2.documents

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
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
class HpRestPersonalDetailsActivityTest {

    private val server = MockWebServer()
    /**
     * Appended on the server's thread and read on the test thread, hence the copy-on-write list.
     */
    private val posted = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    request.method == "GET" && path.startsWith("/consumer/ownerDetails") -> MockResponse().setBody(OWNERS)
                    request.method == "POST" && path.startsWith("/consumer/personalDetails") -> {
                        // readUtf8 drains the body, so it is read once and stored as it arrived.
                        posted += request.body.readUtf8()
                        MockResponse().setBody(SAVED)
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
    fun theServersOwnerOptionsAreListedAndTheEnteredDetailsAreSent() {
        val screen = Robolectric.buildActivity(HpRestPersonalDetailsActivity::class.java).setup().get()
        // takeIf yields null until both options are in the adapter; rows exist only after the list
        // is laid out.
        val list = await { screen.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.adapter?.itemCount == 2 } }
        layOut(list)
        assertEquals("I own the outlet", list.getChildAt(0).findViewById<TextView>(R.id.optionTv).text.toString())
        assertEquals("I manage it", list.getChildAt(1).findViewById<TextView>(R.id.optionTv).text.toString())

        list.getChildAt(0).findViewById<TextView>(R.id.optionTv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first option has a Tag, so picking it shows the tag container.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tagContainer).visibility)
        screen.findViewById<EditText>(R.id.userNameTiet).setText("Asha Rao")
        screen.findViewById<EditText>(R.id.userEmailTiet).setText("asha@example.org")
        val submit = screen.findViewById<Button>(R.id.submitButton)
        assertTrue(submit.isEnabled)
        submit.performClick()

        val started = await { shadowOf(screen).nextStartedActivity }
        val body = posted.single()
        assertTrue(body, body.contains("\"FullName\":\"Asha Rao\"") && body.contains("\"Email\":\"asha@example.org\""))
        // BusinessType carries the picked option's TextId, OWNER, not its shown text.
        assertTrue(body, body.contains("\"BusinessType\":\"OWNER\""))
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://example.org/next", started.getStringExtra("url"))
    }

    @Test
    fun submitWaitsForANameAValidEmailAndAPickedOption() {
        val screen = Robolectric.buildActivity(HpRestPersonalDetailsActivity::class.java).setup().get()
        val list = await { screen.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.adapter?.itemCount == 2 } }
        val submit = screen.findViewById<Button>(R.id.submitButton)
        screen.findViewById<EditText>(R.id.userNameTiet).setText("Asha Rao")
        screen.findViewById<EditText>(R.id.userEmailTiet).setText("asha@example.org")
        // A name and a valid email are not enough while no option is picked.
        assertFalse(submit.isEnabled)

        layOut(list)
        // Picking the second option, MANAGER, is enough to turn submit on with both fields filled.
        list.getChildAt(1).findViewById<TextView>(R.id.optionTv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)

        // An email with nothing after the @ turns submit off again.
        screen.findViewById<EditText>(R.id.userEmailTiet).setText("asha@")
        assertFalse(submit.isEnabled)
        screen.findViewById<EditText>(R.id.userEmailTiet).setText("asha@example.org")
        // A name of only spaces counts as missing.
        screen.findViewById<EditText>(R.id.userNameTiet).setText("  ")
        assertFalse(submit.isEnabled)
    }

    private companion object {
        /**
         * Each option has Text, a TextId that is sent as BusinessType, and a Tag; the second Tag
         * has no BgColor.
         */
        const val OWNERS = "{\"response\":{\"Heading\":\"Tell us about you\",\"ToolBarHeading\":\"Personal details\"," +
            "\"Options\":[{\"Text\":\"I own the outlet\",\"TextId\":\"OWNER\",\"Tag\":{\"Text\":\"Owner\",\"BgColor\":\"#E8F5E9\"}}," +
            "{\"Text\":\"I manage it\",\"TextId\":\"MANAGER\",\"Tag\":{\"Text\":\"Manager\"}}]}}"
        /**
         * The saved reply's WEB_VIEW action gives the link the next screen is started with.
         */
        const val SAVED = "{\"response\":{\"Action\":{\"ActionType\":\"WEB_VIEW\"," +
            "\"ActionData\":{\"WebViewURL\":\"https://example.org/next\"}}}}"
    }
}
