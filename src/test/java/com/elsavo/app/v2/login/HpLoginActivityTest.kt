/*
 * Runs the sign-in activity under Robolectric against a MockWebServer whose dispatcher records
 * each request as "METHOD path" in sent and picks its answer by path. serve runs before each test:
 * it installs the dispatcher, passes the server to TestServer.start and then sets the signed-out
 * state, and stop passes the server to TestServer.stop afterwards. Each test opens the activity
 * through open, acts on its data binding, and then reads sent to see which requests went out and
 * what the screen shows from the answers.
 */
package com.elsavo.app.v2.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.elsavo.app.databinding.HpLoginBinding
import com.elsavo.app.v2.utilities.setLoggedIn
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
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

// The v2 sign-in page: its intro pages from the start config, and the phone number checked here
// and then by the server.
@RunWith(AppHostRunner::class)
class HpLoginActivityTest {

    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList is used because the dispatcher appends on MockWebServer's own threads
     * while the test thread reads the list.
     */
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // RecordedRequest.path is nullable, so orEmpty sends a request without a path to
                // the 404 branch instead of throwing.
                val path = request.path.orEmpty()
                sent += "${request.method} $path"
                // The branches are checked from the top down, so the phone-specific verifyUser
                // branch must come before the general one. A verifyUser request for 9876500000
                // gets the LOGIN_OTP action, and any other phone gets a 400 with
                // INVALID_PHONE_NUMBER_ERROR.
                return when {
                    path.contains("consumer/initConfig") ->
                        MockResponse().setBody("{\"response\":{\"SplashScreens\":[\"intro/1.png\",\"intro/2.png\"]}}")
                    path.contains("api/verifyUser") && path.contains("9876500000") ->
                        MockResponse().setBody("{\"response\":{\"ActionData\":{\"ActionType\":\"LOGIN_OTP\"}}}")
                    path.contains("api/verifyUser") -> MockResponse().setResponseCode(400).setBody(
                        "{\"error\":{\"code\":\"INVALID_PHONE_NUMBER_ERROR\",\"message\":\"No account has this phone number\"}}"
                    )
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
        setLoggedIn(false)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theSignInPageShowsItsIntroPagesAndAsksTheServerAboutThePhone() {
        val login = open()
        // takeIf keeps the result null until the pager's adapter holds both splash images from
        // initConfig, so the wait ends only at exactly 2 pages.
        await { login.introVp.adapter?.itemCount?.takeIf { it == 2 } }
        assertEquals(View.VISIBLE, login.introTl.visibility)

        login.phoneNoEt.setText("9876500000")
        login.continueBtn.performClick()
        val verify = await { sent.firstOrNull { it.contains("api/verifyUser") } }
        // The phone is sent as a GET query parameter, not in a body, and the message argument
        // prints the recorded line if the check fails.
        assertTrue(verify, verify.startsWith("GET") && verify.contains("phoneNumber=9876500000"))
    }

    @Test
    fun aShortPhoneIsRefusedHereAndAnUnknownOneByTheServer() {
        val login = open()
        login.phoneNoEt.setText("98765")
        login.continueBtn.performClick()
        // A five-digit number is refused on the device, so there is no request to wait for; idle
        // only lets queued main-thread work run before the checks.
        idle()
        assertEquals(View.VISIBLE, login.errorTv.visibility)
        assertEquals("Please enter a valid 10 digit phone number", login.errorTv.text.toString())
        assertTrue(sent.none { it.contains("api/verifyUser") })

        login.phoneNoEt.setText("9876599999")
        // Editing the field hides the error again before any click, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, login.errorTv.visibility)
        login.continueBtn.performClick()
        // 9876599999 misses the phone-specific branch, so the error view has to show the message
        // from the server's 400 answer.
        await { login.errorTv.text.toString().takeIf { it == "No account has this phone number" } }
        assertEquals(View.VISIBLE, login.errorTv.visibility)
    }

    private fun open(): HpLoginBinding {
        val controller = Robolectric.buildActivity(HpLoginActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // Child 0 of android.R.id.content is the inflated layout root; getBinding returns null if
        // that layout was not bound through DataBindingUtil, and !! then throws.
        return DataBindingUtil.getBinding(root)!!
    }

    /**
     * Each of the thirty rounds advances the paused main looper by 10 ms and sleeps 10 ms of real
     * time, about 300 ms in total, so that network threads have time to post their results back.
     */
    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

}
