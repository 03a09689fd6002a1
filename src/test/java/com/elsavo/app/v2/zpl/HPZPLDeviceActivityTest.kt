/*
 * Runs the ZPL device screen against a MockWebServer that answers the device check with DEVICE and
 * the OTP request with a masked number. All other paths get a 404. The test sets the owner sheet's
 * result through the fragment manager, clicks the CTA and waits for an OTP request for the picked
 * user. It then checks the intent the screen starts for a result. Finally it feeds RESULT_OK back
 * and expects the screen to finish with RESULT_OK.
 */
package com.elsavo.app.v2.zpl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.elsavo.app.profilev2.HPValidateOTPActivity
import com.elsavo.app.v2.beans.OwnerData
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ZPL device check: the server's header and outlet owner, the OTP asked for the owner picked
 * in the owner sheet, the OTP screen opened with the number it went to, and its success closing
 * the check as done.
 */
@RunWith(AppHostRunner::class)
class HPZPLDeviceActivityTest {

    private val server = MockWebServer()
    /**
     * Only paths are kept. The list is copy-on-write because the dispatcher runs on the server's
     * thread.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path
                return when {
                    path.contains("consumer/user_device_verification") -> MockResponse().setBody(DEVICE)
                    // The masked number is sent back to the test in the OTP screen's "number"
                    // extra.
                    path.contains("consumer/verification/otp") ->
                        MockResponse().setBody("{\"response\":{\"MaskedNumber\":\"******4321\"}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theOwnerShowsAndTheOtpForThePickedOwnerOpensTheOtpScreen() {
        // The controller is kept, although only its activity is used.
        val controller = Robolectric.buildActivity(HPZPLDeviceActivity::class.java).setup()
        val screen = controller.get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

        // Empty text means the device check has not answered yet, so await keeps polling.
        assertEquals("Verify this device", await { text(R.id.headingText).takeIf { it.isNotEmpty() } })
        assertEquals("Ramesh Stores", text(R.id.ownerText1))
        // DEVICE carries a ChangeCTA, and the change button is visible.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.changeButton).visibility)
        assertEquals("Send OTP", text(R.id.ctaButton))
        assertTrue(screen.findViewById<View>(R.id.ctaButton).isEnabled)

        // The owner sheet's pick replaces the owner; the OTP goes to the picked one.
        screen.supportFragmentManager.setFragmentResult(
            "fragment_zpl_result_request_key",
            bundleOf("fragment_zpl_result_data_key" to OwnerData(userId = 8, text1 = "Suresh Traders"))
        )
        assertEquals("Suresh Traders", text(R.id.ownerText1))
        screen.findViewById<View>(R.id.ctaButton).performClick()
        // The query must carry the picked owner's id, 8, not DEVICE's owner 7.
        await { requests.firstOrNull { it.contains("verification/otp") && it.contains("requestUserId=8") } }

        // peek leaves the launch in the queue, and receiveResult later matches it by its intent.
        val otp = await { shadowOf(screen).peekNextStartedActivityForResult() }
        assertEquals(HPValidateOTPActivity::class.java.name, otp.intent.component!!.className)
        // The request code must be HPValidateOTPActivity's own, so that the result comes back down
        // the OTP path.
        assertEquals(HPValidateOTPActivity.getRequestCode(), otp.requestCode)
        assertEquals("source_zpl_verification", otp.intent.getStringExtra("source"))
        assertEquals("******4321", otp.intent.getStringExtra("number"))
        // The picked owner's userId is passed on as the outletId extra.
        assertEquals(8, otp.intent.extras!!.getInt("outletId"))

        // Delivers RESULT_OK for the OTP intent, which ends the check.
        shadowOf(screen).receiveResult(otp.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    /**
     * Up to 300 rounds: each round moves the looper clock 100 ms, reads, then sleeps 10 ms of real
     * time for the server thread. The error message lists the paths requested.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the screen never showed it; requests: $requests")
    }

    private companion object {
        /**
         * The owner here, UserId 7, is what the sheet's pick replaces.
         */
        const val DEVICE = "{\"response\":{\"MetaInfo\":{\"Heading\":\"Verify this device\"," +
            "\"Subheading\":\"An owner confirms it\",\"OwnerData\":{\"UserId\":7,\"Text1\":\"Ramesh Stores\"}}," +
            "\"ChangeCTA\":{\"Text\":\"Change\"},\"SendOtpCTA\":{\"Text\":\"Send OTP\"}}}"
    }
}
