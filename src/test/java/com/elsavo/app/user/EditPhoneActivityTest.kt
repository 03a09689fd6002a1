/*
 * Drives the phone-number change flow against a local MockWebServer. It covers the edit screen's
 * form checks, the OTP request it sends once the SMS permission answer arrives, and the OTP
 * dialog's confirm and resend. Each test starts the server with a signed-in user whose number is
 * 9876500000. The dispatcher logs every request's path and body into sent, which the tests then
 * search. The verify answer is a field, so one test can turn it into a refusal before opening the
 * dialog; each test builds its own activity, so nothing else carries between them.
 */
package com.elsavo.app.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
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

// Run under the app itself (ElsaVoApp), as the screens' requests need.
@RunWith(AppHostRunner::class)
class EditPhoneActivityTest {

    private val server = MockWebServer()
    /**
     * Written from the server's dispatch thread and read by the test thread, hence a copy-on-write
     * list; each entry is "path body".
     */
    private val sent = CopyOnWriteArrayList<String>()
    /**
     * The dispatcher reads this at request time, so replacing it before the dialog confirms
     * changes what the verify call gets.
     */
    private var verifyAnswer = MockResponse().setBody("{\"response\":{}}")

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // readUtf8 drains the body buffer, so the body is read once here and kept as text.
                sent += "$path ${request.body.readUtf8()}"
                return when {
                    path.contains("v1/auth/otp/verify") -> verifyAnswer
                    path.contains("v1/auth/otp/send") -> MockResponse().setBody("{\"response\":{}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server, "{\"user\":{\"id\":9,\"phoneNumber\":\"9876500000\"},\"account\":{\"id\":7}}")
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theFormStartsFromTheUsersNumberAndTheGivenPasswordRuleRefusesEveryPassword() {
        val screen = Robolectric.buildActivity(EditPhoneActivity::class.java).setup().get()
        val existing = screen.findViewById<EditText>(R.id.edit_phone_exist_et)
        assertEquals("9876500000", existing.text.toString())
        // The current number is shown but cannot be edited.
        assertFalse(existing.isEnabled)
        val submit = screen.findViewById<Button>(R.id.edit_phone_submit_btn)
        assertFalse(submit.isEnabled)

        screen.findViewById<EditText>(R.id.edit_phone_new_et).setText("12345")
        screen.findViewById<EditText>(R.id.edit_phone_password_et).setText("Secret#123")
        // Text in both fields is enough to turn the button on; the checks only run on the tap.
        assertTrue(submit.isEnabled)
        submit.performClick()
        // AppUtils.isValidPasswordPattern compiles the empty pattern, which matches no password.
        assertEquals(screen.getString(R.string.invalid_phone_number), text(screen, R.id.edit_phone_new_error))
        assertEquals(screen.getString(R.string.invalid_password), text(screen, R.id.edit_phone_password_error))
        // Gives any request the tap might have started time to arrive before checking that none
        // did.
        idle()
        assertTrue(sent.isEmpty())
    }

    @Test
    fun theFormAsksTheOtpOfTheNewNumberOnceTheSmsPermissionIsAnswered() {
        val screen = Robolectric.buildActivity(EditPhoneActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.edit_phone_new_et).setText("9876511111")
        screen.findViewById<EditText>(R.id.edit_phone_password_et).setText("Secret#123")
        // Request code 0 with grant result 0, which is PackageManager.PERMISSION_GRANTED, stands
        // for the user allowing SMS reception; the form's values are then sent.
        screen.onRequestPermissionsResult(0, arrayOf(android.Manifest.permission.RECEIVE_SMS), intArrayOf(0))
        val send = await { sent.firstOrNull { it.contains("v1/auth/otp/send") } }
        // The request text is the failure message, so a mismatch prints what was actually sent;
        // the body must carry both the old and the new number.
        assertTrue(send, send.contains("\"OldPhoneNumber\":\"9876500000\"") && send.contains("\"PhoneNumber\":\"9876511111\""))
    }

    @Test
    fun theOtpIsSentWithTheNewNumberAndItsAcceptanceClosesWithOk() {
        val otp = openOtp()
        val confirm = otp.findViewById<Button>(R.id.otpConfirmBTN)
        // Stays off while the OTP field is empty.
        assertFalse(confirm.isEnabled)
        otp.findViewById<EditText>(R.id.otpET).setText("482913")
        assertTrue(confirm.isEnabled)
        confirm.performClick()

        // takeIf yields null until the dialog is finishing, so await keeps waiting for that.
        await { otp.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        // single also fails if the dialog sent verify more than once.
        val verify = sent.single { it.contains("v1/auth/otp/verify") }
        assertTrue(verify, verify.contains("\"PhoneNumber\":\"9876511111\"") && verify.contains("\"OtpNumber\":\"482913\""))
    }

    @Test
    fun aRefusedOtpShowsTheServersMessageAndResendSendsBothNumbers() {
        // A 400 with an error message, which the dialog is expected to show without closing.
        verifyAnswer = MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Wrong OTP\"}}")
        val otp = openOtp()
        otp.findViewById<EditText>(R.id.otpET).setText("111111")
        otp.findViewById<Button>(R.id.otpConfirmBTN).performClick()
        await { sent.firstOrNull { it.contains("v1/auth/otp/verify") } }
        // Lets the refused answer reach the main looper, so the isFinishing check below sees its
        // effect.
        idle()
        assertFalse(otp.isFinishing)

        otp.findViewById<Button>(R.id.resendButton).performClick()
        val resend = await { sent.firstOrNull { it.contains("v1/auth/otp/send") } }
        assertTrue(resend, resend.contains("\"OldPhoneNumber\":\"9876500000\"") && resend.contains("\"PhoneNumber\":\"9876511111\""))
        // Resending clears the typed OTP.
        assertEquals("", otp.findViewById<EditText>(R.id.otpET).text.toString())
    }

    private fun openOtp(): EditPhoneOTPDialogActivity {
        // The same old and new numbers the edit-screen test expects in the send body, passed as
        // the extras the dialog opens with.
        val intent = Intent().putExtra("phoneNumber", "9876500000").putExtra("newPhoneNumber", "9876511111")
            .putExtra("password", "Secret#123")
        return Robolectric.buildActivity(EditPhoneOTPDialogActivity::class.java, intent).setup().get()
    }

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * Thirty rounds of advancing the main looper's clock by 10 ms and sleeping 10 ms of real time,
     * about 300 ms of each, so network replies from background threads can be posted and run.
     */
    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

}
