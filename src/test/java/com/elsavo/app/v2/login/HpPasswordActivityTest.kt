/*
 * Tests the password sign-in and password reset screens of HpPasswordActivity under Robolectric,
 * with a MockWebServer dispatcher that records each request's method, path and UTF-8 body in sent
 * and answers the login and reset calls. The activity is never launched directly. start opens a
 * bare AppCompatActivity, asks RedirectionController to route a SIGN_IN_PASSWORD_FLOW action that
 * carries the phone number, and builds HpPasswordActivity from the intent that host then started.
 * The reset tests push a phone and OTP pair into the activity's HpPasswordActivityVM to switch to
 * the reset page. They then watch sent and isLoggedIn for the requests and the signed-in state
 * that follow.
 */
package com.elsavo.app.v2.login

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.databinding.FragmentHpPasswordBinding
import com.elsavo.app.databinding.FragmentResetPasswordBinding
import com.elsavo.app.v2.utilities.isLoggedIn
import com.elsavo.app.v2.utilities.setLoggedIn
import com.elsavo.app.v2.notification.utilities.RedirectionController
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

// The v2 password screens: the password sign-in, and the reset that signs in with the new password.
@RunWith(AppHostRunner::class)
class HpPasswordActivityTest {

    private val server = MockWebServer()
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // readUtf8 consumes the body buffer, so the body is read once here and the same
                // string serves both the log and the routing below.
                val body = request.body.readUtf8()
                sent += "${request.method} $path $body"
                return when {
                    // The wrong-pass branch must come before the general login branch. Any other
                    // password gets a 200 with an authorization header, and the tests expect that
                    // answer to leave the user signed in.
                    path.contains("v1/auth/login") && body.contains("wrong-pass") -> MockResponse().setResponseCode(400).setBody(
                        "{\"error\":{\"code\":\"INVALID_PASSWORD_ERROR\",\"message\":\"The password is wrong\"}}"
                    )
                    path.contains("v1/auth/login") -> MockResponse().addHeader("authorization", "token-1")
                        .setBody("{\"response\":{\"user\":{\"name\":\"Asha\"}}}")
                    path.contains("forgotPasswordResetWeb") -> MockResponse().setBody("{\"response\":{}}")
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
    fun thePasswordSignsInAndAWrongOneIsShownUnderTheField() {
        val activity = open()
        val page = FragmentHpPasswordBinding.bind(activity.findViewById(R.id.rootCl))

        page.passwordEditText.setText("abc")
        page.submitButton.performClick()
        // "abc" is refused before any request is made, as the check on sent just below shows.
        assertEquals(View.VISIBLE, page.errorText.visibility)
        assertTrue(sent.none { it.contains("v1/auth/login") })

        page.passwordEditText.setText("wrong-pass")
        page.submitButton.performClick()
        await { page.errorText.text.toString().takeIf { it == "The password is wrong" } }
        // The 400 answer must leave the signed-out state that serve set.
        assertFalse(isLoggedIn())

        page.passwordEditText.setText("right-pass")
        page.submitButton.performClick()
        val login = await { sent.lastOrNull { it.contains("v1/auth/login") && it.contains("right-pass") } }
        // The phone number in the login body comes from the SIGN_IN_PASSWORD_FLOW data given in
        // start, not from anything typed on this page.
        assertTrue(login, login.startsWith("POST") && login.contains("9876500000"))
        // The test waits for the activity to finish before it checks the signed-in state.
        await { activity.isFinishing.takeIf { it } }
        assertTrue(isLoggedIn())
    }

    @Test
    fun theResetSendsTheNewPasswordWithItsOtpAndThenSignsIn() {
        val activity = open()
        // postResetEvent takes a phone and OTP pair, and idle lets the screen switch to the reset
        // page before that page is bound.
        ViewModelProvider(activity).get(HpPasswordActivityVM::class.java).postResetEvent("9876500000" to "4321")
        idle()
        // Both pages are bound from R.id.rootCl, so this binds whichever page is showing at this
        // point.
        val reset = FragmentResetPasswordBinding.bind(activity.findViewById(R.id.rootCl))

        reset.passwordEt.setText("abcdef")
        reset.confirmPasswordEt.setText("abcdef")
        // "abcdef" typed the same in both fields still leaves the button disabled, and Abc@123
        // against Abc@12 does too; only a matching Abc@123 enables it.
        assertFalse(reset.submitButton.isEnabled)

        reset.passwordEt.setText("Abc@123")
        reset.confirmPasswordEt.setText("Abc@12")
        assertFalse(reset.submitButton.isEnabled)
        reset.confirmPasswordEt.setText("Abc@123")
        assertTrue(reset.submitButton.isEnabled)

        reset.submitButton.performClick()
        val sentReset = await { sent.firstOrNull { it.contains("forgotPasswordResetWeb") } }
        // The reset body carries the new password and the OTP from postResetEvent as JSON fields,
        // and a login with the new password is expected after it.
        assertTrue(sentReset, sentReset.contains("\"NewPassword\":\"Abc@123\"") && sentReset.contains("\"OtpNumber\":\"4321\""))
        await { sent.firstOrNull { it.contains("v1/auth/login") && it.contains("Abc@123") } }
        await { isLoggedIn().takeIf { it } }
    }

    @Test
    fun aRecreatedScreenKeepsTheResetPage() {
        val controller = start()
        ViewModelProvider(controller.get()).get(HpPasswordActivityVM::class.java).postResetEvent("9876500000" to "4321")
        idle()
        // recreate rebuilds the activity, and the test expects the reset page's confirmPasswordEt
        // to be present again afterwards.
        controller.recreate()
        idle()
        assertTrue(controller.get().findViewById<View>(R.id.confirmPasswordEt) != null)
    }

    // Opened as the v2 sign-in's phone check opens it: its answer's SIGN_IN_PASSWORD_FLOW.
    private fun open(): HpPasswordActivity = start().get()

    private fun start(): ActivityController<HpPasswordActivity> {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // Routing through RedirectionController starts the activity from the intent this action
        // builds; nextStartedActivity then hands that intent to Robolectric, and !! fails if the
        // redirection started nothing.
        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction2(
            "SIGN_IN_PASSWORD_FLOW", "{\"PhoneNumber\":\"9876500000\"}", arrayOf(null, android.os.Bundle())))
        val controller = Robolectric.buildActivity(HpPasswordActivity::class.java, shadowOf(host).nextStartedActivity!!)
        controller.get().setTheme(R.style.AppTheme)
        controller.setup()
        // idle after setup lets the start-up work posted to the main looper run before a test
        // acts.
        idle()
        return controller
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

}
