/*
 * Tests OrderDetailsViewModel2 against a MockWebServer given one queued response per test.
 * readScreenSource takes the order number from a Bundle and resume starts the load. Afterwards the
 * summary state, bottom CTAs, error message and loading flag are read. A last test runs the full
 * activity and opens the refund popup through the activity-scoped view model. Results arrive off
 * the test's thread, so awaitValue idles the main looper and polls.
 */
package orderdetails

import com.evdara.app.TestServer
import android.app.Application
import android.os.Bundle
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.networking.AppContextHolder
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.elsavo.app.v2.orderdetails.HPRefundDetailsPopup
import com.evdara.app.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderDetailsViewModel2Test {

    private val server = MockWebServer()
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointTheAppAtTheServer() {
        TestServer.start(server, null)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theOrderThatTheActionNamesIsLoadedAndShownWithItsTabs() {
        // Only one response is queued, so the load gets exactly one answer, and the test reads
        // back the path of that request.
        server.enqueue(MockResponse().setBody(ORDER))
        val viewModel = OrderDetailsViewModel2(app)

        // readScreenSource is called before resume, and the order number it reads becomes the
        // orderNumber query parameter.
        viewModel.readScreenSource(Bundle().apply { putString("OrderNumber", "ORD-9") })
        viewModel.resume()
        val info = awaitValue { viewModel.summaryState.value }

        assertEquals("/consumer/order/history/details?orderNumber=ORD-9", server.takeRequest().path)
        assertEquals("Order ID: 1234", info.orderDetailsHeader.title)
        // The Items tab carries the product count, 1 from ProductDetailsForOrderList, and the
        // Support title ends with a space.
        assertEquals(listOf("Summary", "Delivery", "Items (1)", "Support "), info.orderDetailsTabs.map { it.title })
        assertEquals("Order again", viewModel.bottomCtas.value?.orderAgainCTA?.text)
        // ORDER leaves out ReportIssueEnable, and the report-issue CTA is null.
        assertNull(viewModel.bottomCtas.value?.reportIssueCTA)
    }

    @Test
    fun anOrderThatCannotBeLoadedHidesTheBottomCtasAndShowsTheError() {
        // A 500 leaves summaryState null, gives no order-again CTA and sets a non-blank
        // errorMessage.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val viewModel = OrderDetailsViewModel2(app)

        viewModel.readScreenSource(Bundle().apply { putString("OrderNumber", "ORD-9") })
        viewModel.resume()
        val message = awaitValue { viewModel.errorMessage.value }

        assertEquals(null, viewModel.summaryState.value)
        assertEquals(null, viewModel.bottomCtas.value?.orderAgainCTA)
        assertEquals(false, message.isBlank())
    }

    @Test
    fun anOrderThatCannotBeReadEndsTheLoading() {
        // response is a number rather than an object, so it cannot be read as an order. The load
        // must still end with an error message and loading set to false.
        server.enqueue(MockResponse().setBody("{\"response\":1}"))
        val viewModel = OrderDetailsViewModel2(app)

        viewModel.readScreenSource(Bundle().apply { putString("OrderNumber", "ORD-9") })
        viewModel.resume()
        awaitValue { viewModel.errorMessage.value }

        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun seeingTheRefundDetailsOpensThePopupWithOneRowPerRefund() {
        AppContextHolder.application = app
        // Inserts REFUNDS before OrderNo inside the response object, which adds RefundDetails with
        // two entries.
        server.enqueue(MockResponse().setBody(ORDER.replace("\"OrderNo\"", REFUNDS + ",\"OrderNo\"")))
        val intent = Intent(app, HPOrderDetailsActivityV3::class.java).putExtra("OrderNumber", "ORD-9")
        val controller = Robolectric.buildActivity(HPOrderDetailsActivityV3::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The header text turning non-blank marks the order as loaded before the refund details
        // are asked for.
        awaitValue { activity.findViewById<TextView>(R.id.headerTextHptv)?.text?.takeIf { it.isNotBlank() } }

        // The view model is scoped to the activity, and the test relies on this being the instance
        // that loaded the order.
        ViewModelProvider(activity)[OrderDetailsViewModel2::class.java].showRefundDetails()
        val popup = awaitValue {
            activity.supportFragmentManager.findFragmentByTag(HPRefundDetailsPopup.TAG) as? HPRefundDetailsPopup
        }
        // Polls until the popup's list has rows; the two RefundData entries give two rows.
        val rows = awaitValue { popup.view?.findViewById<RecyclerView>(R.id.rvRecyclerView)?.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(2, rows.itemCount)
    }

    /**
     * Up to 500 rounds of idling the main looper, reading and sleeping 10 ms. It returns the first
     * non-null value, or throws AssertionError after about five seconds of sleeps.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the order details never came")
    }

    private companion object {
        const val ORDER = "{\"response\":{\"OrderId\":1234,\"OrderNo\":\"ORD-9\"," +
            "\"ProductDetailsForOrderList\":[{\"ProductId\":5,\"ProductName\":\"Rice\"}]}}"
        const val REFUNDS = "\"RefundDetails\":{\"Details\":{\"Title\":\"Refunds\"," +
            "\"RefundData\":[{},{}]}}"
    }
}
