/*
 * Tests HpReferralActivityV2 under Robolectric. The activity starts with a JSON screen description
 * in its data_key extra and sends its submit calls to a MockWebServer. The dispatcher logs each
 * request's method, path and body in sent and answers only api/onboarding/referralCode: a body
 * containing GOOD1 gets a success message, and any other body gets a 400 with
 * INVALID_REFERRAL_CODE. The test reads the views through ActivityHpReferralBinding and checks
 * that the server's error message and its success message both end up in the same errorText view.
 */
package com.elsavo.app.v2.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.elsavo.app.databinding.ActivityHpReferralBinding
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

// The v2 referral screen: its add-code CTA opens the code entry, whose submit applies the code.
@RunWith(AppHostRunner::class)
class HpReferralActivityV2Test {

    private val server = MockWebServer()
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 consumes the body, so it is read once and reused for the log and the
                // routing.
                val body = request.body.readUtf8()
                sent += "${request.method} ${request.path} $body"
                return when {
                    // The path check comes first, so any other endpoint gets a 404 whatever its
                    // body.
                    !request.path.orEmpty().contains("api/onboarding/referralCode") -> MockResponse().setResponseCode(404).setBody("{}")
                    body.contains("GOOD1") ->
                        MockResponse().setBody("{\"response\":{\"SuccessMessage\":\"Code applied\",\"SuccessImage\":\"\"}}")
                    else -> MockResponse().setResponseCode(400)
                        .setBody("{\"error\":{\"code\":\"INVALID_REFERRAL_CODE\",\"message\":\"No such code\"}}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theCodeIsAppliedAndAnUnknownOneShowsTheServersMessage() {
        // Header.Title is expected in titleText, and the SecondaryCTA's ADD_REFERRAL_CODE action
        // is what the click below is expected to run.
        val data = "{\"Header\":{\"Title\":\"Have a referral code?\"}," +
            "\"SecondaryCTA\":{\"Text\":\"Add code\",\"Action\":{\"ActionType\":\"ADD_REFERRAL_CODE\",\"ActionData\":{\"Image\":\"submit.png\"}}}}"
        val controller = Robolectric.buildActivity(HpReferralActivityV2::class.java, Intent().putExtra("data_key", data))
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        idle()
        val page = ActivityHpReferralBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("Have a referral code?", page.titleText.text.toString())
        // The code field starts GONE, and only the CTA click shows it together with the submit
        // view.
        assertEquals(View.GONE, page.referralCodeAcet.visibility)

        page.secondaryCta.performClick()
        assertEquals(View.VISIBLE, page.referralCodeAcet.visibility)
        assertEquals(View.VISIBLE, page.submitMedia.visibility)

        page.referralCodeAcet.setText("BAD9")
        page.submitMedia.performClick()
        // BAD9 does not contain GOOD1, so the 400 branch answers and its message must appear in
        // errorText.
        await { page.errorText.text.toString().takeIf { it == "No such code" } }

        page.referralCodeAcet.setText("GOOD1")
        page.submitMedia.performClick()
        await { page.errorText.text.toString().takeIf { it == "Code applied" } }
        // sent.last() is the GOOD1 request because it is the latest call, and it must be a POST
        // with the code in the ReferralCode JSON field.
        assertTrue(sent.last(), sent.last().startsWith("POST") && sent.last().contains("\"ReferralCode\":\"GOOD1\""))
    }

    private fun idle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

}
