/*
 * Checks the profile screen against a local MockWebServer with a signed-in user. The user's name,
 * email, number and WhatsApp switch come from the session JSON given at start, and the outlet rows
 * come from the server's outlets answer. The resend button in the email-verification frame posts
 * to sendVerificationEmail and shows a toast. The dispatcher logs each request as "METHOD path" in
 * asked, and any path other than the two answered ones gets a 404.
 */
package com.elsavo.app.user

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.evdara.app.texts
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
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class UserProfileActivityTest {

    private val server = MockWebServer()
    /**
     * Filled on the server's dispatch thread and read by the test thread, hence copy-on-write.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                asked += "${request.method} $path"
                return when {
                    path.contains("consumer/outlets") -> MockResponse().setBody(OUTLETS)
                    path.contains("consumer/user/sendVerificationEmail") -> MockResponse().setBody("{\"response\":{}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server, USER)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theSignedInUserAndTheServersOutletsShowAndTheVerificationMailCanBeSentAgain() {
        val screen = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        assertEquals("Asha Rao", screen.findViewById<TextView>(R.id.user_detail_user_name).text.toString())
        assertEquals("asha@example.com", screen.findViewById<TextView>(R.id.user_detail_email).text.toString())
        assertEquals("9876500000", screen.findViewById<TextView>(R.id.user_detail_phone_number).text.toString())
        // The session's whatsappNotificationStatus is "ON", so the switch starts checked.
        assertTrue(screen.findViewById<SwitchCompat>(R.id.whatsapp_update_switch).isChecked)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.user_detail_change_password_button).visibility)

        val outlets = screen.findViewById<ViewGroup>(R.id.outlet_items_ll)
        // Outlets arrive asynchronously, so this waits until exactly one row has been added.
        await { outlets.childCount.takeIf { it == 1 } }
        val row = outlets.getChildAt(0)
        // The outlet name comes from the server, the organisation name from the session's account,
        // and the delivery time from the outlet.
        assertEquals("Spice Route", row.findViewById<TextView>(R.id.orderSummaryTextView5).text.toString())
        assertEquals("Rao Foods", row.findViewById<TextView>(R.id.orderSummaryTextView10).text.toString())
        assertEquals("07:00 - 09:00", row.findViewById<TextView>(R.id.orderSummaryTextView2).text.toString())
        val seeMore = row.findViewById<TextView>(R.id.orderSummaryTextView14)
        // The extra details start hidden; tapping see-more shows them and relabels the link to
        // see-less.
        assertEquals(View.GONE, row.findViewById<View>(R.id.orderSummaryGroup13).visibility)
        seeMore.performClick()
        assertEquals(screen.getString(R.string.outlet_see_less_text), seeMore.text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.orderSummaryGroup13).visibility)

        val frame = screen.findViewById<FrameLayout>(R.id.user_profile_email_verification_frame)
        frame.findViewById<Button>(R.id.resend_email_button).performClick()
        // Waits for a toast whose view holds the sent message; until the request comes back, the
        // latest toast may be null or hold other text.
        await { ShadowToast.getLatestToast()?.view?.let(::texts)?.takeIf { screen.getString(R.string.verification_email_is_sent) in it } }
        // The resend must be a POST.
        assertTrue(asked.any { it.startsWith("POST") && it.contains("sendVerificationEmail") })
    }

    /** The texts of a toast's view: the app's toasts show their message in a view of their own. */

    private companion object {
        /**
         * emailConfirmed is false, the state in which the test reaches the resend button; the
         * outlet id 5 matches the one in the outlets answer.
         */
        const val USER = "{\"user\":{\"id\":9,\"name\":\"Asha Rao\",\"email\":\"asha@example.com\"," +
            "\"phoneNumber\":\"9876500000\",\"emailConfirmed\":false,\"whatsappNotificationStatus\":\"ON\"}," +
            "\"account\":{\"id\":7,\"organizationName\":\"Rao Foods\"},\"outlet\":{\"id\":5}}"
        /**
         * One outlet, so one row.
         */
        const val OUTLETS = "{\"response\":{\"outlets\":[{\"id\":5,\"outletName\":\"Spice Route\"," +
            "\"deliveryTime\":\"07:00 - 09:00\",\"email\":\"orders@spice.example\",\"phoneNumber\":\"9876511111\"}]}}"
    }
}
