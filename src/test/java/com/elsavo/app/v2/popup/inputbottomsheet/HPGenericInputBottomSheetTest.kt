/*
 * Opens the generic input sheet through the UNIVERSAL_INPUT_WIDGET_LIST redirect on a plain
 * FragmentActivity, against a MockWebServer. The server answers any store/request path with
 * `submitAnswer`, answers everything else with 404, and records each request. The success test
 * waits for the single input widget, taps submit, and checks three things: the POST body merges
 * the CTA's Body with the input's value under its WidgetId, the server's action reaches the result
 * listener, and the sheet closes. The failure test switches `submitAnswer` to a 500 and checks
 * that nothing is answered and the sheet stays.
 */
package com.elsavo.app.v2.popup.inputbottomsheet

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpinputtype2.HpInputType2WidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** UNIVERSAL_INPUT_WIDGET_LIST: the generic input sheet with its widgets, its submit posting the form. */
@RunWith(AppHostRunner::class)
class HPGenericInputBottomSheetTest {

    private val server = MockWebServer()
    /**
     * The dispatcher adds requests from the server's thread, hence a copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * This answer is read on each dispatch, so a test can replace it before submitting.
     */
    private var submitAnswer = MockResponse().setBody(SUBMITTED)

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                // The CTA endpoint consumer/store/request matches this substring, so the submit
                // gets `submitAnswer`.
                return if (request.path!!.contains("store/request")) submitAnswer
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theRouteShowsTheWidgetsAndSubmitPostsTheFormAndAnswersTheAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: CTAAction? = null
        // The listener is registered before the sheet opens, so the result posted after submit is
        // caught.
        activity.supportFragmentManager.setFragmentResultListener("bs_hp_generic_input_request_key", activity) { _, bundle ->
            answer = bundle.getParcelable("bs_hp_generic_input_data_key")
        }
        val root = open(activity).requireView()
        // takeIf turns an empty list into null, so polling continues until the adapter holds an
        // HpInputType2WidgetConfig.
        val inputs = await {
            (root.findViewById<RecyclerView>(R.id.widgetsRv).adapter as HPWidgetAdapter).currentList
                .filterIsInstance<HpInputType2WidgetConfig>().takeIf { it.isNotEmpty() }
        }
        assertEquals("shop_name", inputs.single().inputWidgetData?.widgetId)
        assertEquals("Request a store", root.findViewById<TextView>(R.id.titleTv).text.toString())
        val submit = root.findViewById<TextView>(R.id.primaryCtaBtn)
        assertEquals("Submit", submit.text.toString())

        // The post carries the endpoint's body and the sheet's inputs; the answer's action goes back to the opener.
        submit.performClick()
        await { answer }
        // The submit is the most recent recorded request. readUtf8 consumes the buffer, so the
        // body can be read only once.
        val body = JsonParser.parseString(requests.last().body.readUtf8()).asJsonObject
        assertEquals("POST", requests.last().method)
        // StoreId "42" comes from the CTA's Body and shop_name "Corner shop" from the widget's
        // ValueText, both in one JSON object.
        assertEquals("42", body["StoreId"].asString)
        assertEquals("Corner shop", body["shop_name"].asString)
        assertEquals("CART", answer!!.actionType)
        // Idling lets the dismiss transaction run before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(HPGenericInputBottomSheet.tag))
    }

    @Test
    fun aRefusedSubmitKeepsTheSheetOpenWithNoAnswer() {
        submitAnswer = MockResponse().setResponseCode(500).setBody("{}")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answered = false
        activity.supportFragmentManager.setFragmentResultListener("bs_hp_generic_input_request_key", activity) { _, _ ->
            answered = true
        }
        val root = open(activity).requireView()
        root.findViewById<TextView>(R.id.primaryCtaBtn).performClick()
        // This check returns a Boolean, and `await` treats false like null, so it waits until a
        // request is recorded.
        await { requests.isNotEmpty() }
        // Ten more rounds of 100 ms give the 500 reply time to be handled before the checks.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertFalse(answered)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(HPGenericInputBottomSheet.tag))
    }

    private fun open(activity: FragmentActivity): HPGenericInputBottomSheet {
        // The redirect shows the sheet on the activity's manager, and executePendingTransactions
        // commits it so the lookup below finds it.
        RedirectionController.redirectActionFromActivity(
            activity, RedirectionController.RedirectionAction2("UNIVERSAL_INPUT_WIDGET_LIST", DATA)
        )
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(HPGenericInputBottomSheet.tag) as HPGenericInputBottomSheet
    }

    /**
     * Runs up to 300 rounds of 100 ms looper time plus a 10 ms sleep each. Null and false both
     * count as not ready, so nullable values and Boolean checks both work.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the sheet never showed it")
    }

    private companion object {
        /**
         * A heading, one mandatory HP_WIDGET_INPUT_TYPE_2 prefilled with "Corner shop", and a CTA
         * posting to consumer/store/request with Body StoreId "42".
         */
        const val DATA = "{\"Heading\":\"Request a store\",\"WidgetList\":[{\"SectionType\":\"HP_WIDGET_INPUT_TYPE_2\"," +
            "\"SectionData\":{\"WidgetId\":\"shop_name\",\"IsMandatory\":true,\"ValueText\":{\"text\":\"Corner shop\"}}}]," +
            "\"PrimaryCTA\":{\"Text\":\"Submit\",\"Action\":{\"ActionType\":\"ENDPOINT\",\"ActionData\":" +
            "{\"Endpoint\":\"consumer/store/request\",\"Method\":\"POST\",\"Body\":{\"StoreId\":\"42\"},\"Source\":\"STORE_REQUEST_SUBMIT\"}}}}"
        /**
         * A toast plus a CART action, which the success test expects back at the listener.
         */
        const val SUBMITTED = "{\"response\":{\"Toast\":{\"Text\":\"Requested\"},\"Action\":{\"ActionType\":\"CART\",\"ActionData\":{}}}}"
    }
}
