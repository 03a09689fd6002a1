/*
 * Shows the reasons sheet for order 5 on a themed host, with a MockWebServer serving two cancel
 * reasons and a cancellation popup. The test waits until the sheet's adapter holds the reasons and
 * picks the second one through the sheet's view model, the same call a row tap makes. It then taps
 * the CTA and waits for the popup result. Finally it scans the server's recorded requests for the
 * PUT and checks the order and reason ids it carried.
 */
package com.elsavo.app.v2.popup.reasons

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.idleUntil
import com.google.gson.JsonParser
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
import java.util.concurrent.TimeUnit

// Run under the app itself (ElsaVoApp), as the sheet's requests need.
@RunWith(AppHostRunner::class)
class HPReasonsBottomSheetTest {

    /**
     * The theme is set before super.onCreate so the sheet's views resolve AppTheme attributes.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            // Routing is by substring, with the reasons list and the cancel call on separate paths
            // and everything else on 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path.orEmpty().contains("consumer/cancel/reasons") -> MockResponse().setBody(REASONS)
                request.path.orEmpty().contains("consumer/order/cancel") -> MockResponse().setBody(CANCELLED)
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun aChosenReasonIsSentWithTheOrderAndTheServersPopupGoesBackToTheScreen() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var answer: CreditPaymentStatusPopup? = null
        host.supportFragmentManager.setFragmentResultListener("hp_reasons_fragment_result_request_key", host) { _, result ->
            answer = result.getParcelable("hp_reasons_fragment_result_data_key")
        }
        // The ApiEndpoint matches the reasons route, and OrderId 5 is expected back in the PUT
        // body.
        val sheet = HPReasonsBottomSheet.newInstance("""{"ApiEndpoint":"consumer/cancel/reasons","OrderId":5,"Heading":"Why cancel?","CTA":{"Text":"Cancel order"}}""")
        sheet.show(host.supportFragmentManager, HPReasonsBottomSheet.getTag())
        // This is a lambda because the view and adapter exist only after the sheet's view is
        // created.
        val adapter = { sheet.requireView().findViewById<RecyclerView>(R.id.reasonsRecyclerView).adapter as HPWidgetAdapter }
        // && short-circuits, so adapter() and its requireView are not reached while the view is
        // still null.
        idleUntil { sheet.view != null && adapter().currentList.isNotEmpty() }
        val reasons = adapter().currentList.filterIsInstance<HPReasonWidgetConfig>()
        assertEquals(listOf("Late", "Ordered by mistake"), reasons.map { it.getReason().text })
        assertEquals("Why cancel?", sheet.requireView().findViewById<TextView>(R.id.headingText).text.toString())

        // What a reason row's tap hands the sheet's view model, then the submit button.
        ViewModelProvider(sheet).get(HPReasonsVM::class.java).handleWidgetAction("action_reason_clicked", reasons[1])
        sheet.requireView().findViewById<android.view.View>(R.id.ctaButton).performClick()
        idleUntil { answer != null }

        // takeRequest returns null after one second; generateSequence stops at null, so first
        // throws if no PUT was recorded. The reasons GET is skipped.
        val cancel = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "PUT" }
        val body = JsonParser.parseString(cancel.body.readUtf8()).asJsonObject
        assertEquals(5, body.get("OrderId").asInt)
        assertEquals(2, body.get("ReasonId").asInt)
        assertEquals("Order cancelled", answer?.descriptionText)
    }

    private companion object {
        /**
         * Two reasons with ids 1 and 2, in the order the list is expected to show them.
         */
        const val REASONS = """{"response":{"Reasons":[{"Id":1,"Text":"Late"},{"Id":2,"Text":"Ordered by mistake"}]}}"""
        const val CANCELLED = """{"response":{"DescriptionText":"Order cancelled"}}"""
    }
}
