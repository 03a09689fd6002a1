/*
 * Tests ExotelContainerActivity, opened with an order's id and number in its DATA extra, against a
 * mock server that answers every path with answer. Submit is enabled only for a ten-digit phone
 * number. Submitting sends one request naming the phone and the order number. The screen finishes
 * only when the server accepts that request.
 */
package com.elsavo.app.v2.exotel

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class ExotelContainerActivityTest {

    private val server = MockWebServer()
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Served for every path; a test replaces it before opening the screen to get an error answer.
     */
    private var answer = MockResponse().setBody("{}")

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path.orEmpty()
                return answer
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    private fun open() = Robolectric.buildActivity(
        ExotelContainerActivity::class.java, Intent().putExtra("DATA", "{\"OrderId\":31,\"OrderNumber\":\"ORD-9\"}")
    ).setup().get()

    @Test
    fun aTenDigitNumberAsksTheServerToCallItAboutTheOrderAndCloses() {
        val screen = open()
        val submit = screen.findViewById<Button>(R.id.submitBtn)
        val phone = screen.findViewById<EditText>(R.id.phoneNumberEt)
        phone.setText("98765")
        // Five digits leave the button disabled, and ten enable it.
        assertFalse(submit.isEnabled)
        phone.setText("9876512345")
        assertTrue(submit.isEnabled)

        submit.performClick()
        await { screen.isFinishing.takeIf { it } }
        // single() also fails if more than one request was made.
        val call = asked.single()
        assertTrue(call, call.contains("consumer/maskedNumber") && call.contains("phoneNumber=9876512345") &&
            call.contains("orderNumber=ORD-9"))
    }

    @Test
    fun aRefusedCallKeepsTheScreenOpen() {
        answer = MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Try later\"}}")
        val screen = open()
        screen.findViewById<EditText>(R.id.phoneNumberEt).setText("9876512345")
        screen.findViewById<Button>(R.id.submitBtn).performClick()
        // Waits for the request, then gives the error answer about 200 ms of looper time and real
        // time to act before checking that the screen is still open.
        await { asked.firstOrNull() }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertFalse(screen.isFinishing)
    }

}
