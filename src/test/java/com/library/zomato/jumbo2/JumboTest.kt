/*
 * Points Jumbo's upload URL at a local MockWebServer before each test and shuts the server down
 * after it. The test sends a custom event and a table insert, then reads the recorded requests in
 * order to check the JSON envelope each one becomes: the table name under key and the row under
 * value.
 */
package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.CustomEvent
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JumboTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The server's port is picked anew each run, so the URL is set per test; uploads then land
        // under /jumbo/, as /jumbo/event.
        Jumbo.url = server.url("/jumbo/").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun loggedEventsArePostedInOrderAsTableEnvelopes() {
        // Responses go out in enqueue order: the first upload gets a 500, the second gets the ok
        // body.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("\"ok\""))

        // The empty value3 leaves var3 out of the row, and setParam(7, …) lands as var7.
        CustomEvent.builder().setEventName("first").setValue1("a").setValue3("").setParam(7, "seven").send()
        // The null note is left out of the posted row.
        Jumbo.insertEvent("cart_events", mapOf("item" to "tea", "qty" to 2, "note" to null))

        // takeRequest waits at most five seconds and returns null on timeout, so a missing upload
        // fails the test through !! instead of blocking.
        val first = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/jumbo/event", first.path)
        val envelope = JSONObject(first.body.readUtf8())
        assertEquals("custom_events", envelope.getString("key"))
        val row = envelope.getJSONObject("value")
        assertEquals("first", row.getString("ename"))
        assertEquals("a", row.getString("var1"))
        assertFalse(row.has("var3"))
        assertEquals("seven", row.getString("var7"))

        // A failed upload is dropped and the next event still goes out.
        val second = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals("cart_events", second.getString("key"))
        assertEquals("tea", second.getJSONObject("value").getString("item"))
        assertFalse(second.getJSONObject("value").has("note"))
    }
}
