/*
 * Robolectric tests that reach the pincode pop-up through ActionNavigator's PINCODE_POPUP action
 * and then drive its PinCodeDialogFragment against a MockWebServer. For pincode 560002 the
 * dispatcher answers the check as semi-serviceable with a message, and for any other pincode as
 * serviceable. It records each body posted to the save endpoint in submitted. TestServer.start in
 * the @Before signs in as USER and points the app at the server, and @After stops it. Server
 * answers are handled off the test's thread, so awaitTrue alternates looper idling with short
 * sleeps until a condition holds.
 */
package com.elsavo.app.v2.popup

import com.evdara.app.TestServer
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.action.ActionNavigator
import app.checkout.deliveryslot.PinCodeDialogFragment
import com.evdara.app.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPPincodePopupActivityTest {

    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList is used because the dispatcher adds from the server's thread while
     * the test reads from its own.
     */
    private val submitted = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    // when takes the first match, so this branch must stay above the general
                    // check_pincode branch or 560002 would answer serviceable.
                    path.contains("v1/outlet/check_pincode") && path.contains("560002") ->
                        MockResponse().setBody("{\"response\":{\"IsServiceable\":\"SEMI_SERVICEABLE\",\"Message\":\"Only till 6 pm\"}}")
                    path.contains("v1/outlet/check_pincode") ->
                        MockResponse().setBody("{\"response\":{\"IsServiceable\":\"SERVICEABLE\"}}")
                    path.contains("v1/outlet/pincode") -> {
                        // readUtf8 drains the recorded body, so it is read only once, here.
                        submitted.add(request.body.readUtf8())
                        MockResponse().setBody("{\"response\":{\"message\":\"Pincode saved\"}}")
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server, USER)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun thePincodeActionOpensThePopupWhoseConfirmSubmitsThePincodeAndCloses() {
        val (activity, popup) = open()
        val pin = popup.requireView().findViewById<EditText>(R.id.pinTiet)
        val confirm = popup.requireView().findViewById<View>(R.id.okHtv)

        // A full pincode is checked first; the check's answer enables the confirm button.
        pin.setText("560001")
        awaitTrue { confirm.isEnabled }
        confirm.performClick()

        awaitTrue { activity.isFinishing }
        // Exactly one save is expected, with the pincode typed in the first test as its JSON body.
        assertEquals(listOf("{\"Pincode\":\"560001\"}"), submitted.toList())
    }

    @Test
    fun aPartlyServiceablePincodeWithoutAnImageShowsTheServersMessage() {
        val popup = open().second
        popup.requireView().findViewById<EditText>(R.id.pinTiet).setText("560002")
        val error = popup.requireView().findViewById<TextView>(R.id.pinErrorActv)

        awaitTrue { error.visibility == View.VISIBLE }
        assertEquals("Only till 6 pm", error.text.toString())
    }

    private fun open(): Pair<HPPincodePopupActivity, PinCodeDialogFragment> {
        // A bare AppCompatActivity receives the navigator call; the intent it would start is taken
        // from its shadow rather than launched.
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionNavigator.handleActivityAction(
            home, ActionNavigator.ActionRequest("PINCODE_POPUP", null, arrayOf("home"), null, null)
        )
        val intent = shadowOf(home).nextStartedActivity
        // Checks that the action resolves to the pincode activity before the test builds that
        // activity from the same intent.
        assertEquals(HPPincodePopupActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(HPPincodePopupActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // Idling lets the activity's pending work add the dialog fragment, so the lookup by logTag
        // finds it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentByTag(PinCodeDialogFragment.logTag) as PinCodeDialogFragment
    }

    /**
     * Gives up to 200 rounds, each advancing the looper 50 ms and sleeping 10 ms, which is about
     * 10 s of looper time and 2 s of real time before it fails.
     */
    private fun awaitTrue(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("the pincode pop-up never got there")
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletName\":\"Corner Cafe\"," +
            "\"outletAddress\":{\"cityId\":3}}}"
    }
}
