/*
 * Drives the business-onboarding screen from onboarding JSON passed in the intent. A MockWebServer
 * answers every request with an empty object and logs each one as "METHOD path body". One test
 * follows the terms checkbox enabling the button and the button posting the picked business to the
 * endpoint named in the JSON. The other taps a business through the screen's view model and counts
 * its tracking posts.
 */
package com.elsavo.app.v2.businessonboarding

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.HPWidgetRadioType1Data
import com.elsavo.app.v2.widgets.hpradiotype1.HpRadioType1WidgetConfig
import com.google.gson.JsonParser
import com.evdara.app.AppHostRunner
import com.evdara.app.await
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.evdara.app.R
import com.evdara.app.TestServer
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
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class HPBusinessOnboardingActivityTest {

    private val server = MockWebServer()
    /**
     * Filled on the server thread and read here, hence copy-on-write.
     */
    private val posted = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                posted += "${request.method} ${request.path} ${request.body.readUtf8()}"
                return MockResponse().setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun thePickedBusinessIsSentWithTheCtasEndpointOnceTheTermsAreAccepted() {
        val screen = Robolectric.buildActivity(
            HPBusinessOnboardingActivity::class.java, Intent().putExtra("intent_onboarding_data", ONBOARDING)
        ).setup().get()
        // Lets the screen finish binding what it posted before any views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("What is your business?", screen.findViewById<StaticTextView>(R.id.titleText).getText().toString())
        // The list holds four entries for the two businesses in the JSON.
        assertEquals(4, screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // The selected business, w2, carries a terms checkbox, so the terms group is shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tncGroup).visibility)
        assertEquals("I accept the terms", screen.findViewById<StaticTextView>(R.id.tncText).getText().toString())
        val cta = screen.findViewById<Button>(R.id.ctaButton)
        // Off until the terms are accepted.
        assertFalse(cta.isEnabled)

        screen.findViewById<CheckBox>(R.id.tncCb).performClick()
        assertTrue(cta.isEnabled)
        cta.performClick()
        val post = await { posted.firstOrNull() }
        // The endpoint and method come from the primary CTA's ActionData.
        assertTrue(post, post.startsWith("POST /v1/account/segment"))
        // The body merges the CTA's Body with the selected business's AccountSegmentId, which is
        // 12 for w2.
        assertTrue(post, post.contains("\"Step\":\"business\"") && post.contains("\"AccountSegmentId\":\"12\""))
    }

    @Test
    fun aTappedBusinessIsTrackedOnceWhateverTheNumberOfBusinessesListed() {
        val screen = Robolectric.buildActivity(
            HPBusinessOnboardingActivity::class.java, Intent().putExtra("intent_onboarding_data", ONBOARDING)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on w1, with tracking params that mark its post.
        val tapped = HPWidgetRadioType1Data(widgetId = "w1", accountSegmentId = "11", trackingParams = JsonParser.parseString("{\"tap\":\"w1\"}"))
        // ViewModelProvider on the activity returns the screen's own view model instance, so the
        // action goes through the same model the screen uses.
        ViewModelProvider(screen)[HPBusinessOnboardingVM::class.java].handleWidgetAction("RADIO1_BODY_CLICK", HpRadioType1WidgetConfig(tapped))
        await { posted.firstOrNull { it.contains("consumer/tracking") && it.contains("\"tap\":\"w1\"") } }
        // About half a second more of idling and sleeping, so any second tracking post would
        // arrive before counting.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // Exactly one tracking post for the tap.
        assertEquals(1, posted.count { it.contains("consumer/tracking") && it.contains("\"tap\":\"w1\"") })
    }

    private companion object {
        /**
         * w2 is preselected and carries the terms checkbox; the CTA posts to v1/account/segment
         * with Step "business".
         */
        const val ONBOARDING = "{\"Title\":{\"text\":\"What is your business?\"},\"Items\":[" +
            "{\"WidgetId\":\"w1\",\"AccountSegmentId\":\"11\",\"IsSelected\":false}," +
            "{\"WidgetId\":\"w2\",\"AccountSegmentId\":\"12\",\"IsSelected\":true," +
            "\"TncCheckBox\":{\"IsSelected\":false,\"TncCheckBoxText\":{\"text\":\"I accept the terms\"}}}]," +
            "\"PrimaryCTA\":{\"Action\":{\"ActionType\":\"ENDPOINT\",\"ActionData\":{\"Endpoint\":\"v1/account/segment\"," +
            "\"Method\":\"POST\",\"Body\":{\"Step\":\"business\"}}}}}"
    }
}
