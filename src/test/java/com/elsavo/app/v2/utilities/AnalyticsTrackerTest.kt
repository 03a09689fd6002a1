/*
 * Checks that AnalyticsTracker sends a tracked event to the events server and keeps a log-only
 * event off it. Jumbo.url is pointed at a MockWebServer that has one queued reply. The log-only
 * event is fired first and the tracked one second, so if the first were sent it would be the
 * request taken, and its ename would not match.
 */
package com.elsavo.app.v2.utilities

import android.app.Application
import com.library.zomato.jumbo2.Jumbo
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aTrackedEventReachesTheEventsServerAndALogOnlyEventDoesNot() {
        server.enqueue(MockResponse())
        Jumbo.url = server.url("/jumbo/").toString()

        AnalyticsTracker.trackEventInternal("ACTION", needToTrack = false, eventValue = "{}")
        AnalyticsTracker.trackEvent("cart_opened", "12")

        val sent = JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
        assertEquals("custom_events", sent.getString("key"))
        assertEquals("cart_opened", sent.getJSONObject("value").getString("ename"))
        assertEquals("12", sent.getJSONObject("value").getString("var1"))
        // A second request arriving within 1 s would mean more than the one tracked event went
        // out.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }
}
